package com.lanritia.lxkj.common.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * A confirm dialog: a message, a positive button labelled by {@link Builder#setTitle} ("确定" by
 * default) and a negative one labelled by {@link Builder#setCancel} ("取消" by default); a button
 * without a listener just closes the dialog.
 */
public class OkDialog {

    public static class Builder {
        private final Context context;
        private String message;
        private String title = "确定";
        private String cancel = "取消";
        private DialogInterface.OnClickListener positive;
        private DialogInterface.OnClickListener negative;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCancel(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener positive) {
            this.positive = positive;
            return this;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener negative) {
            this.negative = negative;
            return this;
        }

        public Dialog create() {
            return new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setPositiveButton(title, positive)
                    .setNegativeButton(cancel, negative)
                    .create();
        }
    }
}
