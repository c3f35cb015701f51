/*
 * Runnable that starts an animation on a view when it runs, holding the view weakly so a pending
 * post does not keep it alive. It skips the view if the view was collected, the animation is null
 * or the view is GONE.
 */
package com.mivorio.dev421413.app575562;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {

    private final WeakReference<View> viewRef;
    private final Animation animation;

    public AnimationStarter(View view, Animation animation) {
        super();
        this.viewRef = new WeakReference<>(view);
        this.animation = animation;
    }

    @Override
    public final void run() {
        final View view = viewRef.get();
        if (view != null && animation != null && view.getVisibility() != View.GONE) {
            view.startAnimation(animation);
        }
    }

}
