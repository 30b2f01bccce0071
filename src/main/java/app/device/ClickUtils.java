package app.device;

import android.os.SystemClock;

/** Tells a repeated tap from a real one. */
public class ClickUtils {

    /**
     * Shared by all callers, so a tap on any button within 500 ms of an accepted tap is rejected.
     */
    private static long lastClick;

    /** True when the last accepted tap was less than 500 ms ago; otherwise this tap is accepted. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < 500) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
