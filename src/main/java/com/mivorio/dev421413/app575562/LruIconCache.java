package com.mivorio.dev421413.app575562;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

@SuppressWarnings("FieldCanBeLocal")
public final class LruIconCache implements IconCache {

    /**
     * Stores bitmaps rather than drawables, keyed by the decimal index string, so index 12 is
     * stored as "12".
     */
    private final LruCache lruCache;
    /**
     * Held weakly. Once the context is gone, getDrawable returns null even for cached bitmaps
     * while containsDrawable still returns true.
     */
    private WeakReference<Context> contextRef = null;

    public LruIconCache(Context context) {
        super();
        this.lruCache = new LruCache(context);
        this.contextRef = new WeakReference<>(context);
    }

    /** Returns a drawable for the given index, or null if the cache contains no such bitmap or the context is gone. */
    @Override
    public final Drawable getDrawable(int iconIndex) {
        final Bitmap bmp = lruCache.get(Integer.toString(iconIndex));
        final WeakReference<Context> contextRef = this.contextRef;
        final Context context;
        final Resources resources;
        if (contextRef != null && (context = contextRef.get()) != null) {
            resources = context.getResources();
        }
        else {
            resources = null;
        }
        // A new BitmapDrawable is built on each call, so callers never share a drawable instance.
        return (bmp != null && resources != null) ? new BitmapDrawable(resources, bmp) : null;
    }

    /**
     * icon must not be null.
     */
    @Override
    public final void putDrawable(int iconIndex, Drawable icon) {
        Bitmap bmp = null;
        if (icon instanceof BitmapDrawable) {
            bmp = ((BitmapDrawable)icon).getBitmap();
        }
        else {
            final int width = icon.getIntrinsicWidth();
            // Drawables without an intrinsic size report -1. The width and height are clamped to
            // at least 1, so the smallest bitmap is 1x1.
            final int fW = (width > 0) ? width : 1;
            final int height = icon.getIntrinsicHeight();
            final int fH = (height > 0) ? height : 1;
            // Create an empty, mutable bitmap
            bmp = Bitmap.createBitmap(fW, fH, Bitmap.Config.ARGB_8888);
            // Get a canvas to paint over the bitmap
            final Canvas canvas = new Canvas(bmp);
            // Set the drawable's bounds to the canvas size
            icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            // Render the drawable inside the canvas
            icon.draw(canvas);
        }
        // getBitmap can return null, and in that case nothing is stored.
        if (bmp != null) {
            lruCache.set(Integer.toString(iconIndex), bmp);
        }
    }

    @Override
    public final boolean containsDrawable(int iconIndex) {
        final Bitmap bmp = lruCache.get(Integer.toString(iconIndex));
        return (bmp != null);
    }

}
