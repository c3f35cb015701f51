/*
 * Pinch zoom: each step multiplies the stored currentScale by the factor, clamps the result
 * between 0.9 and the maximum zoom, zooms around the focus and keeps the result as the next base.
 * For example, 2 × 1.5 with a maximum of 3 gives 3.
 */
package com.mivorio.dev421413.app575562;

final class ImageViewTouchScaleListener implements OnScaleListener {

    final ImageViewTouch imageView;

    ImageViewTouchScaleListener(ImageViewTouch imageView) {
        this.imageView = imageView;
    }

    @Override
    public final boolean onScale(float scaleFactor, float focusX, float focusY) {
        // Marks that a pinch happened; the gesture listener checks this flag before treating a
        // long press as a click.
        this.imageView.scaling = true;
        float targetZoom = this.imageView.currentScale * scaleFactor;
        float adjustedZoom = Math.min(this.imageView.getMaxZoom(), Math.max(targetZoom, 0.9f));
        this.imageView.zoomTo(adjustedZoom, focusX, focusY);
        this.imageView.currentScale = Math.min(this.imageView.getMaxZoom(), Math.max(adjustedZoom, 0.9f));
        this.imageView.scaleMode = 1;
        this.imageView.invalidate();
        return true;
    }
}
