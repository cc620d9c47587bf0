/*
 * Builds a full-width dialog with a title, a numeric password field and three equal-width buttons.
 * "确定" sends the typed text to the listener but stays open with a toast when the field is empty.
 * "忘记密码？" sends the fixed string "0", and "取消" only dismisses. Each button that closes the dialog
 * dismisses it before calling the listener.
 */
package com.lanritia.lxkj.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanritia.lxkj.common.utils.ToastUtils;

/**
 * Asks for the pay password. "确定" hands the typed password to the listener, "忘记密码？" hands it
 * "0" (the caller then opens the reset screen); both close the dialog.
 */
public class PayPwdDialog extends Dialog {

    /**
     * Receives either the typed password or the "0" sent by the forgot-password button.
     */
    public interface PayPwdListener {
        void setActivityText(String text);
    }

    private final PayPwdListener listener;

    public PayPwdDialog(Context context, PayPwdListener listener, int theme) {
        super(context, theme);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 16 dp in pixels, used for the content padding and the button spacing.
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(pad, pad, pad, pad);

        TextView title = text("请输入支付密码", Color.rgb(0x33, 0x33, 0x33));
        title.setTextSize(17);
        content.addView(title);

        final EditText password = new EditText(getContext());
        // The number class with the password variation gives a digit keypad and masks the typed
        // digits.
        password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps input at 6 characters but sets no minimum, so "123" also reaches the listener.
        password.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        password.setHint("6位数字支付密码");
        content.addView(password);

        LinearLayout buttons = new LinearLayout(getContext());
        TextView forget = text("忘记密码？", Color.rgb(0x99, 0x99, 0x99));
        TextView cancel = text("取消", Color.rgb(0x66, 0x66, 0x66));
        TextView ok = text("确定", Color.rgb(0xFF, 0x6A, 0x00));
        for (TextView button : new TextView[]{forget, cancel, ok}) {
            // Top and side padding only, which puts space between the field and the button row.
            button.setPadding(pad, pad, pad, 0);
            buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        content.addView(buttons);

        // The forgot action sends a constant and does not read the field.
        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.setActivityText("0");
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = password.getText().toString();
                // Only an empty field is refused, and the dialog stays open so the user can type
                // again.
                if (text.isEmpty()) {
                    ToastUtils.showShortToast("请输入支付密码");
                    return;
                }
                dismiss();
                listener.setActivityText(text);
            }
        });
        setContentView(content);
        // Called after setContentView so the window spans the screen width and is only as tall as
        // its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView text(String text, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(15);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
