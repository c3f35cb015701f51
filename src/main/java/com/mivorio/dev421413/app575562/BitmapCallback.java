/*
 * Receiver for a decoded bitmap drawable, called from BitmapDeliver or CachedBitmapDeliver.
 */
package com.mivorio.dev421413.app575562;

import android.graphics.drawable.BitmapDrawable;

public interface BitmapCallback {
	
	void onBitmapLoaded(BitmapDrawable icon);

}
