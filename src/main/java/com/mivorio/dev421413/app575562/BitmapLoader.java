package com.mivorio.dev421413.app575562;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BitmapLoader {

    static final String TAG = BitmapLoader.class.getName();
    final Handler handler = new Handler();
    private final AssetLoaderRunnable loaderRunnable = new AssetLoaderRunnable(this, (byte) 0);
	
	final ArrayList<BitmapRequest> queue;
	final BitmapCache cache;
	WeakReference<Context> contextRef = null;
	
	private Thread loaderThread = new Thread(loaderRunnable);

	private BitmapLoader(BitmapCache cache, Context context) {
		super();
		
		this.cache = cache;
	    final ArrayList<BitmapRequest> queue = new ArrayList<>();
		this.queue = queue;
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
		
		queue.add(request);

        // A Thread can be started only once, so a terminated one is replaced. A running thread
        // picks up the new request in its loop.
        if (loaderThread.getState() == Thread.State.NEW)
			loaderThread.start();
        else if (loaderThread.getState() == Thread.State.TERMINATED) {
			loaderThread = new Thread(loaderRunnable);
			loaderThread.start();
		}
		
		return null;
	}

}
