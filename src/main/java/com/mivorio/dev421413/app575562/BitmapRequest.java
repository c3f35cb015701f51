/*
 * One queued bitmap load: the asset path in url, the loader it belongs to, and a callback that may
 * be null.
 */
package com.mivorio.dev421413.app575562;

final class BitmapRequest {
	
	final BitmapLoader loader;
	final String url;
	final BitmapCallback callback;
	
	public BitmapRequest(BitmapLoader loader, String url, BitmapCallback callback) {
		super();
		this.loader = loader;
		this.url = url;
		this.callback = callback;
	}

}
