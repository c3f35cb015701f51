/*
 * Eases from 0 at time 0 to change at duration; halfway gives 0.875 of change.
 */
package com.mivorio.dev421413.app575562;

/**
* Easing utility class for animations
*/
public final class Easing {
    public static float easeOutCubic(float time, float change, float duration)
    {
        float t = time/duration - 1;
        return change * (t*t*t + 1);
    }
}
