/*
 * Reacts to a broadcast only while its gallery is setting a wallpaper, confirming with a long
 * toast and then calling the gallery's static onWallpaperSet.
 */
package com.mivorio.dev421413.app575562;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery82471WallpaperReceiver extends BroadcastReceiver {

    final Gallery82471 gallery;

    Gallery82471WallpaperReceiver(Gallery82471 gallery) {
        super();
        this.gallery = gallery;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive while no wallpaper change is pending are ignored.
        if (this.gallery.settingWallpaper)
        {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            Gallery82471.onWallpaperSet(this.gallery);
        }
    }
}
