/*
 * Single-method callback that is handed a View to act on.
 */
package com.mivorio.dev421413.app575562;

import android.view.View;

public interface ViewCallback {
    void onViewAction(View view);
}
