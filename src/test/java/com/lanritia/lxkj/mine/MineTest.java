/*
 * Drives the mine tab of MainActivity, and the screens it opens, against the test server's store;
 * its user rows are edited to change what the next reply returns. Each test logs in, starts or
 * navigates to a screen, and waits for replies before asserting on views, GlobalInfo and the
 * stored rows. Started activities are checked by taking intents off the application's queue one at
 * a time, so the assertions must follow the order of the clicks. Image pickers and option dialogs
 * are answered by hand through pickImage and pickOption.
 */
package com.lanritia.lxkj.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanritia.lxkj.common.http.GlobalInfo;
import com.lanritia.lxkj.main.ui.activity.MainActivity;
import com.lanritia.lxkj.main.ui.activity.ShopActivity;
import com.lanritia.lxkj.main.ui.activity.WebViewActivity;
import com.lanritia.lxkj.mine.ui.AddressListActivity;
import com.lanritia.lxkj.mine.ui.AuthenticationActivity;
import com.lanritia.lxkj.mine.ui.HelpActivity;
import com.lanritia.lxkj.mine.ui.IntegralActivity;
import com.lanritia.lxkj.mine.ui.MySkillActivity;
import com.lanritia.lxkj.mine.ui.OrderDemandActivity;
import com.lanritia.lxkj.mine.ui.OrderServiceActivity;
import com.lanritia.lxkj.mine.ui.OrderShopActivity;
import com.lanritia.lxkj.mine.ui.PerfectInfoActivity;
import com.lanritia.lxkj.mine.ui.ProfitActivity;
import com.lanritia.lxkj.mine.ui.QiandaoActivity;
import com.lanritia.lxkj.mine.ui.RecommendActivity;
import com.lanritia.lxkj.mine.ui.ServiceActivity;
import com.lanritia.lxkj.mine.ui.SetActivity;
import com.lanritia.lxkj.mine.ui.UpdatePhoneActivity;
import com.lanritia.lxkj.test.AppTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine tab and the profile, phone, authentication and help screens it opens.
 */
public class MineTest extends AppTest {

    private static <T extends View> T view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static MainActivity mineTab(String uid) {
        // Logs in before MainActivity starts, then switches to the mine tab by clicking its entry.
        loginAs(uid);
        MainActivity main = start(MainActivity.class);
        click(view(main, R.id.tv_main_mine));
        return main;
    }

    /** Pulls the tab down, again every 3 s, until the condition holds. */
    private static void pullUntil(SmartRefreshLayout refresh, Callable<Boolean> condition) throws Exception {
        // A one-element array lets the lambda record the time of the last pull. It starts at 0, so
        // the first check pulls at once. After that a new pull starts only when more than 3000 ms
        // have passed, while the condition is checked on every call. A slow reply is therefore not
        // cut off by a stream of refreshes.
        long[] pulled = {0};
        waitFor(() -> {
            if (System.currentTimeMillis() - pulled[0] > 3000) {
                refresh.autoRefresh();
                pulled[0] = System.currentTimeMillis();
            }
            return condition.call();
        });
    }

    /** Asserts that the app started that activity last, without starting it. */
    private static void assertStarted(Class<?> type) {
        // getNextStartedActivity removes the intent from the queue, so each call checks the next
        // activity in start order. If nothing was started, the intent is null and the call fails.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    /** Answers the image picker the activity opened with a new file of that name. */
    private static void pickImage(Activity activity, String name) throws Exception {
        // Takes the picker request off the activity's queue and checks that it went to
        // MultiImageSelectorActivity.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), request.intent.getComponent().getClassName());
        // A fresh temp directory keeps the file name exactly as given; createTempFile would add
        // characters. The tests rely on this when they check that a stored path ends with the
        // name. The three bytes only make the file non-empty.
        File file = new File(Files.createTempDirectory("pick").toFile(), name);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        // Delivers RESULT_OK with the path list under EXTRA_RESULT, as the picker would. idle then
        // lets the activity's handling of the result run.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, paths));
        idle();
    }

    /** Chooses the row at position in the open option picker and confirms it. */
    private static void pickOption(int position) {
        // Uses the most recent dialog and takes the first ListView found in its window. It clicks
        // the row, passing its position as both position and id, then presses the button whose
        // text is OK.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class, null);
        list.performItemClick(null, position, position);
        click(find(dialog.getWindow().getDecorView(), TextView.class, "OK"));
    }

    private static <T extends View> T find(View root, Class<T> type, String text) {
        // Searches depth-first from root in child order, and a null text matches any view of the
        // type. When text is given, type must be TextView or a subclass, because root is cast to
        // TextView. Returns null if nothing matches.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void mineTabShowsTheRefreshedProfileAndOpensItsScreens() throws Exception {
        // Sets the nickname in user 1's row before the tab loads, so the name shown proves it came
        // from the reply.
        server().store.user("1").put("nickname", "张师傅");
        MainActivity main = mineTab("1");
        waitFor(() -> "张师傅".equals(text(main, R.id.tv_mine_name)));
        // The reply updates GlobalInfo as well as the view.
        assertEquals("张师傅", GlobalInfo.getNickName());
        assertEquals("好评5.0", text(main, R.id.tv_mine_hp));
        assertEquals("邀请码：ZM8001", text(main, R.id.tv_mine_qrCode));
        waitFor(() -> "客服电话：4008001234".equals(text(main, R.id.tv_phone)));

        // After the row changes, a pull to refresh must replace the shown name; pullUntil repeats
        // the pull until it does.
        server().store.user("1").put("nickname", "王工");
        pullUntil(view(main, R.id.srl_mine), () -> "王工".equals(text(main, R.id.tv_mine_name)));

        // Tapping the phone number opens the dialer with ACTION_DIAL and a tel: URI rather than
        // placing a call.
        click(view(main, R.id.tv_phone));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());

        // Copy puts the invitation code, without its label, on the clipboard and shows a toast.
        click(view(main, R.id.tv_mine_copy));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ZM8001", clipboard.getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());

        click(view(main, R.id.cl_info));
        assertStarted(PerfectInfoActivity.class);
        click(view(main, R.id.ll_mine_help));
        assertStarted(HelpActivity.class);
        // entries and screens are parallel arrays of 12: entries[i] must open screens[i], so
        // iv_share opens SetActivity. A new entry needs its screen at the same index.
        int[] entries = {R.id.iv_share, R.id.ll_mine_order_demand, R.id.ll_mine_order_service,
                R.id.ll_mine_order_integral, R.id.rl_mine_sign_in, R.id.rl_mine_shop, R.id.ll_mine_profit,
                R.id.ll_mine_integral, R.id.ll_mine_recommend, R.id.ll_mine_address, R.id.ll_mine_study,
                R.id.ll_mine_service};
        Class<?>[] screens = {SetActivity.class, OrderDemandActivity.class, OrderServiceActivity.class,
                OrderShopActivity.class, QiandaoActivity.class, ShopActivity.class, ProfitActivity.class,
                IntegralActivity.class, RecommendActivity.class, AddressListActivity.class, MySkillActivity.class,
                ServiceActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(view(main, entries[i]));
            assertStarted(screens[i]);
        }
    }

    @Test
    public void authEntryFollowsTheAuthState() throws Exception {
        server().store.user("2").put("nickname", "李师傅");
        MainActivity main = mineTab("2");
        waitFor(() -> "李师傅".equals(text(main, R.id.tv_mine_name)));
        SmartRefreshLayout refresh = view(main, R.id.srl_mine);
        // each state differs from the one before, so each wait is for its own refresh's reply
        for (String state : new String[]{"1", "2", "3", "0"}) {
            // Setting isauth and then waiting on GlobalInfo makes sure the click below sees the
            // new state.
            server().store.user("2").put("isauth", state);
            pullUntil(refresh, () -> state.equals(GlobalInfo.getIsauth()));
            // Cleared so the toast read below can only come from this click.
            ShadowToast.reset();
            click(view(main, R.id.ll_mine_authentication));
            // States 1 and 2 only show a toast. States 3 and 0 open AuthenticationActivity, whose
            // intent assertStarted takes off the queue.
            if ("1".equals(state)) {
                assertEquals("审核中", ShadowToast.getTextOfLatestToast());
            } else if ("2".equals(state)) {
                assertEquals("您已是认证工程师如需修改行业信息请到个人资料修改", ShadowToast.getTextOfLatestToast());
            } else {
                assertStarted(AuthenticationActivity.class);
            }
            // The two toast states must also start no activity at all.
            if ("1".equals(state) || "2".equals(state)) {
                assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            }
        }
    }

    @Test
    public void editsTheProfileWithANewHeadImage() throws Exception {
        MainActivity main = mineTab("1");
        click(view(main, R.id.cl_info));
        PerfectInfoActivity info = next(PerfectInfoActivity.class);
        // User 1's stored profile fills the form, including the nickname and the bound phone.
        assertEquals("张工", text(info, R.id.et_nickName));
        assertEquals("13800000001", text(info, R.id.et_phone));

        click(view(info, R.id.rl_head));
        pickImage(info, "head.png");
        // The upload must finish, shown by its toast, before submit, so that the new icon path
        // goes with the form.
        waitForToast("上传成功");
        type(info, R.id.et_nickName, "张大工");
        click(view(info, R.id.rl_sex));
        // Row 1 of the sex picker is 女, and it is written into et_sex.
        pickOption(1);
        assertEquals("女", text(info, R.id.et_sex));
        type(info, R.id.et_name, "张大明");
        click(view(info, R.id.btn_submit));
        // Finishing marks that the save reply came back. The store and GlobalInfo must both hold
        // the new values.
        waitFor(info::isFinishing);

        Map<String, Object> user = server().store.user("1");
        assertEquals("张大工", user.get("nickname"));
        assertEquals("女", user.get("sex"));
        assertEquals("张大明", user.get("realname"));
        // The stored icon keeps the picked file's name, because pickImage does not rename it.
        assertTrue(String.valueOf(user.get("icon")).endsWith("head.png"));
        assertEquals("张大工", GlobalInfo.getNickName());
        assertEquals(user.get("icon"), GlobalInfo.getHeadImg());
        assertEquals("张大明", GlobalInfo.getRealname());
    }

    @Test
    public void changesTheBoundPhoneWithBothCodes() throws Exception {
        loginAs("1");
        PerfectInfoActivity info = start(PerfectInfoActivity.class);
        click(view(info, R.id.rl_phone));
        UpdatePhoneActivity phone = next(UpdatePhoneActivity.class);
        assertEquals("13800000001", text(phone, R.id.tv_old_mobile));
        View submit = view(phone, R.id.btn_submit);

        click(view(phone, R.id.tv_old_getCode));
        // Each code request is awaited in the store, where lastCode reads the code issued for that
        // number.
        waitFor(() -> server().store.lastCode("13800000001") != null);
        type(phone, R.id.et_new_mobile, "13900000009");
        click(view(phone, R.id.tv_new_getCode));
        waitFor(() -> server().store.lastCode("13900000009") != null);
        type(phone, R.id.et_old_yzm, server().store.lastCode("13800000001"));
        // Submit is enabled only when both codes are typed, and a 10-digit new number disables it
        // again, as checked below.
        assertFalse(submit.isEnabled());
        type(phone, R.id.et_new_yzm, "000000");
        assertTrue(submit.isEnabled());
        type(phone, R.id.et_new_mobile, "1390000000");
        assertFalse(submit.isEnabled());
        type(phone, R.id.et_new_mobile, "13900000009");

        // A made-up new code passes the button check, but the server rejects it with a toast; the
        // real code then lets the change through.
        click(submit);
        waitForToast("新手机验证码错误");
        type(phone, R.id.et_new_yzm, server().store.lastCode("13900000009"));
        click(submit);
        waitFor(phone::isFinishing);
        // The stored phone and GlobalInfo both move to the new number.
        assertEquals("13900000009", server().store.user("1").get("phone"));
        assertEquals("13900000009", GlobalInfo.getPhone());
    }

    @Test
    public void submitsTheAuthenticationForReview() throws Exception {
        MainActivity main = mineTab("2");
        click(view(main, R.id.ll_mine_authentication));
        AuthenticationActivity auth = next(AuthenticationActivity.class);
        // With nothing uploaded, the first check to fail is the ID card pair.
        click(view(auth, R.id.btn_submit));
        assertEquals("请上传身份证正反面", ShadowToast.getTextOfLatestToast());

        int[] images = {R.id.iv_idcard1, R.id.iv_idcard2, R.id.iv_qualifications};
        for (int i = 0; i < images.length; i++) {
            // The expected count is taken before the click, so each wait ends on exactly one new
            // toast, the upload's own, for each of the three images.
            int uploaded = ShadowToast.shownToastCount() + 1;
            click(view(auth, images[i]));
            pickImage(auth, "card" + i + ".png");
            waitFor(() -> ShadowToast.shownToastCount() == uploaded);
        }
        click(view(auth, R.id.btn_submit));
        assertEquals("请选择所在行业", ShadowToast.getTextOfLatestToast());
        click(view(auth, R.id.rl_industry));
        // Row 1 of the industry picker is 电脑网络, which is stored as inid 2.
        pickOption(1);
        assertEquals("电脑网络", text(auth, R.id.tv_industry));
        type(auth, R.id.et_workingyears, "5");
        type(auth, R.id.et_age, "30");
        click(view(auth, R.id.btn_submit));
        waitFor(auth::isFinishing);

        Map<String, Object> user = server().store.user("2");
        // Submitting sets isauth 1 in both the store and GlobalInfo. Each image lands in its own
        // field by pick order: card1 in idcard2 and card2 in qualifications.
        assertEquals("1", user.get("isauth"));
        assertEquals("2", user.get("inid"));
        assertTrue(String.valueOf(user.get("idcard2")).endsWith("card1.png"));
        assertTrue(String.valueOf(user.get("qualifications")).endsWith("card2.png"));
        assertEquals("1", GlobalInfo.getIsauth());
    }

    @Test
    public void helpListOpensTheAnswer() throws Exception {
        MainActivity main = mineTab("1");
        click(view(main, R.id.ll_mine_help));
        HelpActivity help = next(HelpActivity.class);
        RecyclerView list = view(help, R.id.rv_help);
        // The server returns three help items. The list is measured and laid out here so
        // getChildAt returns row views, each of which is itself a TextView.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("如何接单？", ((TextView) list.getChildAt(0)).getText().toString());

        // The answer opens in WebViewActivity, titled with the question and loading the help page
        // for the item's id.
        click(list.getChildAt(0));
        WebViewActivity answer = next(WebViewActivity.class);
        assertEquals("如何接单？", text(answer, R.id.title_text));
        WebView web = view(answer, R.id.mWebView);
        assertEquals(server().url() + "/supplyanddemand/display/help?id=21", shadowOf(web).getLastLoadedUrl());
    }
}
