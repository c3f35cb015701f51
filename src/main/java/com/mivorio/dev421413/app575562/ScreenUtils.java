package com.mivorio.dev421413.app575562;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Utility class for writing screen adaptive code.
 */
public final class ScreenUtils {

	/**
	 * Determines if we have a "smallish" screen, i.e. a screen height of at
	 * most 500 pixels. Returns false if the context is null.
	 */
	public static boolean isSmallScreen(Context context) {

		DisplayMetrics metrics = new DisplayMetrics();

		if (context != null) {

			// Activities measure their window's display; other contexts fall back to resource
			// metrics.
			if (context instanceof Activity) {

				Activity activity = (Activity) context;
				activity.getWindowManager().getDefaultDisplay()
						.getMetrics(metrics);

			} else {

				Resources resources = context.getResources();

				if (resources != null) {

					metrics = resources.getDisplayMetrics();
				}
			}
		}

		boolean isSmall = false;

		if (context != null && metrics != null) {

			// The height is in raw pixels, not dp, so the result depends on density; a 480 pixel
			// high display counts as small.
			isSmall = metrics.heightPixels <= 500;
		}

		return isSmall;
	}
}
