package com.mivorio.dev421413.app575562;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class SoftBitmapCache implements BitmapCache {

	/**
	 * Soft values let the collector reclaim bitmaps. The key stays behind with a null value, so
	 * containsBitmap still returns true.
	 */
	private final HashMap<String, SoftReference<Bitmap>> softCache;
	
	public SoftBitmapCache() {
		super();
		
		this.softCache = new HashMap<>( );
	}

	/** Returns the bitmap for the given uri, or null if it has been collected. The uri must be in the cache. */
	@Override
	public final synchronized Bitmap getBitmap(String uri) {
		// A key that is not present throws NullPointerException, so callers check containsBitmap
		// first.
		return softCache.get(uri).get();
	}
	
	/** Associates a bitmap with a URI. */
	@Override
	public final synchronized void putBitmap(String uri, Bitmap bitmap) {
		// Replaces any earlier entry for the same uri.
		softCache.put(uri, new SoftReference<>(bitmap));
	}

	/** Indicates whether the cache contains a bitmap for the given tag (uri). */
	@Override
	public final synchronized boolean containsBitmap(String uri) {
		return softCache.containsKey(uri);
	}

}
