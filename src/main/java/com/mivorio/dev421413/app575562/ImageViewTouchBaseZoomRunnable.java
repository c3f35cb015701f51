/*
 * Animates a zoom linearly in time around a fixed focus point. Each run sets the scale to
 * startScale plus deltaScale per elapsed millisecond, then reposts itself on the view's handler
 * until durationMs has passed.
 */
package com.mivorio.dev421413.app575562;

final class ImageViewTouchBaseZoomRunnable implements Runnable {

    final ImageViewTouchBase imageBase;
    final float durationMs;
    final long startTime;
    final float startScale;
    final float deltaScale;
    final float focusX;
    final float focusY;

    ImageViewTouchBaseZoomRunnable(ImageViewTouchBase imageBase, float durationMs, long startTime,
                                   float startScale, float deltaScale, float focusX, float focusY) {
        this.imageBase = imageBase;
        this.durationMs = durationMs;
        this.startTime = startTime;
        this.startScale = startScale;
        this.deltaScale = deltaScale;
        this.focusX = focusX;
        this.focusY = focusY;
    }

    @Override
    public final void run() {
        long currentTime = System.currentTimeMillis();
        float elapsed = Math.min(this.durationMs, currentTime - this.startTime);
        // For example, startScale 1, deltaScale 0.005 and a 200 ms duration give 1.5 at 100 ms and
        // 2.0 at the end, where elapsed is capped.
        float currentScale = this.startScale + this.deltaScale * elapsed;
        this.imageBase.zoomTo(currentScale, this.focusX, this.focusY);
        if (elapsed < this.durationMs) {
            this.imageBase.handler.post(this);
        }
    }
}
