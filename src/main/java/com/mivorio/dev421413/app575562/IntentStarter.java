/*
 * Wraps a single startActivity call as a Runnable so that ActivityNavigator can hand it to
 * runOnUiThread; the activity and intent are fixed when it is built.
 */
package com.mivorio.dev421413.app575562;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the intent from the activity when run.
 */
final class IntentStarter implements Runnable {

    final Activity activity;
    final Intent intent;

    IntentStarter(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        activity.startActivity(intent);
    }
}
