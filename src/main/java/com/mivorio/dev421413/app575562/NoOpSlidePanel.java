/*
 * A SlidePanel that never shows anything: show returns false at once without touching the parent,
 * the layout id is 0, and onViewReady reports false.
 */
package com.mivorio.dev421413.app575562;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpSlidePanel extends SlidePanel {
    @Override
    protected final boolean shouldInflate() {
        return false;
    }

    @Override
    public final boolean show(Activity owner, ViewGroup parent, SwipeDirection direction) {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected final boolean onViewReady(Activity owner, View view) {
        return false;
    }
}
