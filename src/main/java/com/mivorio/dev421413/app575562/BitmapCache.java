package com.mivorio.dev421413.app575562;

import android.graphics.Bitmap;

/**
 * Keyed by asset path. A contains check can succeed while get returns null.
 */
public interface BitmapCache {
	
	/** Indicates that the cache contains a bitmap with the specified URI. */
	boolean containsBitmap(String uri);
	
	/** Returns the bitmap with the given URI. */
	Bitmap getBitmap(String uri);

	/** Inserts a bitmap to the cache under the specific URI. */
	void putBitmap(String uri, Bitmap bitmap);

}
