/*
 * Receives an icon drawable when DrawableDeliver or CachedDrawableDeliver runs.
 */
package com.mivorio.dev421413.app575562;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
	
	void onDrawableLoaded(Drawable drawable);

}
