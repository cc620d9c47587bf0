/*
 * Tests the demand, service and shop order screens. Each is a ViewPager of tabs whose fragments
 * list orders from the store's demandorders, serviceorders and goodsorders tables. A screen is
 * opened by route as user 1, a tab is shown and awaited with tab, and rows are read by adapter
 * position. Actions on a detail or confirm screen reach the list only when returnTo hands its
 * result back, after which the list reloads. Orders are found in the store by ordernum, and copies
 * are added to exercise paging.
 */
package com.lanritia.lxkj.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanritia.lxkj.mine.ui.LogisticsActivity;
import com.lanritia.lxkj.mine.ui.OrderDemandActivity;
import com.lanritia.lxkj.mine.ui.OrderDemandDetailsActivity;
import com.lanritia.lxkj.mine.ui.OrderOkActivity;
import com.lanritia.lxkj.mine.ui.OrderServiceActivity;
import com.lanritia.lxkj.mine.ui.OrderServiceDetailsActivity;
import com.lanritia.lxkj.mine.ui.OrderShopActivity;
import com.lanritia.lxkj.mine.ui.OrderShopDetailsActivity;
import com.lanritia.lxkj.mine.ui.fragment.OrderDemandFragment;
import com.lanritia.lxkj.mine.ui.fragment.OrderShopFragment;
import com.lanritia.lxkj.test.AppTest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The demand, service and shop order screens, from the mine tab's routes, against the server stand-in.
 */
public class OrderTest extends AppTest {

    private static <T extends Activity> T open(String route, Class<T> type) {
        // Logs in, navigates by ARouter route and picks up the started activity with next.
        loginAs("1");
        ARouter.getInstance().build(route).navigation();
        return next(type);
    }

    /** Shows the tab and waits for its list (rows, or the empty view). */
    private static RecyclerView tab(Activity activity, int index) throws Exception {
        ViewPager pager = activity.findViewById(R.id.vp_order);
        pager.setCurrentItem(index);
        // instantiateItem returns the fragment already made for that index, so its view and list
        // are the ones being shown.
        final View page = ((Fragment) pager.getAdapter().instantiateItem(pager, index)).getView();
        final RecyclerView list = page.findViewById(R.id.rv_recycle);
        // A tab counts as loaded once it has rows or shows its empty view; either one ends the
        // wait.
        waitFor(() -> list.getChildCount() > 0 || page.findViewById(R.id.rl_null).getVisibility() == View.VISIBLE);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static Intent nextIntent() {
        // Peeks without removing the intent, so next can still start the activity and the intent
        // stays at hand for returnTo.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Hands the finished screen's result to the list's screen, as Android does on return. */
    private static void returnTo(Activity list, Intent started, Activity done) throws Exception {
        // The result is known only once the finished screen is finishing. It is passed to the list
        // screen with the original intent and no data.
        waitFor(done::isFinishing);
        shadowOf(list).receiveResult(started, shadowOf(done).getResultCode(), null);
    }

    private static boolean empty(RecyclerView list) {
        // The empty view is looked up from the list's grandparent, which holds both the list and
        // rl_null.
        return ((View) list.getParent().getParent()).findViewById(R.id.rl_null).getVisibility() == View.VISIBLE;
    }

    private static Map<String, Object> order(String table, String ordernum) {
        // Returns null once the order has been deleted from the table.
        return server().store.find(table, "ordernum", ordernum);
    }

    @Test
    public void demandOrdersAreListedByStateAndPaged() throws Exception {
        // Ten copies of the completed order get ordernums 20261216300 to 20261216309. The
        // completed tab then holds 11 orders (the seeded one plus ten), and its first page shows
        // 10 rows. The all tab reaches 16 after load-more: a first page of 10 and a second of 6.
        for (int i = 0; i < 10; i++) {
            Map<String, Object> copy = new LinkedHashMap<>(order("demandorders", "20261216003"));
            copy.put("ordernum", "2026121630" + i);
            server().store.table("demandorders").add(copy);
        }
        OrderDemandActivity activity = open("/mine/order/demand", OrderDemandActivity.class);
        ViewPager pager = activity.findViewById(R.id.vp_order);
        // There are eight tabs; the tests below use 1 as cancelled, 2 as unpaid, 3 as in service,
        // 4 as waiting and 6 as completed.
        assertEquals(8, pager.getAdapter().getCount());
        RecyclerView all = tab(activity, 0);
        waitFor(() -> all.getAdapter().getItemCount() == 10);
        assertEquals("订单编号：D2026120014", text(row(all, 0), R.id.tv_order));
        OrderDemandFragment first = (OrderDemandFragment) pager.getAdapter().instantiateItem(pager, 0);
        // Calling onLoadmore directly asks for the next page, as a pull-up would.
        first.onLoadmore((RefreshLayout) first.getView().findViewById(R.id.srl_recycle));
        waitFor(() -> all.getAdapter().getItemCount() == 16);

        RecyclerView completed = tab(activity, 6);
        waitFor(() -> completed.getAdapter().getItemCount() == 10);
        assertEquals("已完成", text(row(completed, 0), R.id.tv_state));
    }

    @Test
    public void demandRowButtonsFollowTheState() throws Exception {
        // jdtime is set one hour ahead, in the form yyyy-MM-dd HH:mm:ss. After the looper runs for
        // one second, the unpaid row's countdown reads 00:59:xx.
        String soon = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 3600000));
        order("demandorders", "D2026120014").put("jdtime", soon);
        OrderDemandActivity activity = open("/mine/order/demand", OrderDemandActivity.class);
        View cancelled = row(tab(activity, 1), 0);
        // Each state shows only its own buttons: delete for cancelled and completed, the tip for
        // unpaid, and confirm for in service. The waiting row hides the whole button area.
        assertTrue(shown(cancelled, R.id.tv_del) && !shown(cancelled, R.id.tv_ok) && !shown(cancelled, R.id.tv_tip));
        View unpaid = row(tab(activity, 2), 0);
        assertTrue(shown(unpaid, R.id.tv_tip) && !shown(unpaid, R.id.tv_ok) && !shown(unpaid, R.id.tv_del));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(text(unpaid, R.id.countdownView).startsWith("00:59:"));
        View inService = row(tab(activity, 3), 0);
        assertTrue(shown(inService, R.id.tv_ok) && !shown(inService, R.id.tv_del) && !shown(inService, R.id.tv_tip));
        View waiting = row(tab(activity, 4), 0);
        assertTrue(!shown(waiting, R.id.rl_line) && !shown(waiting, R.id.rl_di));
        View completed = row(tab(activity, 6), 0);
        assertTrue(shown(completed, R.id.tv_del) && !shown(completed, R.id.tv_ok));
    }

    @Test
    public void demandDetailShowsTheOrderAndDeletesIt() throws Exception {
        OrderDemandActivity activity = open("/mine/order/demand", OrderDemandActivity.class);
        RecyclerView completed = tab(activity, 6);
        click(row(completed, 0));
        // The intent is peeked before next starts the detail, so returnTo can pass it back later.
        Intent started = nextIntent();
        OrderDemandDetailsActivity detail = next(OrderDemandDetailsActivity.class);
        waitFor(() -> "已完成".equals(text(detail.getWindow().getDecorView(), R.id.tv_state)));
        assertEquals("电脑网络", text(detail.getWindow().getDecorView(), R.id.tv_industrys));
        RecyclerView images = detail.findViewById(R.id.rv_describeimage);
        // The order has two description images, and tapping one opens BGAPhotoPreviewActivity.
        waitFor(() -> images.getChildCount() == 2);
        click(images.getChildAt(1));
        assertEquals("cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Delete finishes the detail. Once its result reaches the list, the order is gone from the
        // store and the completed tab reloads empty.
        click(detail.findViewById(R.id.tv_del));
        returnTo(activity, started, detail);
        assertNull(order("demandorders", "20261216003"));
        waitFor(() -> empty(completed));
    }

    @Test
    public void confirmingADemandOrderUploadsTwoPhotos() throws Exception {
        OrderDemandActivity activity = open("/mine/order/demand", OrderDemandActivity.class);
        RecyclerView inService = tab(activity, 3);
        click(row(inService, 0).findViewById(R.id.tv_ok));
        Intent started = nextIntent();
        OrderOkActivity ok = next(OrderOkActivity.class);
        click(ok.findViewById(R.id.tv_release));
        // Confirming without photos is refused with a toast, because both images are needed.
        waitForToast("请上传两张完工照片");
        ViewGroup loading = ok.findViewById(android.R.id.content);
        int[] images = {R.id.iv_image1, R.id.iv_image2};
        for (int i = 0; i < 2; i++) {
            click(ok.findViewById(images[i]));
            // getNextStartedActivity takes the picker's request, so each pass answers its own
            // picker. The file name is not checked here, so createTempFile is enough.
            Intent picker = shadowOf(ok).getNextStartedActivity();
            assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
            File photo = File.createTempFile("photo", ".jpg");
            Files.write(photo.toPath(), new byte[]{1, 2, 3});
            ArrayList<String> paths = new ArrayList<>();
            paths.add(photo.getPath());
            shadowOf(ok).receiveResult(picker, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, paths));
            // Waits until the content frame has a single child again before the next image or the
            // confirm.
            waitFor(() -> loading.getChildCount() == 1);
        }
        click(ok.findViewById(R.id.tv_release));
        returnTo(activity, started, ok);
        Map<String, Object> confirmed = order("demandorders", "20261216001");
        // Confirm sets state 6 and stores both uploaded paths joined by commas, so splitting gives
        // two.
        assertEquals("6", confirmed.get("state"));
        assertEquals(2, String.valueOf(confirmed.get("confirmimages")).split(",").length);
        waitFor(() -> empty(inService));
    }

    @Test
    public void serviceOrdersConfirmFromTheListAndDeleteFromTheDetail() throws Exception {
        OrderServiceActivity activity = open("/mine/order/service", OrderServiceActivity.class);
        assertEquals(8, ((ViewPager) activity.findViewById(R.id.vp_order)).getAdapter().getCount());
        RecyclerView inService = tab(activity, 3);
        View row = row(inService, 0);
        assertEquals("订单编号：20261215101", text(row, R.id.tv_order));
        // Service orders are confirmed from the row itself, with no confirm screen. The row leaves
        // the in-service tab and the stored state becomes 3.
        click(row.findViewById(R.id.tv_ok));
        waitFor(() -> empty(inService));
        assertEquals("3", order("serviceorders", "20261215101").get("state"));

        RecyclerView completed = tab(activity, 6);
        click(row(completed, 0));
        Intent started = nextIntent();
        OrderServiceDetailsActivity detail = next(OrderServiceDetailsActivity.class);
        waitFor(() -> "已完成".equals(text(detail.getWindow().getDecorView(), R.id.tv_state)));
        // Deletes from the completed order's detail, with the result handed back through returnTo
        // as for the demand detail.
        click(detail.findViewById(R.id.tv_del));
        returnTo(activity, started, detail);
        assertNull(order("serviceorders", "20261215102"));
        waitFor(() -> empty(completed));
    }

    @Test
    public void shopOrdersShowLogisticsAndConfirmReceipt() throws Exception {
        OrderShopActivity activity = open("/mine/order/shop", OrderShopActivity.class);
        RecyclerView receiving = tab(activity, 2);
        View row = row(receiving, 0);
        // Logistics on the row opens LogisticsActivity with the goods name, the carrier and three
        // tracking steps; row 2 is the last step.
        click(row.findViewById(R.id.tv_logistics));
        LogisticsActivity logistics = next(LogisticsActivity.class);
        assertEquals("万用表", text(logistics.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("承运公司：顺丰速运", text(logistics.getWindow().getDecorView(), R.id.tv_company));
        RecyclerView steps = logistics.findViewById(R.id.rv_recycle);
        waitFor(() -> steps.getChildCount() == 3);
        assertEquals("【北京】快件正在派送中", text(steps.getChildAt(2), R.id.tv_content));

        click(row);
        Intent started = nextIntent();
        OrderShopDetailsActivity detail = next(OrderShopDetailsActivity.class);
        waitFor(() -> "待收货".equals(text(detail.getWindow().getDecorView(), R.id.tv_orderStates)));
        click(detail.findViewById(R.id.tv_logistics));
        // The detail's logistics button passes the tracking number as the logisticsnum extra.
        assertEquals("SF1000000001", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getStringExtra("logisticsnum"));
        // Confirming receipt sets the goods order's state to 2, and the receiving tab empties
        // after the result returns.
        click(detail.findViewById(R.id.tv_ok));
        returnTo(activity, started, detail);
        assertEquals("2", order("goodsorders", "20261210201").get("state"));
        waitFor(() -> empty(receiving));
    }

    @Test
    public void serviceAndShopRowButtonsFollowTheState() throws Exception {
        OrderServiceActivity services = open("/mine/order/service", OrderServiceActivity.class);
        // The waiting tab hides the button area. A cancelled service order shows delete but not
        // confirm, both in the list and in its detail.
        assertTrue(!shown(row(tab(services, 1), 0), R.id.rl_line));
        View cancelled = row(tab(services, 2), 0);
        assertTrue(shown(cancelled, R.id.tv_del) && !shown(cancelled, R.id.tv_ok));
        click(cancelled);
        OrderServiceDetailsActivity detail = next(OrderServiceDetailsActivity.class);
        waitFor(() -> "已取消".equals(text(detail.getWindow().getDecorView(), R.id.tv_state)));
        View buttons = detail.getWindow().getDecorView();
        assertTrue(shown(buttons, R.id.tv_del) && !shown(buttons, R.id.tv_ok));
        View inService = row(tab(services, 3), 0);
        assertTrue(shown(inService, R.id.tv_ok) && !shown(inService, R.id.tv_del));

        OrderShopActivity shop = open("/mine/order/shop", OrderShopActivity.class);
        // Shop orders have four tabs. The receiving row offers logistics and confirm, and the
        // completed row offers only delete, which removes it straight from the list.
        assertEquals(4, ((ViewPager) shop.findViewById(R.id.vp_order)).getAdapter().getCount());
        assertTrue(!shown(row(tab(shop, 1), 0), R.id.rl_line));
        View receiving = row(tab(shop, 2), 0);
        assertTrue(shown(receiving, R.id.tv_logistics) && shown(receiving, R.id.tv_ok) && !shown(receiving, R.id.tv_del));
        RecyclerView completed = tab(shop, 3);
        View done = row(completed, 0);
        assertTrue(shown(done, R.id.tv_del) && !shown(done, R.id.tv_logistics) && !shown(done, R.id.tv_ok));
        click(done.findViewById(R.id.tv_del));
        waitFor(() -> empty(completed));
        assertNull(order("goodsorders", "20261210202"));
    }

    /**
     * The shop orders' tabs: a reused row after a delete, each tab's state after the screen is
     * recreated (as on rotation), and a load-more asked twice before its reply.
     */
    @Test
    public void shopOrderTabsKeepTheirRowsStateAndPages() throws Exception {
        loginAs("1");
        ARouter.getInstance().build("/mine/order/shop").navigation();
        // The activity is built through a controller from the intent ARouter started, so the test
        // can recreate it later.
        ActivityController<OrderShopActivity> controller = Robolectric.buildActivity(OrderShopActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        RecyclerView all = tab(controller.get(), 0);
        // Deleting row 1 of three moves the next order into position 1. That row must show 待发货
        // with all three buttons hidden, so nothing from the deleted row is carried over.
        click(row(all, 1).findViewById(R.id.tv_del));
        waitFor(() -> all.getAdapter().getItemCount() == 2 && all.findViewHolderForAdapterPosition(1) != null);
        View waiting = row(all, 1);
        assertEquals("待发货", text(waiting, R.id.tv_state));
        assertTrue(!shown(waiting, R.id.tv_del) && !shown(waiting, R.id.tv_logistics) && !shown(waiting, R.id.tv_ok));

        // Ten copies of order 20261210203 bring tab 1 to 11 orders: a first page of 10 and one on
        // the second page.
        for (int i = 0; i < 10; i++) {
            Map<String, Object> copy = new LinkedHashMap<>(order("goodsorders", "20261210203"));
            copy.put("ordernum", "2026121030" + i);
            server().store.table("goodsorders").add(copy);
        }
        // After recreation each tab loads again. Tab 0 still starts with the receiving order, and
        // tab 1 gets its own first page.
        controller.recreate();
        assertEquals("待收货", text(row(tab(controller.get(), 0), 0), R.id.tv_state));
        RecyclerView pending = tab(controller.get(), 1);
        waitFor(() -> pending.getAdapter().getItemCount() == 10);
        ViewPager pager = controller.get().findViewById(R.id.vp_order);
        OrderShopFragment fragment = (OrderShopFragment) pager.getAdapter().instantiateItem(pager, 1);
        RefreshLayout layout = fragment.getView().findViewById(R.id.srl_recycle);
        // Two load-more calls are made before any reply. The count must end at 11, so the second
        // call may not add the same page again. The sleep and idle give a late second reply time
        // to arrive before the count is read.
        fragment.onLoadmore(layout);
        fragment.onLoadmore(layout);
        waitFor(() -> pending.getAdapter().getItemCount() > 10);
        Thread.sleep(500);
        idle();
        assertEquals(11, pending.getAdapter().getItemCount());
    }
}
