/*
 * Shows toasts through the application instance from BaseApplication.getIns(), so callers need no
 * context of their own.
 */
package com.lanritia.lxkj.common.utils;

import android.widget.Toast;

import com.lanritia.lxkj.common.base.BaseApplication;

/**
 * Toasts on the application's context.
 */
public class ToastUtils {

    public static void showShortToast(CharSequence message) {
        Toast.makeText(BaseApplication.getIns(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Takes only a String, while the short variant accepts any CharSequence.
     */
    public static void showLongToast(String message) {
        Toast.makeText(BaseApplication.getIns(), message, Toast.LENGTH_LONG).show();
    }
}
