/*
 * Delivers a cache hit through the loader's handler. When run, it reads the bitmap from the cache
 * again by url and wraps it in a new drawable. The callback is skipped if the request has none or
 * the soft cache entry was collected after the worker checked it.
 */
package com.mivorio.dev421413.app575562;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class CachedBitmapDeliver implements Runnable {
    final AssetLoaderRunnable loader;
    final BitmapRequest request;

    CachedBitmapDeliver(AssetLoaderRunnable loader, BitmapRequest request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            final Bitmap bmp = loader.loader.cache.getBitmap(request.url);
            if (bmp != null) {
                request.callback.onBitmapLoaded(new BitmapDrawable(bmp));
            }
        }
    }
}
