/**
 * Stand-in for CountdownView (not served): a TextView showing the time left ("HH:mm:ss", with
 * "Nd " in front when a day or more is left) of a countdown started with start(millis). It ticks
 * once a second while attached to a window and calls OnCountdownEndListener when the time is up.
 */
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CountdownView extends TextView {

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    /** elapsedRealtime at which the running countdown ends; 0 when none is running. */
    private long endAt;
    private OnCountdownEndListener onCountdownEndListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (endAt == 0) {
                return;
            }
            long remain = endAt - SystemClock.elapsedRealtime();
            if (remain <= 0) {
                endAt = 0;
                updateShow(0);
                if (onCountdownEndListener != null) {
                    onCountdownEndListener.onEnd(CountdownView.this);
                }
                return;
            }
            updateShow(remain);
            long untilNextSecond = remain % 1000;
            postDelayed(this, untilNextSecond == 0 ? 1000 : untilNextSecond);
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateShow(0);
    }

    /** Starts counting down from millis, replacing any countdown in progress; millis <= 0 just shows zero. */
    public void start(long millis) {
        removeCallbacks(tick);
        if (millis <= 0) {
            endAt = 0;
            updateShow(0);
            return;
        }
        endAt = SystemClock.elapsedRealtime() + millis;
        tick.run();
    }

    /** Shows ms as the time left (rounded up to whole seconds); the running countdown goes on. */
    public void updateShow(long ms) {
        long seconds = (Math.max(ms, 0) + 999) / 1000;
        long days = seconds / 86400;
        String time = String.format(Locale.US, "%02d:%02d:%02d",
                seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        setText(days > 0 ? days + "d " + time : time);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener onCountdownEndListener) {
        this.onCountdownEndListener = onCountdownEndListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (endAt != 0) {
            removeCallbacks(tick);
            post(tick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
