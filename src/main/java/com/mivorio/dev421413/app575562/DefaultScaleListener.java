package com.mivorio.dev421413.app575562;

/**
* Default scale listener that does nothing
*
*/
public class DefaultScaleListener implements ScaleListener {

    /**
     * Returns true without reading anything from the tracker.
     */
    @Override
    public boolean onScale(ScaleGestureTracker scaleGestureDetector) {
        return true;
    }
}
