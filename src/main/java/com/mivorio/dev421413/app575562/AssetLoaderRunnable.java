package com.mivorio.dev421413.app575562;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

final class AssetLoaderRunnable implements Runnable {

    final BitmapLoader loader;

    AssetLoaderRunnable(BitmapLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        // Locks the runnable so that only one thread drains the queue at a time.
        synchronized (this) {
            // While the queue has items, remove the first one and attempt to load it.
            while (loader.hasRequests()) {
                // Get the next request
                final BitmapRequest newRequest = loader.queue.remove(0);
                if (newRequest != null) {

                    // Check for cached copy first. If cache contains entry, but the entry in cache is null, something is wrong, try to reload again.
                    if (loader.cache.containsBitmap(newRequest.url) && loader.cache.getBitmap(newRequest.url) != null) {
                        final CachedBitmapDeliver deliver = new CachedBitmapDeliver(this, newRequest);
                        loader.handler.post(deliver);
                    } else {
                        // Fetch the context if it is still available. This might fail if the activity has recently been destroyed.
                        final WeakReference<Context> contextRef = loader.contextRef;
                        Context context = null;
                        if (contextRef != null) {
                            context = contextRef.get();
                        }

                        // If the context has been collected, the request is dropped with no
                        // callback.
                        if (context != null) {
                            try {
                                final AssetManager assets = context.getResources().getAssets();
                                // open the file for reading
                                final InputStream istr = assets.open(newRequest.url);
                                try {
                                    // A null result means the request is dropped with no callback.
                                    final Bitmap bmp = ImageUtils.decodeSampledBitmap(istr);
                                    if (bmp != null) {
                                        // Cached before delivery, so later requests for the same
                                        // path take the cached path.
                                        loader.cache.putBitmap(newRequest.url, bmp);
                                        final BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bmp);
                                        final BitmapDeliver deliver = new BitmapDeliver(this, newRequest, drawable);
                                        loader.handler.post(deliver);
                                    }
                                }
                                finally {
                                    // Closes the stream even when decoding throws. An IOException
                                    // from open or close drops only this request.
                                    istr.close();
                                }
                            } catch (IOException e) {
                                // The asset could not be read; continue without the bitmap.
                            }
                        }
                    }
                } else {
                    // A null entry ends this run. The remaining requests wait for the next thread
                    // start.
                    return;
                }
            }
        }
    }
}
