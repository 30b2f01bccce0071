package app.device;

import android.os.CountDownTimer;

/** A countdown with a tick each second, such as the wait before an OTP can be sent again. */
public class CountdownHelper {

    public interface TickCallback {
        void onTick2(long remainingMs);

        void onFinish2();
    }

    public static void start2(TickCallback callback, long totalMs) {
        new CountDownTimer(totalMs, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                callback.onTick2(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                callback.onFinish2();
            }
        }.start();
    }
}
