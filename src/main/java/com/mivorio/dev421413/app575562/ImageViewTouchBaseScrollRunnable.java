/*
 * Animates a pan of the image view over 500 ms. The runnable reposts itself on the view's handler
 * until that time is up, easing from zero toward the target offset. When finished, it scrolls by
 * any nonzero left and top that getCenter reports.
 */
package com.mivorio.dev421413.app575562;

import android.graphics.RectF;

final class ImageViewTouchBaseScrollRunnable implements Runnable {

    final ImageViewTouchBase imageBase;
    final float durationMs;
    final long startTime;
    final float targetX;
    final float targetY;
    float lastX;
    float lastY;

    ImageViewTouchBaseScrollRunnable(ImageViewTouchBase imageBase, long startTime, float targetX, float targetY) {
        this.imageBase = imageBase;
        this.durationMs = 500.0f;
        this.startTime = startTime;
        this.targetX = targetX;
        this.targetY = targetY;
        this.lastX = 0.0f;
        this.lastY = 0.0f;
    }

    @Override
    public final void run() {
        long currentTime = System.currentTimeMillis();
        // Elapsed time is capped at 500 so that the final frame evaluates the easing at the full
        // duration.
        float elapsed = Math.min(this.durationMs, currentTime - this.startTime);
        float currentX = Easing.easeOutCubic(elapsed, this.targetX, this.durationMs);
        float currentY = Easing.easeOutCubic(elapsed, this.targetY, this.durationMs);
        // Panning by the change since the previous frame keeps the sum of all pans equal to the
        // latest eased offset.
        this.imageBase.panBy(currentX - this.lastX, currentY - this.lastY);
        this.lastX = currentX;
        this.lastY = currentY;
        if (elapsed < this.durationMs) {
            this.imageBase.handler.post(this);
        } else {
            RectF center = this.imageBase.getCenter();
            if (center.left != 0.0f || center.top != 0.0f) {
                this.imageBase.scrollBy(center.left, center.top);
            }
        }
    }
}
