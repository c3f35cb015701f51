/*
 * Drives a photo gallery built on a ViewPager. onCreate asks the subclass for the pager adapter
 * and the wallpaper receiver, then registers the receiver for wallpaper-changed broadcasts;
 * onDestroy unregisters it. Pages read the shared loader and, when tapped, call toggleInfo, which
 * flips infoVisible and passes it to each live page. The menu action streams the current page's
 * asset into WallpaperManager, and settingWallpaper marks the change until onWallpaperSet clears
 * it.
 */
package com.mivorio.dev421413.app575562;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import java.io.IOException;
import java.io.InputStream;

/**
 * A gallery: one PhotoViewerFragment page per photo, a tap on a photo that shows or hides the
 * titles and captions, and a menu action that sets the current photo as the wallpaper. Each
 * gallery names its own pager adapter and wallpaper receiver.
 */
public abstract class GalleryActivity extends FragmentActivity {

    /**
     * The id of the only menu item; onOptionsItemSelected compares against it.
     */
    private static final int MENU_SET_WALLPAPER = 1;

    /** True from the wallpaper action until the receiver hears that the wallpaper changed. */
    boolean settingWallpaper = false;
    /**
     * Shared with the pages: toggleInfo flips it and then passes the new value to every live page.
     */
    boolean infoVisible = true;
    int viewerOptions = 0;
    BitmapLoader loader;
    private ViewPager pager;
    private BroadcastReceiver wallpaperReceiver;

    protected abstract PagerAdapter createAdapter();

    /** The live page at the position, or null. */
    protected abstract Fragment getPage(int position);

    protected abstract BroadcastReceiver createWallpaperReceiver();

    /** Ends the pending wallpaper change. */
    static void onWallpaperSet(GalleryActivity gallery) {
        gallery.settingWallpaper = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManager.dispatchCreate(this);
        // The loader must exist before the adapter is set, because pages read it from the activity
        // when they build their views.
        loader = BitmapLoader.create(this);
        setContentView(R.layout.gallery);
        pager = findViewById(R.id.gallery_pager);
        pager.setAdapter(createAdapter());
        wallpaperReceiver = createWallpaperReceiver();
        // The filter matches every wallpaper change, including ones this gallery did not make, and
        // onDestroy must undo the registration.
        registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
    }

    @Override
    protected void onStart() {
        super.onStart();
        AdManager.dispatchStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.dispatchResume(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in onCreate; without this call the receiver would stay
        // registered after the activity is gone.
        unregisterReceiver(wallpaperReceiver);
        super.onDestroy();
    }

    /** Flips infoVisible and shows or hides the info of every live page. */
    void toggleInfo() {
        infoVisible = !infoVisible;
        // Visits every position, not only the one on screen; positions that have no live fragment
        // come back null and are skipped.
        for (int position = 0; position < pager.getAdapter().getCount(); position++) {
            // The cast holds only while every page the adapter supplies is a PhotoViewerFragment.
            PhotoViewerFragment page = (PhotoViewerFragment) getPage(position);
            if (page != null) {
                page.setInfoVisible(infoVisible);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_SET_WALLPAPER, Menu.NONE, R.string.set_as_wallpaper);
        super.onCreateOptionsMenu(menu);
        // Returning true lets the menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SET_WALLPAPER) {
            setCurrentPhotoAsWallpaper();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setCurrentPhotoAsWallpaper() {
        // Null when the current position has no live fragment; nothing happens then, and
        // settingWallpaper keeps its value.
        PhotoViewerFragment page = (PhotoViewerFragment) getPage(pager.getCurrentItem());
        if (page == null) {
            return;
        }
        // Set before the write. An I/O failure clears it below; otherwise onWallpaperSet clears it
        // once the broadcast arrives.
        settingWallpaper = true;
        try {
            // The page's file is a path inside the app's assets.
            InputStream photo = getAssets().open(page.getFile());
            try {
                WallpaperManager.getInstance(this).setStream(photo);
            } finally {
                // Closed in finally, so a failing setStream still releases the asset stream.
                photo.close();
            }
        } catch (IOException e) {
            // No wallpaper-changed broadcast follows a failed write, so the flag is cleared here;
            // the error is otherwise dropped.
            settingWallpaper = false;
        }
    }
}
