/*
 * Carries a freshly loaded icon from IconLoaderRunnable to the request's callback. It is posted to
 * the loader's handler so the callback runs there, and does nothing when callback is null.
 */
package com.mivorio.dev421413.app575562;

import android.graphics.drawable.Drawable;

final class DrawableDeliver implements Runnable {
    final IconLoaderRunnable loader;
    final IconRequest request;
    final Drawable drawable;

    DrawableDeliver(IconLoaderRunnable loader, IconRequest request, Drawable drawable) {
        this.loader = loader;
        this.request = request;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        if (request.callback != null)
            request.callback.onDrawableLoaded(drawable);
    }
}
