package app.device;

import android.os.CountDownTimer;

/** A countdown with a tick each second, such as the wait before an OTP can be sent again. */
public class CountdownHelper {

    public interface TickCallback {
        void onTick(long remainingMs);

        void onFinish();
    }

    /**
     * No reference to the timer is kept, so once started it runs to the end. The callbacks run on
     * the calling thread's Looper.
     */
    public static void start(TickCallback callback, long totalMs) {
        new CountDownTimer(totalMs, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                callback.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        }.start();
    }
}
