/*
 * Declares the two calls a fallback chain of ad networks needs: move back to the start, and move
 * on to the next network for a given ad layout.
 */
package com.mivorio.dev421413.app575562;

import android.app.Activity;
import android.view.View;

/**
 * Picks the ad network that fills an ad layout, moving on to the next one when asked.
 */
public interface AdListener {

    void resetFallbackIndex();

    void getNextFallbackNetwork(Activity activity, View adLayout);
}
