/*
 * Robolectric tests of the shared helpers under the login screens: URL resolution against the test
 * server, failure reporting when the server is down, the SMS button countdown and the
 * mobile-number check. server() and waitFor are inherited from AppTest.
 */
package com.lanritia.lxkj.common;

import android.widget.TextView;

import com.lanritia.lxkj.common.base.BaseBean;
import com.lanritia.lxkj.common.http.DataType;
import com.lanritia.lxkj.common.http.HttpClient;
import com.lanritia.lxkj.common.http.OnResultListener;
import com.lanritia.lxkj.common.utils.IsMobileUtils;
import com.lanritia.lxkj.common.utils.SmsTimeUtils;
import com.lanritia.lxkj.test.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules the login screens rest on.
 */
public class CommonRulesTest extends AppTest {

    @Test
    public void settingMovesEveryHostToTheServerAndKeepsThePath() {
        // Whatever host the base has, resolve keeps only the relative path and puts it under the
        // test server. A base that ends in supplyanddemand does not make that segment appear
        // twice.
        String server = server().url();
        assertEquals(server + "/supplyanddemand/api/engineerLogin",
                HttpClient.resolve("http://203.0.113.10/supplyanddemand", "supplyanddemand/api/engineerLogin"));
        assertEquals(server + "/supplyanddemand/api/getcustomers",
                HttpClient.resolve("http://203.0.113.1", "supplyanddemand/api/getcustomers"));
    }

    @Test
    public void unreachableServerReachesOnFailure() throws Exception {
        // With the server stopped the connection fails, and that must reach onFailure, not onError
        // or onSuccess.
        server().stop();
        // A one-slot array lets the anonymous listener record which callback ran.
        final String[] outcome = new String[1];
        new HttpClient.Builder()
                .baseUrl("http://203.0.113.10")
                .url("supplyanddemand/api/engineeruserinfo")
                .bodyType(DataType.JSON_OBJECT, BaseBean.class)
                .paramsJson("{}")
                .build()
                .postJson(new OnResultListener<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        outcome[0] = "success";
                    }

                    @Override
                    public void onFailure(String message) {
                        outcome[0] = "failure";
                    }

                    @Override
                    public void onError(int code, String message) {
                        outcome[0] = "error";
                    }
                });
        // The request completes asynchronously, so the test waits until some callback has written
        // the slot before checking it.
        waitFor(() -> outcome[0] != null);
        assertEquals("failure", outcome[0]);
    }

    @Test
    public void countdownHoldsEachButtonForAMinute() {
        TextView oldPhone = new TextView(RuntimeEnvironment.getApplication());
        TextView newPhone = new TextView(RuntimeEnvironment.getApplication());
        oldPhone.setText("获取验证码");
        SmsTimeUtils.check(1, false);
        SmsTimeUtils.startCountdown(oldPhone);
        // Thirty seconds into a sixty-second countdown, the first button is disabled and shows the
        // 30 seconds left.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertFalse(oldPhone.isEnabled());
        assertEquals("30s", oldPhone.getText().toString());
        SmsTimeUtils.check(1, false);
        SmsTimeUtils.startCountdown(newPhone);
        // Sixty-one seconds after the first start, its countdown has ended and its label is back.
        // The second, started 31 seconds ago, still runs, so starting another countdown does not
        // stop or reset the first.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertTrue(oldPhone.isEnabled());
        assertEquals("获取验证码", oldPhone.getText().toString());
        assertFalse(newPhone.isEnabled());
        // Sixty-one seconds after its own start, the second button is enabled again.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertTrue(newPhone.isEnabled());
    }

    @Test
    public void phoneCheckTakesElevenDigitMobileNumbersOnly() {
        // Only the eleven-digit number starting 13 passes; a 12 prefix, ten digits and twelve
        // digits are all rejected.
        assertTrue(IsMobileUtils.isMobileNO("13800000001"));
        assertFalse(IsMobileUtils.isMobileNO("12800000001"));
        assertFalse(IsMobileUtils.isMobileNO("1380000000"));
        assertFalse(IsMobileUtils.isMobileNO("138000000012"));
    }
}
