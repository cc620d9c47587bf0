/*
 * Drives the register, password reset, agreement and QQ/WeChat login screens through their views,
 * most of them reached by a click on the login screen, and checks what the user sees (toasts,
 * started activities) as well as what server().store and the local settings hold afterwards. Two
 * helpers click a view by id and fetch an SMS code: they tap the get-code button, wait until the
 * store records a code for the phone, then type that code. The third-party logins read their
 * account from umeng.* system properties, which the @After method clears after each test.
 */
package com.lanritia.lxkj.login;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.lanritia.lxkj.common.http.GlobalInfo;
import com.lanritia.lxkj.common.utils.MD5Utils;
import com.lanritia.lxkj.login.entity.ThirdLoginJsonBean;
import com.lanritia.lxkj.login.ui.AgreementWebViewActivity;
import com.lanritia.lxkj.login.ui.LoginActivity;
import com.lanritia.lxkj.login.ui.LoginBindingActivity;
import com.lanritia.lxkj.login.ui.RegisterActivity;
import com.lanritia.lxkj.login.ui.ResetActivity;
import com.lanritia.lxkj.main.ui.activity.MainActivity;
import com.lanritia.lxkj.test.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Register, reset the password, the agreements and the QQ/WeChat login, each from the login screen.
 */
public class LoginScreensTest extends AppTest {

    private static void clickId(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Asks for a code on the screen and types the one the server sent. */
    private static void typeCode(Activity activity, String phone, int getCode, int code) throws Exception {
        clickId(activity, getCode);
        // The code request is answered on another thread, so the store is polled until it holds a
        // code for this phone; reading it any earlier could give null.
        waitFor(() -> server().store.lastCode(phone) != null);
        type(activity, code, server().store.lastCode(phone));
    }

    /**
     * System properties outlive a test, so a platform account set here would otherwise still be
     * set when the next test starts a QQ or WeChat login.
     */
    @After
    public void forgetPlatformAccounts() {
        System.clearProperty("umeng.QQ.uid");
        System.clearProperty("umeng.WEIXIN.uid");
        System.clearProperty("umeng.WEIXIN.name");
    }

    @Test
    public void registersWithAnInvitationCode() throws Exception {
        // The register screen is reached through the login screen's link here, while the next test
        // starts it directly.
        LoginActivity login = start(LoginActivity.class);
        clickId(login, R.id.tv_register);
        RegisterActivity register = next(RegisterActivity.class);
        View submit = register.findViewById(R.id.btn_register);

        // A seven-digit number fails the local format check, so its toast is there at once, with
        // no waiting for a reply.
        type(register, R.id.et_register_mobile, "1390000");
        clickId(register, R.id.tv_register_getCode);
        assertEquals("手机号格式错误！", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_register_mobile, "13900000009");
        typeCode(register, "13900000009", R.id.tv_register_getCode, R.id.et_register_yzm);
        type(register, R.id.et_register_pwd, "abcdef");
        // With only a password typed, submit stays disabled; after the confirmation and invitation
        // code are typed it is enabled even though the confirmation differs, so the mismatch is
        // caught only on submit.
        assertFalse(submit.isEnabled());
        type(register, R.id.et_ok_pwd, "abcdeg");
        type(register, R.id.et_register_invitation, "ZM8001");
        assertTrue(submit.isEnabled());
        click(submit);
        // Submits are refused first for the mismatch and then for the unticked agreement box; once
        // iv_isSelect is ticked, the third submit finishes the screen.
        waitForToast("两次输入的密码不一致");
        type(register, R.id.et_ok_pwd, "abcdef");
        click(submit);
        waitForToast("\u8bf7\u540c\u610f\u7528\u6237\u534f\u8bae\uff01");
        clickId(register, R.id.iv_isSelect);
        click(submit);
        waitFor(register::isFinishing);

        // The store keeps the MD5 of the password rather than the password, and keeps the
        // invitation code as the inviter; the phone is also saved in the default SPUtils store.
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        Map<String, Object> user = server().store.find("users", "phone", "13900000009");
        assertEquals(MD5Utils.MD5("abcdef"), user.get("password"));
        assertEquals("ZM8001", user.get("inviter"));
        assertEquals("13900000009", SPUtils.getInstance().getString("phone"));
    }

    @Test
    public void registerRefusedForAKnownPhone() throws Exception {
        // This phone already has an account on the server, so registration is refused with the
        // server's toast and the screen stays open.
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.et_register_mobile, "13800000001");
        typeCode(register, "13800000001", R.id.tv_register_getCode, R.id.et_register_yzm);
        type(register, R.id.et_register_pwd, "abcdef");
        type(register, R.id.et_ok_pwd, "abcdef");
        clickId(register, R.id.iv_isSelect);
        clickId(register, R.id.btn_register);
        waitForToast("该手机号已注册");
        assertFalse(register.isFinishing());
    }

    @Test
    public void resetPasswordThenLogsInWithIt() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        clickId(login, R.id.tv_forget);
        ResetActivity reset = next(ResetActivity.class);
        type(reset, R.id.et_reset_mobile, "13800000001");
        typeCode(reset, "13800000001", R.id.tv_reset_getCode, R.id.et_reset_yzm);
        type(reset, R.id.et_reset_pwd, "newpass");
        clickId(reset, R.id.btn_reset);
        waitFor(reset::isFinishing);

        // The login screen is still open under the reset screen; it is switched to password mode
        // and the new password logs in as user 1, the owner of this phone.
        clickId(login, R.id.tv_login_pwd);
        type(login, R.id.et_login_mobile, "13800000001");
        type(login, R.id.et_login_pwd, "newpass");
        clickId(login, R.id.iv_isSelect);
        clickId(login, R.id.btn_login);
        waitFor(login::isFinishing);
        assertEquals("1", GlobalInfo.getUserId());
    }

    @Test
    public void agreementsShowTheServersPages() {
        LoginActivity login = start(LoginActivity.class);
        clickId(login, R.id.tv_agreement);
        WebView page = next(AgreementWebViewActivity.class).findViewById(R.id.wv_agreement);
        // Both links open the same web activity, with ids 5 and 6 on the agreement path; the
        // expected URL is built from server().url(), so it follows whatever port the server got.
        assertEquals(server().url() + "/supplyanddemand/display/agreement?id=5", shadowOf(page).getLastLoadedUrl());
        clickId(login, R.id.tv_privacy);
        page = next(AgreementWebViewActivity.class).findViewById(R.id.wv_agreement);
        assertEquals(server().url() + "/supplyanddemand/display/agreement?id=6", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void qqLoginOfABoundAccountOpensTheMainScreen() throws Exception {
        // User 1 is bound to this QQ open id first, and the login reads the same id from
        // umeng.QQ.uid, so the account is found and the main screen starts.
        server().store.user("1").put("qqid", "qq-open-1");
        System.setProperty("umeng.QQ.uid", "qq-open-1");
        LoginActivity login = start(LoginActivity.class);
        clickId(login, R.id.tv_qq);
        waitFor(login::isFinishing);
        assertEquals("1", GlobalInfo.getUserId());
        next(MainActivity.class);
    }

    @Test
    public void weChatLoginOfANewAccountBindsAPhone() throws Exception {
        // No user holds this WeChat id, so the login opens the binding screen with the third-party
        // data as a serializable extra and leaves the user id empty.
        System.setProperty("umeng.WEIXIN.uid", "wx-open-9");
        System.setProperty("umeng.WEIXIN.name", "微信师傅");
        LoginActivity login = start(LoginActivity.class);
        clickId(login, R.id.tv_wx);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        LoginBindingActivity binding = next(LoginBindingActivity.class);
        assertTrue(binding.getIntent().getSerializableExtra("third") instanceof ThirdLoginJsonBean);
        assertEquals("", GlobalInfo.getUserId());

        type(binding, R.id.et_register_mobile, "13900000008");
        typeCode(binding, "13900000008", R.id.tv_register_getCode, R.id.et_register_yzm);
        clickId(binding, R.id.btn_register);
        waitForToast("\u8bf7\u540c\u610f\u7528\u6237\u534f\u8bae\uff01");
        clickId(binding, R.id.iv_isSelect);
        // The real code is kept so that, after a wrong code is refused with the server's message
        // and the screen stays open, it can be typed back and accepted.
        String code = text(binding, R.id.et_register_yzm);
        type(binding, R.id.et_register_yzm, "000000");
        clickId(binding, R.id.btn_register);
        waitForToast("验证码错误");
        assertFalse(binding.isFinishing());
        type(binding, R.id.et_register_yzm, code);
        clickId(binding, R.id.btn_register);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Binding creates a user holding the phone and the WeChat id, and the app's user id
        // becomes that user's uid.
        Map<String, Object> user = server().store.find("users", "phone", "13900000008");
        assertEquals("wx-open-9", user.get("wxid"));
        assertEquals(user.get("uid"), GlobalInfo.getUserId());
        // the main screen reads the new user's profile: the mine tab and the grab button's auth state
        MainActivity main = next(MainActivity.class);
        // The main screen was started through the application, which is what the wait above
        // watched, so none is queued on the login activity.
        assertNull(shadowOf(login).getNextStartedActivity());
        clickId(main, R.id.tv_main_mine);
        assertEquals("微信师傅", text(main, R.id.tv_mine_name));
        assertEquals("邀请码：" + user.get("invitationcode"), text(main, R.id.tv_mine_qrCode));
        // The new user's auth state is read from its profile as "0".
        assertEquals("0", GlobalInfo.getIsauth());
    }
}
