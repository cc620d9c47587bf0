package com.lanritia.lxkj.test;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.lanritia.lxkj.common.base.TestBaseApplication;
import com.lanritia.lxkj.server.StubServer;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the app runs under Robolectric against the server stand-in that
 * TestBaseApplication starts for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server() {
        return TestBaseApplication.server;
    }

    /** Stores the session and profile of a seeded user, as a login does. */
    protected static void loginAs(String uid) {
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("result", "0");
        Map<String, Object> profile = new LinkedHashMap<>(server().store.user(uid));
        profile.remove("password");
        entity.put("dataobject", profile);
        SPUtils.getInstance().put("uid", uid);
        SPUtils.getInstance().put("KEY_UserInfoEntity", new Gson().toJson(entity));
    }

    /** Puts the device at that place (its last known location). */
    protected static void locateAt(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(location);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies arrive from the server's thread). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(5);
        }
        fail("condition not met in time");
    }

    /** Waits for a toast with that text (replies may come in another order than their requests). */
    protected static void waitForToast(final String text) throws Exception {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    /** The text of the view with that id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the app started last, which must be of that type, started as Android would. */
    protected static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }
}
