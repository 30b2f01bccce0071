package com.quabetra.ja.loan.tz.act;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;

/** What a user's finger does on the screens, for the job tests. */
final class Gestures {

    private Gestures() {
    }

    /** A finger pulls the page down from its top, as a user refreshes it. */
    static void pullDown(SwipeRefreshLayout layout) throws Exception {
        // All events share one down time t, and their event times run from t to t+1000.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // The finger moves down in 30 px steps from 10 to 900, far enough for a refresh, as the
        // assert below checks.
        for (int y = 30; y <= 900; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, 900, 0));
        // The spinner then settles in a view animation, whose end starts the refresh; the animation
        // moves on only when frames are drawn, which the test host does not do, so it is ended here.
        assertTrue(layout.isRefreshing());
        // The private field is read by name; if the library renames it, getDeclaredField throws
        // NoSuchFieldException and every pull fails.
        Field settled = SwipeRefreshLayout.class.getDeclaredField("mRefreshListener");
        settled.setAccessible(true);
        ((Animation.AnimationListener) settled.get(layout)).onAnimationEnd(null);
    }
}
