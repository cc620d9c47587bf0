/*
 * Plain stand-in for Umeng's share and login SDK (a sign-in service: not served, not rebuilt).
 * It signs nobody in: it hands back the platform identity it is set up with, read from the system
 * properties umeng.<PLATFORM>.uid, umeng.<PLATFORM>.name and umeng.<PLATFORM>.iconurl
 * (PLATFORM as in SHARE_MEDIA, e.g. umeng.QQ.uid); without a uid the sign-in fails.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String prefix = "umeng." + platform.name() + ".";
        String uid = System.getProperty(prefix + "uid");
        if (uid == null) {
            listener.onError(platform, 0, new IllegalStateException("no " + platform + " account"));
            return;
        }
        Map<String, String> info = new HashMap<>();
        info.put("uid", uid);
        info.put("name", System.getProperty(prefix + "name", ""));
        info.put("iconurl", System.getProperty(prefix + "iconurl", ""));
        listener.onComplete(platform, 0, info);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
