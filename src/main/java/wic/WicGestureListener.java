/*
 * Is fed events by a GestureDetector. onDown returns true, so the detector goes on tracking the
 * gesture and can report a fling. onFling fires the callback only for a mostly sideways fling that
 * is longer than both the touch slop and a quarter of the window's width.
 */
package wic;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.calldorado.android.ui.wic.AbstractWIC;

/**
 * Calls back when the caller window is flung sideways across at least a quarter of its width.
 */
public class WicGestureListener extends GestureDetector.SimpleOnGestureListener {

    public interface GestureCallback {
        void onGestureDetected();
    }

    private final AbstractWIC wic;
    private final GestureCallback callback;
    private final int touchSlop;

    public WicGestureListener(Context context, AbstractWIC wic, GestureCallback callback) {
        this.wic = wic;
        this.callback = callback;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The detector can pass a null first event when it did not see the down event.
        if (e1 == null) {
            return false;
        }
        float dx = Math.abs(e2.getX() - e1.getX());
        // Example: with width 800 and slop 24, dx must exceed 200 (integer division) and also
        // |dy|, so dx 250 with dy 40 fires the callback, while dx 150 does not.
        if (dx > Math.abs(e2.getY() - e1.getY()) && dx > Math.max(touchSlop, wic.getWidth() / 4)) {
            callback.onGestureDetected();
            return true;
        }
        return false;
    }
}
