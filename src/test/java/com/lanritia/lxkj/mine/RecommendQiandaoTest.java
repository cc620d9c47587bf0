/*
 * Exercises the referral lists and the daily sign-in screen of a logged-in user against the test
 * server behind AppTest, driving real activities through taps, typing and ARouter routes and
 * polling with waitFor until asynchronous results land. Sign-in tests first seed rows into the
 * server's "clocks" table. They then check the streak label, the toasts, the number of stored
 * clocks and the calendar models read by reflection from QiandaoActivity. The calendar index of
 * today is derived with DateUtil, whose month-edge behaviour the last test pins with fixed
 * February 2026 dates.
 */
package com.lanritia.lxkj.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanritia.lxkj.common.utils.DateUtil;
import com.lanritia.lxkj.common.utils.SignDateModel;
import com.lanritia.lxkj.main.ui.activity.WebViewActivity;
import com.lanritia.lxkj.mine.ui.QiandaoActivity;
import com.lanritia.lxkj.mine.ui.RecommendActivity;
import com.lanritia.lxkj.login.ui.RegisterActivity;
import com.lanritia.lxkj.test.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Referrals and the daily sign-in.
 */
public class RecommendQiandaoTest extends AppTest {

    private static RecyclerView list(android.app.Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Measures with a zero spec, then lays the list out at 1080 by 1920, so the RecyclerView
        // has bounds and creates child views for the rows that fit without a real window.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void referralsListUsersAndEngineersAndShowTheRules() throws Exception {
        // Registering a new account with the invitation code comes first, because the engineer
        // list below expects a second entry whose joining date is today.
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.et_register_mobile, "13900000007");
        click(register.findViewById(R.id.tv_register_getCode));
        // The code request is asynchronous, so the test polls the server store until a code exists
        // for this number, then types that code.
        waitFor(() -> server().store.lastCode("13900000007") != null);
        type(register, R.id.et_register_yzm, server().store.lastCode("13900000007"));
        type(register, R.id.et_register_pwd, "abcdef");
        type(register, R.id.et_ok_pwd, "abcdef");
        type(register, R.id.et_register_invitation, "ZM8001");
        click(register.findViewById(R.id.iv_isSelect));
        click(register.findViewById(R.id.btn_register));
        waitFor(register::isFinishing);
        // The referral lists checked from here on are those of user 1.
        loginAs("1");
        ARouter.getInstance().build("/mine/recommend").navigation();
        RecommendActivity recommend = next(RecommendActivity.class);
        // The users fragment is the activity's first fragment; it is laid out again on each poll
        // so rows bound after the data arrives become children, and exactly one referred user is
        // expected.
        waitFor(() -> {
            RecyclerView users = (RecyclerView) recommend.getSupportFragmentManager().getFragments().get(0)
                    .getView().findViewById(R.id.rv_recycle);
            users.layout(0, 0, 1080, 1920);
            return users.getChildCount() == 1 && "王女士".equals(text(users.getChildAt(0), R.id.tv_name));
        });
        ((android.support.v4.view.ViewPager) recommend.findViewById(R.id.vp_recommend)).setCurrentItem(1);
        // Two engineers are expected: the first with the seeded name, the second with today's date
        // formatted as yyyy-MM-dd.
        waitFor(() -> {
            RecyclerView engineers = (RecyclerView) recommend.getSupportFragmentManager().getFragments().get(1)
                    .getView().findViewById(R.id.rv_recycle);
            engineers.layout(0, 0, 1080, 1920);
            return engineers.getChildCount() == 2 && "李工".equals(text(engineers.getChildAt(0), R.id.tv_name))
                    // the engineer registered in the app shows the day of joining
                    && new SimpleDateFormat("yyyy-MM-dd").format(new Date()).equals(text(engineers.getChildAt(1), R.id.tv_time));
        });
        // tv_right opens the rules page, whose web view must load the agreement with id 9 from the
        // test server.
        click(recommend.findViewById(R.id.tv_right));
        WebView page = next(WebViewActivity.class).findViewById(R.id.mWebView);
        assertEquals(server().url() + "/supplyanddemand/display/agreement?id=9", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void signsInOnceADay() throws Exception {
        loginAs("1");
        // Seeds a clock for yesterday only: before today's sign-in the label reads a streak of 0
        // days, and after it yesterday plus today give 2.
        Map<String, Object> yesterday = new LinkedHashMap<>();
        yesterday.put("uid", "1");
        yesterday.put("date", new SimpleDateFormat("yyyy-MM-dd").format(DateUtil.getDateForLastDay(1, new Date())));
        server().store.table("clocks").add(yesterday);
        ARouter.getInstance().build("/mine/qiandao").navigation();
        QiandaoActivity qiandao = next(QiandaoActivity.class);
        TextView streak = qiandao.findViewById(R.id.tv_yiqiandao);
        waitFor(() -> "已连续签到0天".equals(streak.getText().toString()));

        click(qiandao.findViewById(R.id.tv_qiandao));
        waitFor(() -> "已连续签到2天".equals(streak.getText().toString()));
        assertEquals("签到成功！", ShadowToast.getTextOfLatestToast());
        // Day of the month of today, for example 10 on the tenth.
        int today = Integer.parseInt(new SimpleDateFormat("d").format(new Date()));
        List<SignDateModel> days = days(qiandao);
        // The weekday of the first of the month, counted 1 for Sunday as the last test shows,
        // minus 1 gives the leading empty cells; a month starting on a Wednesday gives 3, so day
        // 10 sits at index 3 + 10 - 1 = 12.
        int first = DateUtil.getCurrentDayOfWeek(DateUtil.getSupportBeginDayofMonth(new Date())) - 1;
        // Status 1 marks a signed day.
        assertEquals(1, days.get(first + today - 1).getStatus());

        // A second tap on the same day is refused with a toast, and the store still holds only two
        // clocks, yesterday's and today's.
        click(qiandao.findViewById(R.id.tv_qiandao));
        assertEquals("今日已签到!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server().store.where("clocks", "uid", "1").size());

        // The rules link on this screen loads agreement 8.
        click(qiandao.findViewById(R.id.tv_right));
        WebView page = next(WebViewActivity.class).findViewById(R.id.mWebView);
        assertEquals(server().url() + "/supplyanddemand/display/agreement?id=8", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void firstSignInOfAStreakIsRefusedAgainWithoutARequest() throws Exception {
        // Without a seeded clock this sign-in starts a new streak; the repeated tap must still be
        // refused, leaving a single stored clock.
        loginAs("1");
        ARouter.getInstance().build("/mine/qiandao").navigation();
        QiandaoActivity qiandao = next(QiandaoActivity.class);
        click(qiandao.findViewById(R.id.tv_qiandao));
        waitForToast("签到成功！");
        click(qiandao.findViewById(R.id.tv_qiandao));
        assertEquals("今日已签到!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server().store.where("clocks", "uid", "1").size());
    }

    /** After a sign-in the calendar's rows are bound again, reused ones too: each signed day keeps its mark. */
    @Test
    public void signedDaysKeepTheirMarkInAScrolledCalendar() throws Exception {
        // Every day of the current month except today gets a clock; day d lies d - 1 days after
        // the first, so day 1 uses the first itself.
        loginAs("1");
        int today = Integer.parseInt(new SimpleDateFormat("d").format(new Date()));
        Date first = DateUtil.getSupportBeginDayofMonth(new Date());
        for (int day = 1; day <= DateUtil.getCurrentMonthLastDay(); day++) {
            if (day != today) {
                Map<String, Object> clock = new LinkedHashMap<>();
                clock.put("uid", "1");
                clock.put("date", new SimpleDateFormat("yyyy-MM-dd").format(DateUtil.getDateForNextDay(day - 1, first)));
                server().store.table("clocks").add(clock);
            }
        }
        ARouter.getInstance().build("/mine/qiandao").navigation();
        QiandaoActivity qiandao = next(QiandaoActivity.class);
        List<SignDateModel> days = days(qiandao);
        // The streak label is filled once the sign-in data has loaded, and the grid is scrolled
        // only after that.
        waitFor(() -> text(qiandao, R.id.tv_yiqiandao).length() > 0);
        RecyclerView grid = qiandao.findViewById(R.id.rv_date);
        // Scrolling to the last cell moves earlier rows out, so the RecyclerView reuses their
        // views for later days.
        grid.scrollToPosition(days.size() - 1);
        idle();
        // The label before the sign-in is kept so the wait below can tell when the screen has been
        // refreshed.
        String streak = text(qiandao, R.id.tv_yiqiandao);
        click(qiandao.findViewById(R.id.tv_qiandao));
        // Same index rule as in signsInOnceADay: the leading empty cells plus today - 1.
        int index = DateUtil.getCurrentDayOfWeek(first) - 1 + today - 1;
        // the calendar is read again after the sign-in
        waitFor(() -> days.get(index).getStatus() == 1 && !streak.equals(text(qiandao, R.id.tv_yiqiandao)));
        idle();
        // getChildAdapterPosition maps each visible, possibly reused, view back to its model, and
        // every signed model's view must carry a background.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View day = grid.getChildAt(i);
            if (days.get(grid.getChildAdapterPosition(day)).getStatus() == 1) {
                assertNotNull(day.getBackground());
            }
        }
    }

    /**
     * Returns the list object that the private "models" field holds at call time; later reads of
     * its elements see updates only while the activity keeps changing this same list.
     */
    private static List<SignDateModel> days(QiandaoActivity qiandao) {
        return ReflectionHelpers.getField(qiandao, "models");
    }

    @Test
    public void calendarDatesAtTheMonthsEdges() throws Exception {
        // The fixed dates below fall in February 2026, which starts on a Sunday and has 28 days.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date firstOfFebruary = format.parse("2026-02-01 00:00");
        // The start of the month is midnight of the first, whatever the time of the given day.
        assertEquals(firstOfFebruary, DateUtil.getSupportBeginDayofMonth(format.parse("2026-02-28 15:30")));
        // Sunday counts as 1 and Saturday, the 28th, counts as 7.
        assertEquals(1, DateUtil.getCurrentDayOfWeek(firstOfFebruary));
        assertEquals(7, DateUtil.getCurrentDayOfWeek(format.parse("2026-02-28 15:30")));
        // One day back from the first of February crosses into January 31, and 28 days forward
        // lands on March 1.
        assertEquals(format.parse("2026-01-31 00:00"), DateUtil.getDateForLastDay(1, firstOfFebruary));
        assertEquals(format.parse("2026-03-01 00:00"), DateUtil.getDateForNextDay(28, firstOfFebruary));
    }
}
