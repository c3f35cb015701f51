/*
 * Posted to BitmapLoader's handler after AssetLoaderRunnable decodes an asset. It hands the new
 * drawable to the request's callback, or drops it when the request has no callback.
 */
package com.mivorio.dev421413.app575562;

import android.graphics.drawable.BitmapDrawable;

final class BitmapDeliver implements Runnable {
    final AssetLoaderRunnable loader;
    final BitmapRequest request;
    final BitmapDrawable drawable;

    BitmapDeliver(AssetLoaderRunnable loader, BitmapRequest request, BitmapDrawable drawable) {
        this.loader = loader;
        this.request = request;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        if (request.callback != null)
            request.callback.onBitmapLoaded(drawable);
    }
}
