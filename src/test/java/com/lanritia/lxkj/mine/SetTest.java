/*
 * Checks the settings screen and the pages it opens for user 1, who is logged in before every
 * test. Each test starts SetActivity or taps one of its rows, acts on the next activity, and
 * verifies the result through the test server's store, GlobalInfo, toasts or the screen. The cases
 * are cache size and clearing, a login password reset followed by login, setting and then changing
 * the pay password, feedback, the update download, the about page with its retry, and logout.
 * Asynchronous steps are awaited with waitFor or waitForToast before the next assertion.
 */
package com.lanritia.lxkj.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanritia.lxkj.common.http.GlobalInfo;
import com.lanritia.lxkj.common.utils.MD5Utils;
import com.lanritia.lxkj.login.ui.LoginActivity;
import com.lanritia.lxkj.main.ui.activity.WebViewActivity;
import com.lanritia.lxkj.mine.ui.FeedbackActivity;
import com.lanritia.lxkj.mine.ui.ResetPayPwdActivity;
import com.lanritia.lxkj.mine.ui.SetActivity;
import com.lanritia.lxkj.mine.ui.SetPayPwdActivity;
import com.lanritia.lxkj.mine.ui.SetResetLoginActivity;
import com.lanritia.lxkj.mine.ui.UpdateActivity;
import com.lanritia.lxkj.test.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SetTest extends AppTest {

    @Before
    public void logIn() {
        loginAs("1");
    }

    /**
     * Starts a fresh SetActivity, taps the row with the given id and returns next(type), the
     * activity that tap is expected to start.
     */
    private static <T extends Activity> T open(int row, Class<T> type) {
        SetActivity set = start(SetActivity.class);
        click(set.findViewById(row));
        return next(type);
    }

    @Test
    public void showsVersionAndClearsTheCache() throws Exception {
        // 2048 bytes in the cache directory make the size label read 2.0KB, since 2048 / 1024 =
        // 2.0.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.tmp");
        Files.write(cached.toPath(), new byte[2048]);
        SetActivity set = start(SetActivity.class);
        assertEquals("设置", text(set, R.id.title_text));
        assertEquals("版本：V1.0.0", text(set, R.id.tv_version));
        assertEquals("2.0KB", text(set, R.id.tv_set_cache));
        assertEquals("设置支付密码", text(set, R.id.tv_set_pwd));

        ViewGroup content = set.findViewById(android.R.id.content);
        // Clearing deletes the file at once. A second child is added to the content view right
        // after the tap and is removed once the main looper has run one second of delayed work;
        // after that the label reads 0.0KB.
        click(set.findViewById(R.id.rl_set_cache));
        assertFalse(cached.exists());
        assertEquals(2, content.getChildCount());
        shadowOf(set.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, content.getChildCount());
        assertEquals("0.0KB", text(set, R.id.tv_set_cache));
    }

    @Test
    public void changesTheLoginPasswordWhichThenLogsIn() throws Exception {
        SetResetLoginActivity reset = open(R.id.rl_set_loginPwd, SetResetLoginActivity.class);
        type(reset, R.id.et_reset_mobile, "13800000001");
        click(reset.findViewById(R.id.tv_reset_getCode));
        waitFor(() -> server().store.lastCode("13800000001") != null);
        // A wrong code is tried first and must be refused with a toast saying the verification
        // code is wrong; the real code is then read from the store.
        type(reset, R.id.et_reset_yzm, "000000");
        type(reset, R.id.et_reset_pwd, "abcdef");
        click(reset.findViewById(R.id.btn_reset));
        waitForToast("验证码错误");
        type(reset, R.id.et_reset_yzm, server().store.lastCode("13800000001"));
        click(reset.findViewById(R.id.btn_reset));
        waitFor(reset::isFinishing);

        // Logging in with the new password must succeed and yield user id 1, which shows the reset
        // reached the server.
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.tv_login_pwd));
        type(login, R.id.et_login_mobile, "13800000001");
        type(login, R.id.et_login_pwd, "abcdef");
        click(login.findViewById(R.id.iv_isSelect));
        click(login.findViewById(R.id.btn_login));
        waitFor(login::isFinishing);
        assertEquals("1", GlobalInfo.getUserId());
    }

    @Test
    public void setsThenChangesThePayPassword() throws Exception {
        SetPayPwdActivity add = open(R.id.rl_set_PayPwd, SetPayPwdActivity.class);
        // With no pay password yet, the row opens SetPayPwdActivity, which hides the old-password
        // field.
        assertEquals(View.GONE, add.findViewById(R.id.et_old_pwd).getVisibility());
        type(add, R.id.et_new_pwd, "123456");
        // The confirmation does not match, so nothing is saved and the store's paypassword stays
        // "0".
        type(add, R.id.et_new_pwd2, "654321");
        click(add.findViewById(R.id.btn_submit));
        assertEquals("0", server().store.user("1").get("paypassword"));
        type(add, R.id.et_new_pwd2, "123456");
        click(add.findViewById(R.id.btn_submit));
        waitFor(add::isFinishing);
        // After a valid submit the local copy holds the MD5 of the password, not the plain text.
        assertEquals(MD5Utils.MD5("123456"), GlobalInfo.getPaypassword());

        // Now that a pay password exists, the same row opens ResetPayPwdActivity with the
        // old-password field shown.
        ResetPayPwdActivity change = open(R.id.rl_set_PayPwd, ResetPayPwdActivity.class);
        assertEquals(View.VISIBLE, change.findViewById(R.id.et_old_pwd).getVisibility());
        // A wrong old password is refused with a toast; the correct one then stores the MD5 of the
        // new password on the server.
        type(change, R.id.et_old_pwd, "111111");
        type(change, R.id.et_new_pwd, "222222");
        type(change, R.id.et_new_pwd2, "222222");
        click(change.findViewById(R.id.btn_submit));
        waitForToast("原支付密码错误");
        type(change, R.id.et_old_pwd, "123456");
        click(change.findViewById(R.id.btn_submit));
        waitFor(change::isFinishing);
        assertEquals(MD5Utils.MD5("222222"), server().store.user("1").get("paypassword"));
        // A fresh settings screen labels the row as changing the pay password rather than setting
        // one.
        assertEquals("支付密码修改", text(start(SetActivity.class), R.id.tv_set_pwd));
    }

    @Test
    public void sendsFeedbackButNotAnEmptyOne() throws Exception {
        FeedbackActivity feedback = open(R.id.rl_set_feedBack, FeedbackActivity.class);
        // Content of only spaces counts as empty and is refused with a toast.
        type(feedback, R.id.et_feedback, "  ");
        click(feedback.findViewById(R.id.btn_submit));
        waitForToast("请输入反馈内容");
        type(feedback, R.id.et_feedback, "接单提醒不够及时");
        click(feedback.findViewById(R.id.btn_submit));
        waitFor(feedback::isFinishing);
        // The first feedbacks row must be the real message, so the blank attempt stored nothing.
        Map<String, Object> row = server().store.table("feedbacks").get(0);
        assertEquals("1", row.get("uid"));
        assertEquals("接单提醒不够及时", row.get("content"));
    }

    @Test
    public void downloadsANewerVersionWithProgress() throws Exception {
        UpdateActivity update = open(R.id.rl_set_update, UpdateActivity.class);
        View button = update.findViewById(R.id.btn_update);
        // The update button appears only once the version check has found a newer version.
        waitFor(() -> button.getVisibility() == View.VISIBLE);
        assertTrue(text(update, R.id.tv_new_version).startsWith("发现新版本：V1.1.0"));
        click(button);
        waitFor(() -> "下载完成".equals(text(update, R.id.tv_progress)));
        assertEquals(100, ((ProgressBar) update.findViewById(R.id.pb_update)).getProgress());
        // The download is saved in the app's files directory as engineer-1.1.0.apk, and it must be
        // 40000 bytes whose first 18 bytes spell the file name itself.
        byte[] file = Files.readAllBytes(new File(update.getFilesDir(), "engineer-1.1.0.apk").toPath());
        assertEquals(40000, file.length);
        assertTrue(new String(file, 0, 18, StandardCharsets.UTF_8).equals("engineer-1.1.0.apk"));
    }

    @Test
    public void saysTheAppIsCurrentWhenNoNewerVersion() throws Exception {
        // Removing the entry at index 1 of the versions table leaves no newer version, so the
        // check ends with the up-to-date toast and the button stays hidden.
        server().store.table("versions").remove(1);
        UpdateActivity update = start(UpdateActivity.class);
        waitForToast("已是最新版本");
        assertEquals(View.GONE, update.findViewById(R.id.btn_update).getVisibility());
    }

    @Test
    public void opensTheAboutPageAndRetriesWhenItFails() {
        WebViewActivity web = open(R.id.rl_set_about, WebViewActivity.class);
        assertEquals("关于我们", text(web, R.id.title_text));
        WebView webView = web.findViewById(R.id.mWebView);
        // The about row loads agreement 7 from the test server.
        assertEquals(server().url() + "/supplyanddemand/display/agreement?id=7", shadowOf(webView).getLastLoadedUrl());

        // Calls the page's WebViewClient directly with a main-frame request and a null error, as a
        // failed page load would.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, new MainFrame(), null);
        assertEquals(View.VISIBLE, web.findViewById(R.id.layout_show_no_network_view).getVisibility());
        // Tapping tvTip retries: the no-network view is hidden again and the web view is shown.
        click(web.findViewById(R.id.tvTip));
        assertEquals(View.GONE, web.findViewById(R.id.layout_show_no_network_view).getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void logsOutAfterConfirming() throws Exception {
        // A stored login token makes its clearing on logout visible.
        server().store.user("1").put("logintoken", "t1");
        SetActivity set = start(SetActivity.class);
        click(set.findViewById(R.id.tv_set_exit));
        // Logout first asks for confirmation, and the dialog's positive button confirms it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(set::isFinishing);
        // Logging out clears the local login state and the server-side token, then opens the login
        // screen.
        assertFalse(GlobalInfo.isLogin());
        assertEquals("", server().store.user("1").get("logintoken"));
        next(LoginActivity.class);
    }

    /** A failed load of the page itself. */
    private static class MainFrame implements WebResourceRequest {
        public Uri getUrl() { return Uri.EMPTY; }
        /**
         * Only isForMainFrame returns true, so the error concerns the page itself rather than a
         * sub-resource; the other members return plain fixed values.
         */
        public boolean isForMainFrame() { return true; }
        public boolean isRedirect() { return false; }
        public boolean hasGesture() { return false; }
        public String getMethod() { return "GET"; }
        public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
    }
}
