/*
 * Fills the three hooks of GalleryActivity: a GalleryPagerAdapter, kept so getPage can read its
 * cached fragments, and a WallpaperSetReceiver bound to this gallery.
 */
package com.mivorio.dev421413.app575562;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

public final class Gallery82469 extends GalleryActivity {

    private GalleryPagerAdapter adapter;

    @Override
    protected PagerAdapter createAdapter() {
        // onCreate calls createAdapter before any menu action or tap can reach getPage, so this
        // field is set by the time getPage reads it.
        adapter = new GalleryPagerAdapter(this, getSupportFragmentManager());
        return adapter;
    }

    @Override
    protected Fragment getPage(int position) {
        return adapter.getCachedFragment(position);
    }

    @Override
    protected BroadcastReceiver createWallpaperReceiver() {
        return new WallpaperSetReceiver(this);
    }
}
