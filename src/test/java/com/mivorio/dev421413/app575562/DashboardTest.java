/*
 * Robolectric tests for the launcher. startDashboard builds DashboardActivity from the package's
 * launch intent, and awaitWorkers lets background icon loads finish. The tests check the row
 * contents, that a tap starts the matching gallery with FLAG_ACTIVITY_CLEAR_TOP, and how
 * ActivityLauncher handles unknown names and classes that are not activities. The helpers are
 * package-visible so that other tests can reuse them.
 */
package com.mivorio.dev421413.app575562;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /** Called by ActivityLauncher for a class that is not an activity. */
    public static final class RunIntentAction {
        /**
         * Static so the test can read what the launcher passed in; the value carries over between
         * tests.
         */
        static Activity ranWith;

        public void runIntent(Activity activity) {
            ranWith = activity;
        }
    }

    static Activity startDashboard() {
        // Passes the package's launch intent, so the activity starts with the intent a launcher
        // would send.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.mivorio.dev421413.app575562");
        return Robolectric.buildActivity(DashboardActivity.class, launch).setup().get();
    }

    /** Lets the loaders' worker threads finish and delivers what they posted to the main looper. */
    static void awaitWorkers() throws InterruptedException {
        // Forty rounds of 25 ms give the workers about a second, and each round runs whatever they
        // have posted to the main looper so far.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void showsEachRowWithItsIconFromTheWorker() throws Exception {
        ListView list = startDashboard().findViewById(android.R.id.list);
        awaitWorkers();
        String[] titles = {"Circles and Squares", "Diamonds and Triangles", "Bars and Circles", "Squares and Diamonds", "Triangles and Bars"};
        // getChildCount counts only rows that have been laid out, so all five rows must fit on
        // screen.
        assertEquals(titles.length, list.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.dashboard_title)).getText().toString());
            TextView subtitle = row.findViewById(R.id.dashboard_subtitle);
            // Only the third row has no subtitle, and its subtitle view must be GONE.
            assertEquals(i == 2 ? View.GONE : View.VISIBLE, subtitle.getVisibility());
            ImageView icon = row.findViewById(R.id.dashboard_thumbnail);
            assertNotNull(icon.getDrawable());
            // The test expects no tag left on any icon once loading is done.
            assertNull(icon.getTag());
        }
        assertEquals("Red and blue", ((TextView) list.getChildAt(0).findViewById(R.id.dashboard_subtitle)).getText().toString());
    }

    @Test
    public void tapOnRowOpensItsGalleryOnTop() {
        Activity dashboard = startDashboard();
        ListView list = dashboard.findViewById(android.R.id.list);
        // Row 3, the fourth row, maps to Gallery82472 through the parallel title and class arrays.
        list.performItemClick(list.getChildAt(3), 3, 3);
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Gallery82472.class.getName(), opened.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP means an existing instance of the gallery is reused and any
        // screens above it are closed, instead of a new copy being stacked.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void unknownNameOpensNothingAndOtherClassesGetRunIntent() {
        Activity dashboard = startDashboard();
        // A name that resolves to no class starts nothing.
        ActivityLauncher.launchActivityByName(dashboard, "NoSuchScreen", "Missing");
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        // For a class that is not an activity, runIntent is called with the dashboard instead of
        // an activity being started.
        ActivityLauncher.launchActivityByName(dashboard, "DashboardTest$RunIntentAction", "Action");
        assertSame(dashboard, RunIntentAction.ranWith);
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }
}
