/**
 * Stand-in for SVProgressHUD (not served): a busy overlay laid over the activity's content, a
 * spinner with an optional status line, that blocks touches until dismissed.
 */
package com.bigkoo.svprogresshud;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SVProgressHUD {

    private final Activity activity;
    private FrameLayout overlay;
    private TextView status;

    public SVProgressHUD(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        activity = context instanceof Activity ? (Activity) context : null;
    }

    /** Shows the overlay with this status (none when empty); does nothing for a finishing activity. */
    public void showWithStatus(String text) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (overlay == null) {
            build();
        }
        status.setText(text);
        status.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        if (overlay.getParent() == null) {
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            content.addView(overlay, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    public boolean isShowing() {
        return overlay != null && overlay.getParent() != null;
    }

    private void build() {
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        overlay = new FrameLayout(activity);
        overlay.setClickable(true);
        overlay.setBackgroundColor(0x33000000);

        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        box.setBackground(background);

        box.addView(new ProgressBar(activity));
        status = new TextView(activity);
        status.setTextColor(Color.WHITE);
        status.setPadding(0, pad / 2, 0, 0);
        box.addView(status);

        overlay.addView(box, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
