/*
 * Robolectric tests for the ad plumbing. A recording NetworkHandler is put into AdManager's static
 * abNetwork field by reflection to check that screens pass on create, start and resume. The
 * fallback index is read the same way, AudioItem goes through a Parcel and back, and a TextPanel
 * is shown under two screen qualifiers to compare how long it stays. The static network field is
 * cleared again in finally.
 */
package com.mivorio.dev421413.app575562;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdPlumbingTest {

    /**
     * Records each lifecycle call together with the screen's simple class name, in the order the
     * calls arrive.
     */
    private static final class RecordingNetwork extends NetworkHandler {
        final List<String> calls = new ArrayList<>();

        @Override
        protected void onCreate(Activity scope) {
            calls.add("create " + scope.getClass().getSimpleName());
        }

        @Override
        protected void onStart(Activity scope) {
            calls.add("start " + scope.getClass().getSimpleName());
        }

        @Override
        protected void onResume(Activity scope) {
            calls.add("resume " + scope.getClass().getSimpleName());
        }
    }

    /** Shows a one-line panel taken from the platform's layouts. */
    private static final class TextPanel extends SlidePanel {
        @Override
        protected boolean shouldInflate() {
            return true;
        }

        @Override
        protected int getLayoutId() {
            // A platform layout, so the panel test needs no app resource.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected boolean onViewReady(Activity scope, View view) {
            return true;
        }
    }

    /**
     * The tests reach AdManager's fields by reflection and pass null as the instance because the
     * fields are static.
     */
    private static Field adManagerField(String name) throws Exception {
        Field field = AdManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Test
    public void screensPassTheirLifecycleToCreatedNetworks() throws Exception {
        RecordingNetwork network = new RecordingNetwork();
        // The field is static, so it must be cleared afterwards; otherwise later tests would keep
        // recording into this network.
        adManagerField("abNetwork").set(null, network);
        try {
            DashboardTest.startDashboard();
            // Opens dashboard row 4, which the expected list below names as Gallery82474.
            GalleryTest.openFromDashboard(4);
        } finally {
            adManagerField("abNetwork").set(null, null);
        }
        List<String> expected = new ArrayList<>();
        // The dashboard is expected twice before the gallery, each time with create, start and
        // resume in that order.
        for (String screen : new String[] {"DashboardActivity", "DashboardActivity", "Gallery82474"}) {
            expected.add("create " + screen);
            expected.add("start " + screen);
            expected.add("resume " + screen);
        }
        assertEquals(expected, network.calls);
    }

    @Test
    public void fallbackIndexMovesOnlyForALayoutAndResets() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        View adLayout = new View(activity);
        // A sibling added first places adLayout at index 1, so the checks can tell whether it
        // stayed in place.
        parent.addView(new View(activity));
        parent.addView(adLayout);
        AdManager manager = new AdManager();
        Field index = adManagerField("fallbackIndex");

        manager.getNextFallbackNetwork(activity, adLayout);
        // A call with a layout moves the index to 1 and leaves adLayout as the second of two
        // children.
        assertEquals(1, index.getInt(null));
        assertSame(adLayout, parent.getChildAt(1));
        assertEquals(2, parent.getChildCount());

        // A null layout leaves the index at 1.
        manager.getNextFallbackNetwork(activity, null);
        assertEquals(1, index.getInt(null));

        manager.resetFallbackIndex();
        assertEquals(0, index.getInt(null));
    }

    @Test
    public void audioItemComesBackThroughItsCreator() {
        Parcel parcel = Parcel.obtain();
        // writeParcelable stores the class name and then calls writeToParcel; readParcelable uses
        // that name and the class loader to find CREATOR.
        parcel.writeParcelable(new AudioItem(), 0);
        parcel.setDataPosition(0);
        assertTrue(parcel.readParcelable(AudioItem.class.getClassLoader()) instanceof AudioItem);
        parcel.recycle();
    }

    /**
     * mdpi at 320 by 480 is the small screen here: the panel must still be VISIBLE at 19 s and
     * GONE by 21 s.
     */
    @Test
    @Config(qualifiers = "w320dp-h480dp-mdpi")
    public void panelOnSmallScreenSlidesOutOfSightAfterTwentySeconds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup parent = activity.findViewById(android.R.id.content);
        // show must report true, and the panel becomes the first child of the content view.
        assertTrue(new TextPanel().show(activity, parent, SwipeDirection.UP));
        View panel = parent.getChildAt(0);
        // idleFor advances the main looper's clock and runs the delayed posts that fall due within
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertEquals(View.VISIBLE, panel.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, panel.getVisibility());
    }

    /**
     * A 411 by 891 xxhdpi screen counts as larger: after 21 s the panel is still VISIBLE.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void panelOnLargerScreenStaysWithoutAnimation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup parent = activity.findViewById(android.R.id.content);
        assertTrue(new TextPanel().show(activity, parent, SwipeDirection.UP));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals(View.VISIBLE, parent.getChildAt(0).getVisibility());
    }
}
