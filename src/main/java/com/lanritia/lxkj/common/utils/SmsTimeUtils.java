package com.lanritia.lxkj.common.utils;

import android.os.CountDownTimer;
import android.util.SparseArray;
import android.widget.TextView;

/**
 * The wait of 60 s between two SMS codes, counted down on the "get code" button. Each kind of
 * code has its own count: {@link #check(int, boolean)} picks the kind that the next
 * {@link #startCountdown(TextView)} counts, and with {@code reset} stops a count of that kind.
 */
public class SmsTimeUtils {

    public static final long WAIT_MILLIS = 60 * 1000;

    private static final SparseArray<CountDownTimer> timers = new SparseArray<>();
    private static int type;

    public static void check(int type, boolean reset) {
        SmsTimeUtils.type = type;
        CountDownTimer running = timers.get(type);
        if (reset && running != null) {
            running.cancel();
            timers.remove(type);
        }
    }

    public static void startCountdown(final TextView view) {
        final int kind = type;
        final CharSequence text = view.getText();
        CountDownTimer running = timers.get(kind);
        if (running != null) {
            running.cancel();
        }
        view.setEnabled(false);
        CountDownTimer timer = new CountDownTimer(WAIT_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                timers.remove(kind);
                view.setText(text);
                view.setEnabled(true);
            }
        };
        timers.put(kind, timer);
        timer.start();
    }
}
