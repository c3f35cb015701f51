package com.mivorio.dev421413.app575562;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BitmapLoader {

    static final String TAG = BitmapLoader.class.getName();
    final Handler handler = new Handler();
    private final AssetLoaderRunnable loaderRunnable = new AssetLoaderRunnable(this);
	
	/** Shared by the UI thread and the worker, so it is a synchronized list. */
	final List<BitmapRequest> queue;
	/** Set while a worker is draining the queue; read and written only under the queue's lock. */
	boolean draining = false;
	final BitmapCache cache;
	WeakReference<Context> contextRef = null;
	
	private Thread loaderThread = new Thread(loaderRunnable);

	private BitmapLoader(BitmapCache cache, Context context) {
		super();
		
		this.cache = cache;
		this.queue = Collections.synchronizedList(new ArrayList<>());
		this.contextRef = new WeakReference<>(context);

	}

	/**
	 * Every loader made here uses a SoftBitmapCache, so cached bitmaps can be reclaimed under
	 * memory pressure.
	 */
	public static BitmapLoader create(Context context) {
		final SoftBitmapCache cache = new SoftBitmapCache();
		return new BitmapLoader(cache, context);
	}
	
	public final BitmapDrawable loadBitmap(String uri, BitmapCallback callback) {
		
		// A cache hit returns the drawable at once and the callback is not called. A miss returns
		// null and the callback fires later.
		if (cache.containsBitmap(uri)) {
		
			Bitmap bmp = cache.getBitmap(uri);
			if (bmp != null) {
				return new BitmapDrawable(bmp);
			}
		}
		
		final BitmapRequest request = new BitmapRequest(this, uri, callback);
		
		synchronized (queue) {
			queue.add(request);

			// A Thread can be started only once, so a terminated one, or one that has left its
			// loop, is replaced. A draining thread picks up the new request in its loop.
			if (loaderThread.getState() == Thread.State.NEW)
				loaderThread.start();
			else if (!draining || loaderThread.getState() == Thread.State.TERMINATED) {
				loaderThread = new Thread(loaderRunnable);
				loaderThread.start();
			}
			draining = true;
		}
		
		return null;
	}

	/** Called by the worker before each request. An empty queue also marks the worker as done. */
	final boolean hasRequests() {
		synchronized (queue) {
			draining = !queue.isEmpty();
			return draining;
		}
	}

}
