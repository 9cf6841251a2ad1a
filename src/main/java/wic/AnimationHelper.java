package wic;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimationHelper {

    /** Slides the view out to the right, then calls the listener. */
    public static void animateOut(View view, Animator.AnimatorListener listener) {
        // Slides by the view's own width. A view not yet laid out has width 0, so it does not
        // move, but the listener still runs after the 300 ms.
        ObjectAnimator slide = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, view.getWidth());
        slide.setDuration(300);
        slide.addListener(listener);
        slide.start();
    }
}
