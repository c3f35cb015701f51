package com.mivorio.dev421413.app575562;

import android.graphics.drawable.Drawable;

/**
 * Entries are keyed by icon index. A lookup can report an entry yet return null, so callers check
 * both.
 */
public interface IconCache {
	
	/** Indicates that the cache contains a drawable at the specified index. */
	boolean containsDrawable(int index);
	
	/** Returns the drawable at the given index. */
	Drawable getDrawable(int index);

	/** Inserts a drawable at the given index. */
	void putDrawable(int index, Drawable drawable);

}
