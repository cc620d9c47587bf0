/*
 * Drives the main screen's order hall as users 1 and 2 at set coordinates: the nearby order list
 * and its paging, the empty view, the wait for the location permission, grabbing an order with and
 * without verification, the full-text and city screens, and the unread-message badge. hall sets
 * the location, logs in and starts MainActivity; listed then waits until the list has rows or
 * shows its empty view, since the orders arrive asynchronously. The row helpers idle the looper
 * before looking a holder up by adapter position. Assertions read the views as well as the server
 * store's demandorders and notices tables.
 */
package com.lanritia.lxkj.main;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.lanritia.lxkj.common.http.GlobalInfo;
import com.lanritia.lxkj.main.frag.HallFragment;
import com.lanritia.lxkj.main.ui.activity.CityActivity;
import com.lanritia.lxkj.main.ui.activity.ContentActivity;
import com.lanritia.lxkj.main.ui.activity.MainActivity;
import com.lanritia.lxkj.mine.ui.AuthenticationActivity;
import com.lanritia.lxkj.mine.ui.MsgActivity;
import com.lanritia.lxkj.mine.ui.OrderDemandActivity;
import com.lanritia.lxkj.mine.ui.OrderDemandDetailsActivity;
import com.lanritia.lxkj.test.AppTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HallTest extends AppTest {

    /** Opens the main screen of a logged-in user on a device at a place, and waits for the hall's list. */
    private static MainActivity hall(String uid, double lat, double lng) throws Exception {
        // The location is set before the screen starts; at these default coordinates the first
        // order is 222m away, and at 23.1291, 113.2644 no order is near.
        locateAt(lat, lng);
        loginAs(uid);
        return listed(start(MainActivity.class));
    }

    private static MainActivity hall(String uid) throws Exception {
        return hall(uid, 31.2304, 121.4737);
    }

    private static MainActivity listed(MainActivity main) throws Exception {
        // rv_hall is null until the hall is created, which waits on the location permission, so
        // the view is checked before its adapter; either a non-empty list or a visible empty view
        // ends the wait.
        waitFor(() -> main.findViewById(R.id.rv_hall) != null
                && (list(main).getAdapter().getItemCount() > 0 || main.findViewById(R.id.rl_null).getVisibility() == View.VISIBLE));
        return main;
    }

    private static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.rv_hall);
    }

    private static View row(MainActivity main, int position, int id) {
        // Idling first runs pending adapter updates and layout, so that a holder exists for the
        // position being looked up.
        idle();
        return list(main).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String rowText(MainActivity main, int position, int id) {
        return ((TextView) row(main, position, id)).getText().toString();
    }

    private static Map<String, Object> order(String ordernum) {
        return server().store.find("demandorders", "ordernum", ordernum);
    }

    private static AlertDialog alert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the given
     * string, or null if none; it finds a dialog button by its text.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void hallListsNearbyOrdersPagesAndShowsTickerAndCounts() throws Exception {
        MainActivity main = hall("1");
        // 12 open orders are near, the nearest first; the far one and the grabbed one are not listed
        assertEquals(10, list(main).getAdapter().getItemCount());
        assertEquals("订单编号：D2026120001", rowText(main, 0, R.id.tv_order));
        assertEquals("酬金：￥150.00", rowText(main, 0, R.id.tv_price));
        assertEquals("222m", rowText(main, 0, R.id.tv_distance));
        // The count badge shows all 12 near orders, not just the 10 on the first page.
        assertEquals("12", text(main.getWindow().getDecorView(), R.id.tv_main_count));
        // the ticker has the focus, so that its tips scroll
        assertTrue(main.findViewById(R.id.tv_horn).isFocused());
        assertEquals("张师傅刚刚抢到了一个家电维修订单         平台新增水电安装订单，快来抢单         完善实名认证后即可抢单",
                text(main.getWindow().getDecorView(), R.id.tv_horn));
        TextView msgCount = main.findViewById(R.id.tv_msg_count);
        assertEquals(View.VISIBLE, msgCount.getVisibility());
        // User 1 has two unread notices, so the badge is visible and reads 2.
        assertEquals("2", msgCount.getText().toString());

        HallFragment fragment = (HallFragment) main.getSupportFragmentManager().getFragments().get(0);
        SmartRefreshLayout srl = main.findViewById(R.id.srl_hall);
        // The first load-more brings the last 2 orders, giving 12; the second finds nothing more
        // and the count stays at 12.
        fragment.onLoadmore(srl);
        waitFor(() -> list(main).getAdapter().getItemCount() == 12);
        fragment.onLoadmore(srl);
        idle();
        assertEquals(12, list(main).getAdapter().getItemCount());

        // the images of a row open the photo preview at the tapped one
        RecyclerView images = (RecyclerView) row(main, 0, R.id.rv_image);
        // The row's nested image list needs its own layout pass before a holder can be taken;
        // position 1 is the second image.
        idle();
        click(images.findViewHolderForAdapterPosition(1).itemView);
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BGAPhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
    }

    @Test
    public void repliesAfterTheMainScreenIsGoneAreDropped() throws Exception {
        locateAt(31.2304, 121.4737);
        loginAs("1");
        // The controller is kept so the activity can be paused, stopped and destroyed while the
        // refresh is still being answered.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = listed(controller.get());
        RecyclerView list = list(main);
        // the device has moved where no order is near, and the user leaves while the hall refreshes
        SPUtils.getInstance("location").put("lat", "23.1291");
        SPUtils.getInstance("location").put("lng", "113.2644");
        ((HallFragment) main.getSupportFragmentManager().getFragments().get(0)).onRefresh(main.findViewById(R.id.srl_hall));
        controller.pause().stop().destroy();
        // The wait holds the RecyclerView taken before destroy; the empty reply then leaves it
        // with no rows.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void hallShowsTheEmptyViewWhenNoOrderIsNear() throws Exception {
        // No order is near these coordinates, so the empty view shows and the count badge is
        // hidden rather than showing 0.
        MainActivity main = hall("1", 23.1291, 113.2644);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_null).getVisibility());
        assertEquals(0, list(main).getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.tv_main_count).getVisibility());
    }

    @Test
    public void hallWaitsForTheAnswerToTheLocationRequest() throws Exception {
        // The application grants this permission before each test, so it is withdrawn here to make
        // MainActivity ask for it and hold back the hall.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locateAt(31.2304, 121.4737);
        loginAs("1");
        MainActivity main = start(MainActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // No hall list exists until the request has been answered.
        assertNull(main.findViewById(R.id.rv_hall));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The answer is given by granting the permission and calling onRequestPermissionsResult by
        // hand with the request's own code and permissions.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        listed(main);
        assertEquals("222m", rowText(main, 0, R.id.tv_distance));
        // Once allowed, the device location is stored as strings under lat and lng in the location
        // SPUtils store.
        assertEquals("31.2304", SPUtils.getInstance("location").getString("lat"));
        assertEquals("121.4737", SPUtils.getInstance("location").getString("lng"));
    }

    @Test
    public void verifiedUserGrabsAnOrderAfterConfirming() throws Exception {
        MainActivity main = hall("1");
        // A grab tap by a verified user asks for confirmation, with yes and no buttons, before
        // anything is sent.
        click(row(main, 0, R.id.tv_ok));
        AlertDialog confirm = alert();
        assertEquals("是", confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("否", confirm.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitForToast("抢单成功！");
        // The grab sets the order's engineerid to user 1, its state to 4 and jdlatitude to the
        // device's latitude.
        assertEquals("1", order("D2026120001").get("engineerid"));
        assertEquals("4", order("D2026120001").get("state"));
        assertEquals("31.2304", order("D2026120001").get("jdlatitude"));

        // the hall refreshes without the grabbed order
        waitFor(() -> "11".equals(text(main.getWindow().getDecorView(), R.id.tv_main_count)));
        waitFor(() -> rowText(main, 0, R.id.tv_order).endsWith("D2026120002"));

        // A second dialog follows the grab; its button, found by text, closes it and opens the
        // order list.
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        click(find(done.getWindow().getDecorView(), "查看订单"));
        assertFalse(done.isShowing());
        next(OrderDemandActivity.class);
        // The detail screen is started directly with the order number as orderId and shows that
        // number once loaded.
        OrderDemandDetailsActivity detail = start(OrderDemandDetailsActivity.class,
                new Intent(main, OrderDemandDetailsActivity.class).putExtra("orderId", "D2026120001"));
        waitFor(() -> "D2026120001".equals(text(detail, R.id.tv_ordernum)));
    }

    @Test
    public void unverifiedUsersAreSentToTheAuthenticationInstead() throws Exception {
        // User 2 is not verified, so the grab tap offers the authentication screen instead of the
        // confirmation.
        MainActivity main = hall("2");
        click(row(main, 0, R.id.tv_ok));
        AlertDialog dialog = alert();
        assertEquals("实名认证", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("请通过实名认证后，再进行抢单！",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(dialog.isShowing());
        next(AuthenticationActivity.class);

        // With isauth 3 the tap still offers authentication; the no button closes that dialog.
        server().store.user("2").put("isauth", "3");
        main = hall("2");
        click(row(main, 0, R.id.tv_ok));
        assertEquals("实名认证", alert().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        click(alert().getButton(DialogInterface.BUTTON_NEGATIVE));

        // With isauth 1 the tap gives only a toast and no dialog, which the unchanged latest
        // dialog shows.
        server().store.user("2").put("isauth", "1");
        main = hall("2");
        Dialog before = ShadowDialog.getLatestDialog();
        click(row(main, 0, R.id.tv_ok));
        assertEquals("审核中！", ShadowToast.getTextOfLatestToast());
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void orderTextOpensInFull() throws Exception {
        MainActivity main = hall("1");
        // Tapping the row's text opens ContentActivity with the order's full describes field.
        click(row(main, 0, R.id.tv_content));
        ContentActivity content = next(ContentActivity.class);
        assertEquals(order("D2026120001").get("describes"), text(content.getWindow().getDecorView(), R.id.tv_content));
    }

    @Test
    public void pickedCityIsStoredShownAndReturned() throws Exception {
        MainActivity main = hall("1");
        click(main.findViewById(R.id.tv_city));
        CityActivity city = next(CityActivity.class);
        RecyclerView cities = city.findViewById(R.id.rv_city);
        // The city list holds 4 entries; the one at position 1 has cid 2.
        waitFor(() -> cities.getAdapter().getItemCount() == 4);
        idle();
        click(cities.findViewHolderForAdapterPosition(1).itemView);

        assertTrue(city.isFinishing());
        // The picker finishes with result code 1 and returns cid and city, also stores both in
        // GlobalInfo and the city store, and the hall then shows the name.
        assertEquals(1, shadowOf(city).getResultCode());
        Intent result = shadowOf(city).getResultIntent();
        assertEquals("2", result.getStringExtra("cid"));
        assertEquals("北京市", result.getStringExtra("city"));
        assertEquals("2", GlobalInfo.getCid());
        assertEquals("北京市", SPUtils.getInstance("city").getString("cityName"));
        assertEquals("北京市", text(main.getWindow().getDecorView(), R.id.tv_city));
    }

    @Test
    public void unreadCountIsHiddenBelowOneAndCappedAbove99() throws Exception {
        MainActivity main = hall("2");
        // Waiting for the ticker lets the hall's startup replies arrive before the badge is
        // checked; user 2 has no unread notices, so the badge is hidden.
        waitFor(() -> !text(main.getWindow().getDecorView(), R.id.tv_horn).isEmpty());
        assertEquals(View.GONE, main.findViewById(R.id.tv_msg_count).getVisibility());

        // 100 unread notices for user 2 are more than 99, so the badge reads 99+.
        for (int i = 0; i < 100; i++) {
            Map<String, Object> notice = new LinkedHashMap<>();
            notice.put("uid", "2");
            notice.put("isread", "0");
            server().store.table("notices").add(notice);
        }
        MainActivity again = hall("2");
        TextView count = again.findViewById(R.id.tv_msg_count);
        waitFor(() -> count.getVisibility() == View.VISIBLE);
        assertEquals("99+", count.getText().toString());
        // The message icon opens the message list.
        click(again.findViewById(R.id.iv_msg));
        next(MsgActivity.class);
    }
}
