package wic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * At the end of the caller window's slide out: takes it off the screen and drops it, so the next
 * showWic builds it anew.
 */
public class DestroyListener extends AnimatorListenerAdapter {

    private final IncomingWicController controller;

    public DestroyListener(IncomingWicController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // WindowManager.removeView throws when the view is not attached, so the container is
        // removed only while it has a parent.
        if (controller.container != null && controller.container.getParent() != null) {
            controller.windowManager.removeView(controller.container);
        }
        // Both are cleared even when nothing was removed, so a later showWic never reuses a
        // detached window.
        controller.wic = null;
        controller.container = null;
    }
}
