package com.lanritia.lxkj.common.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The wait of 60 s between two SMS codes, counted down on each "get code" button. Every kind of
 * code ({@code type} of {@link #check(int, boolean)}) waits the same; with {@code reset} the counts
 * running stop. {@link #startCountdown(TextView)} starts the count on a button.
 */
public class SmsTimeUtils {

    public static final long WAIT_MILLIS = 60 * 1000;

    private static final Map<TextView, CountDownTimer> timers = new HashMap<>();
    public static void check(int type, boolean reset) {
        if (reset) {
            for (CountDownTimer timer : new ArrayList<>(timers.values())) {
                timer.onFinish();
                timer.cancel();
            }
        }
    }

    public static void startCountdown(final TextView view) {
        final CharSequence text = view.getText();
        CountDownTimer running = timers.remove(view);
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
                timers.remove(view);
                view.setText(text);
                view.setEnabled(true);
            }
        };
        timers.put(view, timer);
        timer.start();
    }
}
