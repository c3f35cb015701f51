/*
 * Sends every touch to a ScaleGestureDetector first. Its steps go to an
 * ImageViewTouchScaleListener, and the GestureDetector with ImageViewTouchGestureListener sees an
 * event only when no pinch is running. The listeners share currentScale, scaling and scaleMode
 * with this view, and onTouchEvent resets scaling and scaleMode when a gesture ends. Animated
 * zooms and scrolls are runnables posted on the handler of the base class.
 */
package com.mivorio.dev421413.app575562;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An ImageViewTouchBase driven by touch: a pinch zooms, a double tap zooms in, a drag or a fling
 * pans, a single tap is a click and a long press a long click.
 */
public class ImageViewTouch extends ImageViewTouchBase {

    final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Field initialisers run before the constructor body, so this listener already exists when the
     * detector callback below is created.
     */
    private final OnScaleListener scaleListener = new ImageViewTouchScaleListener(this);
    /** The zoom that the last pinch or double tap asked for. */
    float currentScale = 1.0f;
    /** Set while a pinch is under way, until the last finger lifts. */
    boolean scaling = false;
    /** 1 once a pinch has zoomed during the current touch, 0 after it. */
    int scaleMode = 0;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                return scaleListener.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            }
        });
        gestureDetector = new GestureDetector(context, new ImageViewTouchGestureListener(this));
    }

    /** Called after a long press has been passed on as a long click. */
    static void afterLongPress() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // During a pinch, taps and drags are withheld so that a two-finger gesture is not also
        // read as a scroll or a tap.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        // CANCEL is treated like UP, so an interrupted gesture does not leave scaling or scaleMode
        // set.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scaling = false;
            scaleMode = 0;
        }
        // Always true, so the view keeps receiving the rest of each gesture.
        return true;
    }

    /** Doubles the zoom up to the maximum; at the maximum a double tap goes back to the fit. */
    float computeDoubleTapZoom(float scale, float maxZoom) {
        // With maxZoom 4, taps go 1 to 2 to 4, and a tap at 4 returns to 1; from 3 the next tap
        // gives 4, not 6.
        return scale < maxZoom ? Math.min(scale * 2.0f, maxZoom) : 1.0f;
    }

    /** Zooms to the scale over durationMs, keeping the point (centerX, centerY) still. */
    void zoomTo(float scale, float centerX, float centerY, float durationMs) {
        float startScale = getScale();
        // deltaScale is the change per millisecond: going from 1 to 3 over 300 ms gives 2/300.
        float deltaScale = (scale - startScale) / durationMs;
        handler.post(new ImageViewTouchBaseZoomRunnable(this, durationMs, System.currentTimeMillis(), startScale, deltaScale, centerX, centerY));
    }

    void animateScrollBy(float dx, float dy) {
        // Works like zoomTo: the scroll runs on the handler, starting from the current time.
        handler.post(new ImageViewTouchBaseScrollRunnable(this, System.currentTimeMillis(), dx, dy));
    }
}
