/*
 * Delivers an icon cache hit through the handler. It reads the drawable from the cache again by
 * iconIndex when it runs, so the callback fires only if the cache still returns one and the
 * request has a callback.
 */
package com.mivorio.dev421413.app575562;

import android.graphics.drawable.Drawable;

final class CachedDrawableDeliver implements Runnable {
    final IconLoaderRunnable loader;
    final IconRequest request;

    CachedDrawableDeliver(IconLoaderRunnable loader, IconRequest request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            final Drawable drawable = loader.owner.cache.getDrawable(request.iconIndex);
            if (drawable != null) {
                request.callback.onDrawableLoaded(drawable);
            }
        }
    }
}
