/*
 * Tracks a two-finger scale gesture. updateEvent compares a new two-pointer event with the stored
 * initialEvent. It records the vector between the pointers now and at the start, their midpoint,
 * the elapsed time and the summed pressures. Spans are worked out lazily from those vectors, and
 * reset recycles the stored event copies.
 */
package com.mivorio.dev421413.app575562;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class ScaleGestureTracker {
    Context context;
    ScaleListener listener;
    float edgeSlop;
    float focusX;
    float focusY;
    float pressureSum;
    float prevSpan;
    private float currentSpan;
    boolean started;
    private float initialSpan;
    boolean stale;

    long timeDelta;
    private float curDx;
    private float curDy;
    float lastFocusX;
    float lastFocusY;
    private float initDx;
    private float initDy;
    MotionEvent initialEvent;
    private MotionEvent prevEvent;
    float initialPressureSum;

    public ScaleGestureTracker(Context context, ScaleListener listener)
    {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.context = context;
        this.listener = listener;
        // Edge slop in pixels, scaled for the display density, read once at construction.
        edgeSlop = configuration.getScaledEdgeSlop();
    }

    static float getMidX(MotionEvent motionEvent)
    {
        // Adds the first pointer's offset between its view and raw X to the second pointer's view
        // X; the event needs at least two pointers.
        float viewXDiff = motionEvent.getX() - motionEvent.getRawX();
        return viewXDiff + motionEvent.getX(1);
    }

    static float getMidY(MotionEvent motionEvent)
    {
        float viewYDiff = motionEvent.getY() - motionEvent.getRawY();
        return viewYDiff + motionEvent.getY(1);
    }

    final void reset()
    {
        // Recycled events go back to MotionEvent's pool, so the references are nulled to stop them
        // being used again.
        if (initialEvent != null) {
            initialEvent.recycle();
            this.initialEvent = null;
        }
        if (prevEvent != null) {
            prevEvent.recycle();
            this.prevEvent = null;
        }
        this.stale = false;
        this.started = false;
    }

    public final float getCurrentSpan()
    {
        // -1 marks an unset span, and updateEvent resets it, so the square root is taken at most
        // once per event; curDx 30 and curDy 40 give 50.
        if (currentSpan == -1.0F) {
            currentSpan = (float) Math.sqrt(curDx * curDx + curDy * curDy);
        }
        return currentSpan;
    }

    public final float getInitialSpan()
    {
        if (initialSpan == -1.0F) {
            initialSpan = (float) Math.sqrt(initDx * initDx + initDy * initDy);
        }
        return initialSpan;
    }

    final void updateEvent(MotionEvent motionEvent)
    {
        if (prevEvent != null)
        {
            prevEvent.recycle();
        }
        // A copy is kept because the framework recycles the event it passes in after dispatch.
        prevEvent = MotionEvent.obtain(motionEvent);
        currentSpan = -1.0F;
        initialSpan = -1.0F;
        prevSpan = -1.0F;
        // initialEvent must be non-null here, and both events need two pointers, or getX(1) fails.
        MotionEvent originalEvent = this.initialEvent;
        float initialX0 = originalEvent.getX(0);
        float initialY0 = originalEvent.getY(0);
        float initialX1 = originalEvent.getX(1);
        float initialY1 = originalEvent.getY(1);
        float currentX0 = motionEvent.getX(0);
        float currentY0 = motionEvent.getY(0);
        float currentX1 = motionEvent.getX(1);
        float currentY1 = motionEvent.getY(1);
        float currentDx = currentX1 - currentX0;
        float currentDy = currentY1 - currentY0;
        this.initDx = initialX1 - initialX0;
        this.initDy = initialY1 - initialY0;
        this.curDx = currentDx;
        this.curDy = currentDy;
        // Focus is the midpoint: pointers at x 100 and 300 give focusX 200.
        this.focusX = currentX0 + currentDx * 0.5F;
        this.focusY = currentY0 + currentDy * 0.5F;
        // Milliseconds since the gesture's first event.
        this.timeDelta = motionEvent.getEventTime() - originalEvent.getEventTime();
        this.pressureSum = motionEvent.getPressure(0) + motionEvent.getPressure(1);
        float initialPressure0 = originalEvent.getPressure(0);
        float initialPressure1 = originalEvent.getPressure(1);
        this.initialPressureSum = initialPressure0 + initialPressure1;
    }
}
