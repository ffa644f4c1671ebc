package com.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Slides a container's children one after another, each starting delay ms after the one before.
 */
public class AnimationUtil {

    public static void SequenceRightToPositionAnim(ViewGroup container, int duration, int delay) {
        int distance = container.getResources().getDisplayMetrics().widthPixels;
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            child.setTranslationX(distance);
            child.animate().translationX(0).setDuration(duration).setStartDelay(i * delay);
        }
    }

    /**
     * Slides the children out to the left; once the last has finished, hideView is hidden.
     */
    public static void SequenceLeftToPositionAnim(ViewGroup container, int duration, int delay,
            final View hideView) {
        int distance = container.getResources().getDisplayMetrics().widthPixels;
        int last = container.getChildCount() - 1;
        for (int i = 0; i <= last; i++) {
            container.getChildAt(i).animate().translationX(-distance).setDuration(duration)
                    .setStartDelay(i * delay).withEndAction(i < last ? null : new Runnable() {
                        @Override
                        public void run() {
                            hideView.setVisibility(View.GONE);
                        }
                    });
        }
    }
}
