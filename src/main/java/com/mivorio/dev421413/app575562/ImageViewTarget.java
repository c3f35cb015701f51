/*
 * Applies a loaded drawable to an ImageView, but only while the view's tag still equals the
 * Integer given at construction. The view is held through a soft reference so a pending load does
 * not keep it alive.
 */
package com.mivorio.dev421413.app575562;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewTarget implements DrawableCallback {
	
	private final SoftReference<ImageView> imageViewRef;
	private final int expectedTag;
	
	public ImageViewTarget(ImageView imageView, int tagToExpect) {
		super();
		this.imageViewRef = new SoftReference<>(imageView);
		this.expectedTag = tagToExpect;
	}
	
	@Override
	public final void onDrawableLoaded(Drawable drawable) {
		final ImageView imageView = imageViewRef.get();
		if (imageView != null) {
			// If the tag doesn't match, we can't be sure this callback relates to this view.
			final Object tag = imageView.getTag();
			if (tag != null && tag instanceof Integer && ((Integer)tag) == expectedTag) {
				// Clearing the tag makes later deliveries for the same view a no-op: with tag 5,
				// the first matching call sets the image and later calls see a null tag.
				imageView.setTag(null);
				imageView.setImageDrawable(drawable);
			}
		}
	}

}
