/*
 * Turns taps, flings, scrolls and long presses from a GestureDetector into zoom, pan and click
 * actions on an ImageViewTouch. Flings and scrolls are skipped whenever more than one pointer is
 * down or a pinch is in progress, so they don't compete with the scale listener.
 */
package com.mivorio.dev421413.app575562;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ImageViewTouchGestureListener extends GestureDetector.SimpleOnGestureListener {

    final ImageViewTouch imageView;

    ImageViewTouchGestureListener(ImageViewTouch imageView) {
        super();
        this.imageView = imageView;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        float scale = this.imageView.getScale();
        float targetZoom = this.imageView.computeDoubleTapZoom(scale, this.imageView.getMaxZoom());
        // The double-tap target is clamped between 0.9 and the maximum zoom, then stored as
        // currentScale so the next pinch starts from it. For example, a computed 0.5 with a
        // maximum of 3 zooms to 0.9 over 200 ms.
        float adjustedZoom = Math.min(this.imageView.getMaxZoom(), Math.max(targetZoom, 0.9f));
        this.imageView.currentScale = adjustedZoom;
        this.imageView.zoomTo(adjustedZoom, event.getX(), event.getY(), 200.0f);
        this.imageView.invalidate();
        return super.onDoubleTap(event);
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean handled = false;
        if (e1 != null && e1.getPointerCount() <= 1 && e2.getPointerCount() <= 1 && !this.imageView.scaleDetector.isInProgress()) {
            // Fling velocity is divided by three to give a pan distance, so 900 px/s becomes an
            // animated 300 px scroll.
            this.imageView.animateScrollBy(velocityX / 3.0f, velocityY / 3.0f);
            this.imageView.invalidate();
            handled = super.onFling(e1, e2, velocityX, velocityY);
        }
        return handled;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        // A long press during or after a pinch is not turned into a long click.
        if (!this.imageView.scaling) {
            this.imageView.performLongClick();
            ImageViewTouch.afterLongPress();
        }
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        boolean handled = false;
        // Drags pan only when the scale is not exactly 1.0. The distances are negated because the
        // detector reports the previous position minus the current one.
        if (e1 != null && e2 != null && e1.getPointerCount() <= 1 && e2.getPointerCount() <= 1 && !this.imageView.scaleDetector.isInProgress() && this.imageView.getScale() != 1.0f) {
            this.imageView.scrollBy(-distanceX, -distanceY);
            this.imageView.invalidate();
            handled = super.onScroll(e1, e2, distanceX, distanceY);
        }
        return handled;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        if (this.imageView.performClick()) {
            return true;
        }
        return super.onSingleTapConfirmed(event);
    }
}
