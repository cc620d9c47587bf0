/*
 * Starts a QQ or WeChat authorization through Umeng's UMShareAPI and hands the platform's user
 * data to the caller's callback. Any type other than "qq", null included, picks WeChat.
 */
package com.lanritia.lxkj.myapplication;

import android.app.Activity;

import com.lanritia.lxkj.common.utils.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * QQ ("qq") or WeChat ("wx") sign-in through Umeng: hands the account's openid, icon and name to
 * the callback.
 */
public class UmengLogin {

    public interface LoginSuccessCallback {
        void getLoginData(String openid, String usericon, String username);
    }

    public static void shareLoginUmeng(Activity activity, String type, final LoginSuccessCallback callback) {
        SHARE_MEDIA platform = "qq".equals(type) ? SHARE_MEDIA.QQ : SHARE_MEDIA.WEIXIN;
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The "uid" entry is passed as the openid, "iconurl" as the icon and "name" as the
                // name; a key missing from the map gives null to the callback.
                callback.getLoginData(data.get("uid"), data.get("iconurl"), data.get("name"));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Errors and cancellation only show a toast and never call the callback, so the
                // caller hears nothing in those cases.
                ToastUtils.showShortToast("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                ToastUtils.showShortToast("取消授权");
            }
        });
    }
}
