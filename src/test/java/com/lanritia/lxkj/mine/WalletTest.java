/*
 * Robolectric tests of the wallet screens reached from the main screen's mine tab: the profit
 * page, withdrawal and the points page, checked against the seeded data of user 1. Each test calls
 * fromMineTab to log in, open MainActivity and tap an entry, then takes the activity that tap
 * started with next. Lists are filled by server replies that arrive on another thread, so the
 * tests poll with waitFor until the adapters hold the expected row counts. Only after that do they
 * read fields or assert.
 */
package com.lanritia.lxkj.mine;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanritia.lxkj.main.ui.activity.MainActivity;
import com.lanritia.lxkj.mine.ui.CashActivity;
import com.lanritia.lxkj.mine.ui.IntegralActivity;
import com.lanritia.lxkj.mine.ui.ProfitActivity;
import com.lanritia.lxkj.mine.ui.fragment.ProfitFragment;
import com.lanritia.lxkj.test.AppTest;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class WalletTest extends AppTest {

    static <T extends View> T view(android.app.Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The rows shown by each page of the activity's pager, in page order. */
    static RecyclerView list(android.support.v4.app.FragmentActivity activity, int page) {
        // This relies on the fragment manager listing the pager's fragments in page order. A page
        // index past the end throws, and a fragment whose view is not yet created gives a
        // NullPointerException.
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        return pages.get(page).getView().findViewById(R.id.rv_recycle);
    }

    static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Logged in as user 1, taps the mine tab's entry with that id. */
    static void fromMineTab(int entry) {
        // The session must be stored before MainActivity starts, so the activity comes up logged
        // in.
        loginAs("1");
        MainActivity main = start(MainActivity.class);
        // click idles the main looper, so the mine tab is showing before the entry is looked up.
        click(view(main, R.id.tv_main_mine));
        click(view(main, entry));
    }

    @Test
    public void profitShowsTheBalancesAndTheRecordsByTab() throws Exception {
        fromMineTab(R.id.ll_mine_profit);
        ProfitActivity profit = next(ProfitActivity.class);
        assertEquals("320.00", text(profit, R.id.tv_integral));
        assertEquals("我的收入\n￥120.00", text(profit, R.id.tv_type1));
        assertEquals("我的提现\n￥50.00", text(profit, R.id.tv_type3));

        // The size check comes first and short-circuits, so list() never indexes a page that does
        // not exist yet.
        waitFor(() -> profit.getSupportFragmentManager().getFragments().size() == 3
                && rows(list(profit, 0)) == 10 && rows(list(profit, 1)) == 1 && rows(list(profit, 2)) == 1);
        ProfitFragment income = (ProfitFragment) profit.getSupportFragmentManager().getFragments().get(0);
        // This calls the load-more handler directly with the refresh layout, instead of a swipe.
        // One more reply row turns the income page's 10 rows into 11.
        income.onLoadmore(income.getView().findViewById(R.id.srl_recycle));
        waitFor(() -> rows(list(profit, 0)) == 11);

        // The tab strip's first child holds one view per tab. Tapping index 1 should move the
        // white highlight from tv_type1 to tv_type2.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) view(profit, R.id.stl_profit)).getChildAt(0);
        click(tabs.getChildAt(1));
        assertEquals(profit.getResources().getColor(R.color.white), ((TextView) view(profit, R.id.tv_type2)).getCurrentTextColor());
        assertEquals(profit.getResources().getColor(R.color.gray_33), ((TextView) view(profit, R.id.tv_type1)).getCurrentTextColor());
    }

    @Test
    public void withdrawsUpToTheBalance() throws Exception {
        fromMineTab(R.id.ll_mine_profit);
        click(view(next(ProfitActivity.class), R.id.tv_cash));
        CashActivity cash = next(CashActivity.class);
        waitFor(() -> "张明".equals(text(cash, R.id.et_name)) && rows(list(cash, 0)) == 1);
        assertEquals("13800000001", text(cash, R.id.et_account));

        click(view(cash, R.id.tv_submit));
        // The replies may arrive out of order, so each toast is awaited rather than read at once.
        // Empty input is rejected first, then 320.01, which exceeds the 320.00 balance; 100
        // passes.
        waitForToast("请输入提现金额");
        ((TextView) view(cash, R.id.et_money)).setText("320.01");
        click(view(cash, R.id.tv_submit));
        waitForToast("提现金额不能大于余额");
        ((TextView) view(cash, R.id.et_money)).setText("100");
        click(view(cash, R.id.tv_submit));
        waitForToast("提现申请已提交");

        // The server's own state shows the effect: balance 320.00 − 100 = 220.00, and balance3
        // 50.00 + 100 = 150.00.
        Map<String, Object> user = server().store.user("1");
        assertEquals("220.00", user.get("balance"));
        assertEquals("150.00", user.get("balance3"));
        // The new withdrawal adds a row (1 → 2), and the balance label refreshes to the new
        // figure.
        waitFor(() -> rows(list(cash, 0)) == 2);
        assertEquals("可提现余额：￥220.00", text(cash, R.id.tv_balance));
    }

    @Test
    public void pointsShowTheTotalAndTheRecordsByType() throws Exception {
        fromMineTab(R.id.ll_mine_integral);
        IntegralActivity points = next(IntegralActivity.class);
        assertEquals("800", text(points, R.id.tv_integral));
        waitFor(() -> points.getSupportFragmentManager().getFragments().size() == 3
                && rows(list(points, 0)) == 3 && rows(list(points, 1)) == 2 && rows(list(points, 2)) == 1);
    }
}
