/*
 * Receiver bound to one gallery. On any intent it shows a long toast and calls the gallery's
 * onWallpaperSet, but only while the gallery's settingWallpaper flag is set.
 */
package com.mivorio.dev421413.app575562;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperSetReceiver extends BroadcastReceiver {

    final Gallery82469 gallery;

    WallpaperSetReceiver(Gallery82469 parent)
    {
        gallery = parent;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (gallery.settingWallpaper) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            Gallery82469.onWallpaperSet(gallery);
        }
    }
}
