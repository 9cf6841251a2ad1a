package wic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.calldorado.android.ui.wic.AbstractWIC;

/**
 * On the caller window's first layout: puts it at the top of the screen, hands its touches to
 * the gesture detector and, for an incoming call, makes sure it is visible.
 */
public class WicLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final GestureDetector gestureDetector;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams layoutParams;
    private final RelativeLayout container;
    private final AbstractWIC wic;
    private final IncomingWicController controller;
    private final boolean incomingActive;
    private final ViewTreeObserver viewTreeObserver;

    public WicLayoutListener(Context context, GestureDetector gestureDetector, WindowManager windowManager,
                             WindowManager.LayoutParams layoutParams, RelativeLayout container, AbstractWIC wic,
                             IncomingWicController controller, boolean incomingActive,
                             ViewTreeObserver viewTreeObserver) {
        this.gestureDetector = gestureDetector;
        this.windowManager = windowManager;
        this.layoutParams = layoutParams;
        this.container = container;
        this.wic = wic;
        this.controller = controller;
        this.incomingActive = incomingActive;
        this.viewTreeObserver = viewTreeObserver;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onGlobalLayout() {
        // The observer handed in dies when the window is attached; the view's own then serves.
        (viewTreeObserver.isAlive() ? viewTreeObserver : wic.getViewTreeObserver())
                .removeOnGlobalLayoutListener(this);

        layoutParams.gravity = Gravity.TOP;
        // With TOP gravity, y is the offset from the top edge, so 0 puts the window flush against
        // it.
        layoutParams.y = 0;
        // The new gravity takes effect only once the changed params are passed back to the window
        // manager.
        windowManager.updateViewLayout(container, layoutParams);

        // Returns the detector's result, so a touch counts as handled only when the detector takes
        // it.
        wic.setOnTouchListener((view, event) -> gestureDetector.onTouchEvent(event));

        if (incomingActive) {
            controller.ensureVisible();
        }
    }
}
