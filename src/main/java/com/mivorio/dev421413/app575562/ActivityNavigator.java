/*
 * Starts an activity on the UI thread: navigate passes a ready IntentStarter to runOnUiThread, so
 * startActivity runs there whichever thread calls navigate.
 */
package com.mivorio.dev421413.app575562;

import android.app.Activity;

/**
 * Carries out a navigation from an activity. prepareNavigation runs first, then navigate starts
 * the intent on the activity's UI thread.
 */
public final class ActivityNavigator {

    /** Nothing has to be readied before a screen opens while no ad network is chosen. */
    public static void prepareNavigation() {
    }

    public static void navigate(Activity activity, IntentStarter starter) {
        // If the caller is already on the UI thread, runOnUiThread runs the starter at once
        // instead of queueing it.
        activity.runOnUiThread(starter);
    }
}
