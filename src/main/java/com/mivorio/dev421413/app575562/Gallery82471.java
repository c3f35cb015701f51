/*
 * Fills the three hooks of GalleryActivity: a Gallery82471PagerAdapter, kept so getPage can ask it
 * for a page's fragment, and a Gallery82471WallpaperReceiver bound to this gallery.
 */
package com.mivorio.dev421413.app575562;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

public final class Gallery82471 extends GalleryActivity {

    private Gallery82471PagerAdapter adapter;

    @Override
    protected PagerAdapter createAdapter() {
        // onCreate calls createAdapter before any menu action or tap can reach getPage, so this
        // field is set by the time getPage reads it.
        adapter = new Gallery82471PagerAdapter(this, getSupportFragmentManager());
        return adapter;
    }

    @Override
    protected Fragment getPage(int position) {
        return adapter.getFragment(position);
    }

    @Override
    protected BroadcastReceiver createWallpaperReceiver() {
        return new Gallery82471WallpaperReceiver(this);
    }
}
