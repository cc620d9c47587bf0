package com.lanritia.lxkj.common.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;

/**
 * The application: keeps itself for {@link #getIns()}, starts utilcode and ARouter.
 */
public class BaseApplication extends Application {

    private static BaseApplication ins;

    public static BaseApplication getIns() {
        return ins;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ins = this;
        Utils.init(this);
        ARouter.init(this);
    }
}
