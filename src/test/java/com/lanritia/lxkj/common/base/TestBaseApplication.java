package com.lanritia.lxkj.common.base;

import android.Manifest;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.utils.SmsTimeUtils;
import com.lanritia.lxkj.server.StubServer;

import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import butterknife.internal.DebouncingOnClickListener;

import static org.robolectric.Shadows.shadowOf;

/**
 * The application under test (Robolectric picks it by its name): before each test a fresh server
 * stand-in, which HttpClient's setting points at; after it, the libraries' static state is reset.
 */
public class TestBaseApplication extends BaseApplication implements TestLifecycleApplication {

    public static StubServer server;

    @Override
    public void onCreate() {
        try {
            server = StubServer.start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty(HttpClient.SERVER_PROPERTY, server.url());
        super.onCreate();
    }

    /** The user has let the app read the device's location, as MainActivity asks at its first start. */
    @Override
    public void beforeTest(Method method) {
        shadowOf(this).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void prepareTest(Object test) {
    }

    /**
     * Lets the test's last requests finish and their replies run now, so that none lands in the
     * next test (the main looper outlives a test).
     */
    private static void drainReplies() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) ReflectionHelpers.<HttpServer>getField(server, "http").getExecutor();
        try {
            for (int i = 0; i < 200 && (i < 5 || pool.getActiveCount() > 0); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowLooper.idleMainLooper();
    }

    @Override
    public void afterTest(Method method) {
        drainReplies();
        server.stop();
        System.clearProperty(HttpClient.SERVER_PROPERTY);
        ViewManager.getInstance().exitApp(this);
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        Glide.tearDown();
        ReflectionHelpers.<Map<?, ?>>getStaticField(SPUtils.class, "SP_UTILS_MAP").clear();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(HttpClient.class, "apiService", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        SmsTimeUtils.check(1, true);
    }
}
