/*
 * Shows a full-screen dialog pinned to the top with a close icon and two release options. Choosing
 * an option closes the dialog and passes "1" or "2" to the listener, while the close icon only
 * dismisses it.
 */
package com.lanritia.lxkj.main.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanritia.lxkj.main.R;

public class ReleaseSelectDialog extends Dialog implements View.OnClickListener {
    public ReleaseSelectListener listener;
    public ImageView ivClose;
    public LinearLayout llReleaseAdd, llReleaseShare;

    /**
     * theme is passed to Dialog. The listener is stored for getPayType.
     */
    public ReleaseSelectDialog(Context context, ReleaseSelectListener customDialogListener, int theme) {
        super(context, theme);
        this.listener = customDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_release_select);
        ivClose = findViewById(R.id.iv_close);
        llReleaseAdd = findViewById(R.id.ll_release_add);
        llReleaseShare = findViewById(R.id.ll_release_share);

        ivClose.setOnClickListener(this);
        llReleaseAdd.setOnClickListener(this);
        llReleaseShare.setOnClickListener(this);

        // Top gravity with width and height matching the parent makes the window fill the screen.
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.TOP);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.ll_release_add) {
            // The dialog is dismissed before the listener runs, so the listener is called with the
            // dialog already closing.
            dismiss();
            getPayType("1");
        } else if (id == R.id.ll_release_share) {
            dismiss();
            getPayType("2");
        }
    }

    /**
     * Forwards the option code unchanged. A null listener would throw here.
     */
    public void getPayType(String type) {
        listener.setActivityText(type);
    }

    /**
     * result carries the option code: "1" from ll_release_add or "2" from ll_release_share.
     */
    public interface ReleaseSelectListener {
        void setActivityText(String result);
    }
}
