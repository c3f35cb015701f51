/*
 * Hides the view when the animation it listens to ends, and ignores start and repeat. Without
 * GONE, the view would keep its space in the layout after sliding away.
 */
package com.mivorio.dev421413.app575562;

import android.view.View;
import android.view.animation.Animation;

/**
 * Once the slide-out animation ends, the panel is out of sight, so it is marked GONE.
 */
final class SlideAnimationListener implements Animation.AnimationListener {

    private final View view;

    SlideAnimationListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
