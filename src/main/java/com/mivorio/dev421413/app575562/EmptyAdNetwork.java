/*
 * Panel that never displays. show and onViewReady return false, shouldInflate is false and the
 * layout id is 0, so lifecycle calls reach it but it supplies no layout.
 */
package com.mivorio.dev421413.app575562;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class EmptyAdNetwork extends SlidePanel {

    @Override
    public final boolean show(Activity activity, ViewGroup interfaceContainer, SwipeDirection removalDirection) {
        return false;
    }

    @Override
    protected final boolean shouldInflate() {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected final boolean onViewReady(Activity activity, View adLayout) {
        return false;
    }

}
