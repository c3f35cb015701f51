/*
 * ImageViewTouch passes each ScaleGestureDetector step here, and the boolean returned goes back to
 * the detector unchanged as its onScale result.
 */
package com.mivorio.dev421413.app575562;

/**
 * Receives each step of a pinch: the factor since the previous step and the focus point.
 */
public interface OnScaleListener {
    boolean onScale(float scaleFactor, float focusX, float focusY);
}
