package com.mivorio.dev421413.app575562;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Simple swipe handler that can be used when no functionality is required.
 */
public final class NullSwipeHandler extends SlidePanel {

	@Override
	protected final boolean shouldInflate() {

		return false;
	}

	@Override
	protected final int getLayoutId() {

		// 0 is never a valid layout resource id.
		return 0;
	}

	@Override
	protected final boolean onViewReady(Activity activity, View slidePanelView) {

		return false;
	}

	@Override
	public final boolean show(Activity activity, ViewGroup parent,
			SwipeDirection swipeDirection) {

		// Always returns false for every direction and leaves the parent unchanged.
		return false;
	}
}
