/*
 * Robolectric tests that open each gallery the way a user does, by clicking its dashboard row, and
 * then check the pager's pages, the tap-to-toggle info and the wallpaper action against the app's
 * own assets and string resources. Every test, and ZoomTest too, goes through openFromDashboard:
 * it builds the dashboard, clicks a row, builds the activity that click asked to start, and waits
 * on the loader workers. The page helpers read only pages the pager still holds.
 */
package com.mivorio.dev421413.app575562;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

    /** Opens a gallery as a user does: a tap on its row of the dashboard. */
    static GalleryActivity openFromDashboard(int row) throws Exception {
        Activity dashboard = DashboardTest.startDashboard();
        ListView list = dashboard.findViewById(android.R.id.list);
        list.performItemClick(list.getChildAt(row), row, row);
        // The click only records the intent in Robolectric's shadow and nothing starts, so the
        // activity is built here from the intent's class name and given the intent so that its
        // extras reach it.
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        // The cast throws ClassCastException if the row opens anything other than GalleryActivity.
        GalleryActivity gallery = (GalleryActivity) Robolectric.buildActivity(
                Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup().get();
        DashboardTest.awaitWorkers();
        return gallery;
    }

    static View page(GalleryActivity gallery, int position) {
        // getPage gives null for a page the pager has released (see the first test), so this
        // throws NullPointerException for such a position.
        return gallery.getPage(position).getView();
    }

    static Bitmap shownPhoto(GalleryActivity gallery, int position) {
        ImageViewTouch photo = page(gallery, position).findViewById(R.id.photo);
        // Call this only after the workers are awaited, since a null or non-bitmap drawable makes
        // it throw.
        return ((BitmapDrawable) photo.getDrawable()).getBitmap();
    }

    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 40, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 40, 40, 0));
        // Advancing the main looper's clock by 400 ms lets callbacks that wait out the double-tap
        // timeout run, so the tap has taken effect when this returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** The photo at the position, decoded from the gallery's own assets. */
    private static Bitmap photo(GalleryActivity gallery, String folder, int position) throws Exception {
        // Positions are zero-based and files one-based: folder 82469 at position 0 gives
        // Gallery82469/gallery_575562_421413_82469/photo_1.png.
        return BitmapFactory.decodeStream(gallery.getAssets().open(
                "Gallery" + folder + "/gallery_575562_421413_" + folder + "/photo_" + (position + 1) + ".png"));
    }

    private static int infoVisibility(GalleryActivity gallery, int position) {
        return page(gallery, position).findViewById(R.id.photo_info).getVisibility();
    }

    @Test
    public void eachGalleryShowsItsPhotosPageAfterPage() throws Exception {
        // Listed in dashboard row order, so folders[row] is the gallery that this row opens.
        String[] folders = {"82469", "82470", "82471", "82472", "82474"};
        for (int row = 0; row < folders.length; row++) {
            GalleryActivity gallery = openFromDashboard(row);
            ViewPager pager = gallery.findViewById(R.id.gallery_pager);
            // getIdentifier gives 0 for a missing array, and getStringArray would then throw.
            int titles = gallery.getResources().getIdentifier("Gallery" + folders[row] + "_photo_titles", "array", gallery.getPackageName());
            assertEquals(3, pager.getAdapter().getCount());
            for (int position = 0; position < 3; position++) {
                pager.setCurrentItem(position);
                DashboardTest.awaitWorkers();
                // sameAs compares size, config and pixels, so this passes only if the page shows
                // exactly the asset photo.
                assertTrue(photo(gallery, folders[row], position).sameAs(shownPhoto(gallery, position)));
                assertEquals(gallery.getResources().getStringArray(titles)[position],
                        ((TextView) page(gallery, position).findViewById(R.id.photo_title)).getText().toString());
                assertEquals(View.VISIBLE, infoVisibility(gallery, position));
            }
            // The first page was released two pages away; coming back shows the cached photo.
            assertNull(gallery.getPage(0));
            pager.setCurrentItem(0);
            DashboardTest.awaitWorkers();
            assertTrue(photo(gallery, folders[row], 0).sameAs(shownPhoto(gallery, 0)));
        }
    }

    @Test
    public void tapOnPhotoTogglesInfoOnLiveAndNewPages() throws Exception {
        GalleryActivity gallery = openFromDashboard(0);
        // Only pages 0 and 1 exist yet, and one tap hides the info on both.
        tap(page(gallery, 0).findViewById(R.id.photo));
        assertFalse(gallery.infoVisible);
        assertEquals(View.GONE, infoVisibility(gallery, 0));
        assertEquals(View.GONE, infoVisibility(gallery, 1));

        ((ViewPager) gallery.findViewById(R.id.gallery_pager)).setCurrentItem(1);
        DashboardTest.awaitWorkers();
        // Page 2 is created after the hide, so a new page takes its visibility from the gallery's
        // current state.
        assertEquals(View.GONE, infoVisibility(gallery, 2));

        tap(page(gallery, 1).findViewById(R.id.photo));
        for (int position = 0; position < 3; position++) {
            assertEquals(View.VISIBLE, infoVisibility(gallery, position));
        }
    }

    @Test
    public void wallpaperActionSetsCurrentPhotoAndToastsOnceWhenChanged() throws Exception {
        // Row 1 opens gallery 82470, and moving to page 1 checks that the action uses the current
        // photo, not the first.
        GalleryActivity gallery = openFromDashboard(1);
        ((ViewPager) gallery.findViewById(R.id.gallery_pager)).setCurrentItem(1);
        DashboardTest.awaitWorkers();
        Menu menu = shadowOf(gallery).getOptionsMenu();
        assertEquals("Set as wallpaper", menu.getItem(0).getTitle().toString());
        // Handling the item sets settingWallpaper, which stays true until a wallpaper-changed
        // broadcast is received.
        assertTrue(gallery.onOptionsItemSelected(menu.getItem(0)));
        assertTrue(gallery.settingWallpaper);
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(gallery)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertTrue(wallpaper.sameAs(shownPhoto(gallery, 1)));

        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        // sendBroadcast only queues the delivery, and idling the main looper runs the receiver.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(gallery.settingWallpaper);

        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        // The flag is already cleared, so the second broadcast shows no toast and the count stays
        // at one.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
