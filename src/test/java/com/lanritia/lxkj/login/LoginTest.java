/*
 * Covers the login screen's SMS-code and password modes, its local input checks, and the main
 * screen's choice between showing itself and sending the user to login, depending on whether a
 * session is stored. Each test types into the views, clicks, then waits for the activity to finish
 * or for a toast, and checks the user id and profile written to GlobalInfo and SPUtils. PHONE is
 * the number of user 1 on the server.
 */
package com.lanritia.lxkj.login;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.lanritia.lxkj.common.http.GlobalInfo;
import com.lanritia.lxkj.login.ui.LoginActivity;
import com.lanritia.lxkj.main.ui.activity.MainActivity;
import com.lanritia.lxkj.test.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    private static final String PHONE = "13800000001";

    /**
     * Generic, so the caller's variable type sets the view type with no cast; a view of another
     * type fails with a ClassCastException at the assignment.
     */
    private static <T extends View> T view(LoginActivity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void startShowsLoginWhenLoggedOutAndMainWhenLoggedIn() {
        // With no session, MainActivity finishes at once and starts the login screen; after
        // loginAs it stays open.
        MainActivity main = start(MainActivity.class);
        assertTrue(main.isFinishing());
        next(LoginActivity.class);

        loginAs("1");
        MainActivity again = start(MainActivity.class);
        assertFalse(again.isFinishing());
    }

    @Test
    public void aSessionWhoseProfileWasNotStoredOpensTheMineTab() throws Exception {
        // Only the uid is stored and no profile, yet the mine tab comes to show the name, which is
        // why the test waits for the name rather than reading it at once.
        SPUtils.getInstance().put("uid", "1");
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_main_mine));
        waitFor(() -> "张工".equals(((TextView) main.findViewById(R.id.tv_mine_name)).getText().toString()));
    }

    @Test
    public void logsInWithSmsCode() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_login_mobile, PHONE);
        click(view(login, R.id.tv_getCode));
        waitFor(() -> server().store.lastCode(PHONE) != null);
        // The get-code button is disabled once the code has been sent.
        assertFalse(view(login, R.id.tv_getCode).isEnabled());
        type(login, R.id.et_yzm, server().store.lastCode(PHONE));
        click(view(login, R.id.iv_isSelect));
        click(view(login, R.id.btn_login));
        waitFor(login::isFinishing);

        assertEquals("1", GlobalInfo.getUserId());
        assertEquals(PHONE, SPUtils.getInstance().getString("phone"));
        assertEquals("张工", GlobalInfo.getNickName());
        // Besides the user id, the login stores the phone, the nickname and a non-empty login
        // token.
        assertFalse(SPUtils.getInstance().getString("logintoken").isEmpty());
        next(MainActivity.class);
    }

    @Test
    public void wrongSmsCodeShowsTheServersMessage() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_login_mobile, PHONE);
        // No code was requested, so the server refuses 000000, its message is shown as a toast,
        // and the user id stays empty.
        type(login, R.id.et_yzm, "000000");
        click(view(login, R.id.iv_isSelect));
        click(view(login, R.id.btn_login));
        waitForToast("验证码错误");
        assertEquals("", GlobalInfo.getUserId());
    }

    @Test
    public void localChecksStopTheRequest() {
        // The three checks fail in this order, each without a request: a seven-digit phone, then a
        // three-digit code, then the unticked agreement box.
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_login_mobile, "1380000");
        click(view(login, R.id.btn_login));
        assertEquals("\u624b\u673a\u53f7\u683c\u5f0f\u9519\u8bef\uff01", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_login_mobile, PHONE);
        type(login, R.id.et_yzm, "123");
        click(view(login, R.id.btn_login));
        assertEquals("\u9a8c\u8bc1\u7801\u4f4d\u6570\u4e0d\u591f\uff01", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_yzm, "123456");
        click(view(login, R.id.btn_login));
        assertEquals("\u8bf7\u540c\u610f\u7528\u6237\u534f\u8bae\uff01", ShadowToast.getTextOfLatestToast());
        // None of the three refused clicks started an activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void logsInWithPasswordAndSwitchesModes() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // The code row shows by default; the password link hides it and shows the password row.
        assertEquals(View.VISIBLE, view(login, R.id.cl_yzm).getVisibility());
        click(view(login, R.id.tv_login_pwd));
        assertEquals(View.GONE, view(login, R.id.cl_yzm).getVisibility());
        assertEquals(View.VISIBLE, view(login, R.id.cl_pwd).getVisibility());

        type(login, R.id.et_login_mobile, PHONE);
        type(login, R.id.et_login_pwd, "654321");
        click(view(login, R.id.iv_isSelect));
        click(view(login, R.id.btn_login));
        // A wrong password gets the server's refusal toast; the right one, 123456, then logs in as
        // user 1.
        waitForToast("账号或密码错误");

        type(login, R.id.et_login_pwd, "123456");
        click(view(login, R.id.btn_login));
        waitFor(login::isFinishing);
        assertEquals("1", GlobalInfo.getUserId());
        next(MainActivity.class);
    }
}
