package com.mivorio.dev421413.app575562;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IconLoader {

    /**
     * Created on the constructing thread, so deliveries posted here run on that thread's looper.
     * That thread must have one.
     */
    final Handler handler = new Handler();
	final IconLoaderRunnable loaderTask = new IconLoaderRunnable(this);
	
	/** Shared by the UI thread and the worker, so it is a synchronized list. */
	final List<IconRequest> queue;
	/** Set while the worker is draining the queue; read and written only under the queue's lock. */
	boolean draining = false;
	final IconCache cache;
	WeakReference<Context> contextRef = null;
	WeakReference<TypedArray> iconArrayRef = null;
    private int iconArrayId = 0;
	
    /**
     * Created here but not started here.
     */
    Thread worker = new Thread(loaderTask);
	
	IconLoader(IconCache cache, Context context) {
		super();
		
		this.cache = cache;
		this.queue = Collections.synchronizedList(new ArrayList<>());

        // Kept so that reloadIcons obtains the same array again after the weak reference is
        // cleared.
        this.iconArrayId = R.array.activity_000_icons;
		this.contextRef = new WeakReference<>(context);
		final Resources resources = context.getResources();
		if (resources != null) {
			this.iconArrayRef = new WeakReference<>(resources.obtainTypedArray(R.array.activity_000_icons));
		}
	}

	/** Called by the worker before each request. An empty queue also marks the worker as done. */
	final boolean hasRequests() {
		synchronized (queue) {
			draining = !queue.isEmpty();
			return draining;
		}
	}

	/**
	 * Recycles the array only if it is still reachable. The reference itself is kept.
	 */
	public final void recycleIcons() {
		final WeakReference<TypedArray> iconArrayRef = this.iconArrayRef;
		if (iconArrayRef != null) {
			final TypedArray typedArray = iconArrayRef.get();
			if (typedArray != null) {
				typedArray.recycle();
			}
		}
	}

	/**
	 * Recycles first so that the old array is released before a new one replaces it.
	 */
	public final void reloadIcons(Resources resources) {
		recycleIcons();
		if (resources != null) {
			this.iconArrayRef = new WeakReference<>(resources.obtainTypedArray(iconArrayId));
		}
	}

}
