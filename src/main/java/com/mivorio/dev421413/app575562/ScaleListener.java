/*
 * Callback given the ScaleGestureTracker to read its current gesture state.
 */
package com.mivorio.dev421413.app575562;

public interface ScaleListener {
    boolean onScale(ScaleGestureTracker scaleGestureDetector);
}
