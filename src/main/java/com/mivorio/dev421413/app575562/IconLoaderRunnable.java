package com.mivorio.dev421413.app575562;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

final class IconLoaderRunnable implements Runnable {
	
	final IconLoader owner;
	
	IconLoaderRunnable(IconLoader owner) {
        this.owner = owner;
	}

	@Override
	public final void run() {
  		// Locks the runnable so that only one thread drains the queue at a time.
  		synchronized(this) {
			
			// While the queue has items, remove the first one and attempt to load it.
			while (owner.hasRequests()) {
				
				// Get the next request
				final IconRequest newRequest = owner.queue.remove(0);
				if (newRequest != null) {
					
					// Check for cached copy first. If cache contains entry, but the entry in cache is null, something is wrong, try to reload again.
					if (owner.cache.containsDrawable(newRequest.iconIndex) && owner.cache.getDrawable(newRequest.iconIndex) != null ) {
						// A hit needs both a contains and a non-null get. The drawable is fetched
						// again when the runnable runs on the handler.
						final CachedDrawableDeliver deliver = new CachedDrawableDeliver(this, newRequest);
						owner.handler.post(deliver);
					}
					else {
						// Fetch the context if it is still available. This might fail if the activity has recently been destroyed.
						final WeakReference<Context> contextRef = owner.contextRef;
						final Context context = (contextRef != null) ? contextRef.get() : null;
						final WeakReference<TypedArray> iconArrayRef = owner.iconArrayRef;
						TypedArray iconArray = (iconArrayRef != null) ? iconArrayRef.get() : null;
						
						// A collected or missing array is obtained again from the context's
						// resources before the request is given up.
						if (iconArray == null && context != null) {
							owner.reloadIcons(context.getResources());
							iconArray = (owner.iconArrayRef != null) ? owner.iconArrayRef.get() : null;
						}
						
						if (context != null && iconArray != null && newRequest != null) {
							
							// Indices that are negative, at or above 16777215, or past the array
							// length are dropped and no callback is made.
							if (newRequest.iconIndex >= 0 && newRequest.iconIndex < 16777215 && newRequest.iconIndex < iconArray.length()) {
								try {
									final Drawable drawable = iconArray.getDrawable(newRequest.iconIndex);
									if (drawable != null) {
										// Cached before delivery, so later requests for the same
										// index take the cached path.
										owner.cache.putDrawable(newRequest.iconIndex, drawable);
										final DrawableDeliver deliver = new DrawableDeliver(this, newRequest, drawable);
										owner.handler.post(deliver);
									}
								}
								catch (Resources.NotFoundException _ignored) {
								}
							}
						}
					}
				}
			}

		}
	
	}

}
