/*
 * Base for panels that subclasses define through shouldInflate, getLayoutId and onViewReady. show
 * inflates the layout, lets the subclass fill it, and appends it to the given parent. For UP or
 * DOWN on small screens, it also schedules a 500 ms slide out of view 20 seconds later. It returns
 * true only when a view was added. The onCreate, onStart and onResume hooks are empty defaults for
 * subclasses to override.
 */
package com.mivorio.dev421413.app575562;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;

public abstract class SlidePanel {
    AdListener owner;
    boolean visible = false;
    private boolean pending = false;
    protected abstract boolean shouldInflate();
    protected abstract boolean onViewReady(Activity scope, View view);

    public boolean show(final Activity scope, final ViewGroup parent, SwipeDirection direction)
    {
        boolean result = false;

        // A null activity or parent returns false with nothing inflated.
        if (scope != null && parent != null)
        {
            LayoutInflater inflater = scope.getLayoutInflater();
            int layoutId = getLayoutId();

            final View panelView;

            if (shouldInflate() && inflater != null)
            {
                // Inflate the view
                panelView = inflater.inflate(layoutId, null);
                if (panelView != null)
                {
                    // The subclass fills in the view before it is attached to the parent.
                    onViewReady(scope, panelView);
                }
            }
            else
            {
                panelView = null;
            }

            if (panelView != null)
            {
                parent.addView(panelView);

                // Direction only decides the later exit animation; the panel is added in every
                // case.
                switch (direction)
                {
                    case UP:
                        if (ScreenUtils.isSmallScreen(scope))
                        {
                            // new Handler() binds to the calling thread's Looper, so show must run
                            // on a thread that has one, normally the UI thread.
                            Handler handler = new Handler();

                            // Slide up out of view
                            TranslateAnimation animation = new TranslateAnimation(
                                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                                    TranslateAnimation.RELATIVE_TO_SELF, -1.0f);

                            // The Y offset goes from 0 to -1 of the panel's own height, so it
                            // moves up by exactly its height, speeding up over 500 ms.
                            animation.setDuration(500);
                            animation.setInterpolator(new AccelerateInterpolator(1.0f));

                            animation.setAnimationListener(new SlideAnimationListener(panelView));
                            // Start the animation after 20 seconds
                            handler.postDelayed(new AnimationStarter(panelView, animation), 20000L);
                        }
                        break;

                    case DOWN:
                        if (ScreenUtils.isSmallScreen(scope))
                        {
                            Handler handler = new Handler();

                            // Slide down out of view
                            TranslateAnimation animation = new TranslateAnimation(
                                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                                    TranslateAnimation.RELATIVE_TO_SELF, 1.0f);

                            // Same accelerating 500 ms slide as UP, but the Y end of 1.0 moves the
                            // panel down by its own height.
                            animation.setDuration(500);
                            animation.setInterpolator(new AccelerateInterpolator(1.0f));

                            animation.setAnimationListener(new SlideAnimationListener(panelView));
                            // Start the animation after 20 seconds
                            handler.postDelayed(new AnimationStarter(panelView, animation), 20000L);
                        }
                        break;

                    // Any other direction leaves the panel in place with no timed exit.
                    default:
                        break;
                }

                // True whenever a view was added, whatever the direction or screen size.
                result = true;
            }
        }

        return result;
    }

    protected abstract int getLayoutId();

    protected void onResume(Activity scope)
    {

    }

    protected void onStart(Activity scope)
    {
    }

    protected void onCreate(Activity scope)
    {
    }

}
