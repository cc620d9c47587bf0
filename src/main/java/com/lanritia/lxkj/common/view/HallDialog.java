/*
 * Builds a white box holding a message and two equal-width text buttons. Either button dismisses
 * the dialog first. Only "查看订单" then calls the listener, passing "ok"; "继续抢单" passes nothing, so
 * the caller hears only about the view-order choice.
 */
package com.lanritia.lxkj.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown after an order is grabbed: "查看订单" tells the listener "ok" (the hall then opens the
 * user's demand orders), "继续抢单" just closes the dialog.
 */
public class HallDialog extends Dialog {

    /**
     * Receives the tag of the tapped button; the only tag this dialog sends is "ok".
     */
    public interface HallListener {
        void setActivityText(String from);
    }

    /**
     * Used from the button clicks, so it must be non-null before "查看订单" is tapped.
     */
    private final HallListener listener;

    public HallDialog(Context context, HallListener listener, int theme) {
        super(context, theme);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getContext().getResources().getDisplayMetrics().density;
        // Converts 16 dp to pixels, for example 32 px at density 2, and uses it for the box
        // padding and the gap under the message.
        int pad = (int) (16 * density);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(getContext());
        message.setText("抢单成功！请在订单中查看详情。");
        message.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        message.setTextSize(16);
        message.setGravity(Gravity.CENTER);
        message.setPadding(0, 0, 0, pad);
        box.addView(message);
        LinearLayout buttons = new LinearLayout(getContext());
        box.addView(buttons);
        // A null tag means the click only dismisses the dialog.
        buttons.addView(button("继续抢单", Color.rgb(0x99, 0x99, 0x99), null));
        buttons.addView(button("查看订单", Color.rgb(0x1E, 0x88, 0xE5), "ok"));
        setContentView(box);
        // Taps outside the box no longer close it, though the dialog is still cancelable by other
        // means because setCancelable is not called.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Width 0 with weight 1 gives each button an equal share of the row.
     */
    private TextView button(String text, int color, final String from) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means anything the listener opens appears after
                // the dialog is gone.
                dismiss();
                if (from != null) {
                    listener.setActivityText(from);
                }
            }
        });
        return button;
    }
}
