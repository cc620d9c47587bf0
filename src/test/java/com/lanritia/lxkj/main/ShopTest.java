/*
 * Drives the shop flow under Robolectric against the server reached through server(): the goods
 * list, a goods detail, the exchange screen, and the pay screen with its pay-password dialog.
 * Tests seed or change rows through server().store, click views, wait for screen text, toasts or
 * started activities, and then read the store to check what the app sent. The helpers chain
 * together: loginWithPayPassword seeds user 1, exchange opens the exchange screen through the
 * router, payScreen confirms a money order so the server creates it, and placed reads that newest
 * order back.
 */
package com.lanritia.lxkj.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanritia.lxkj.common.utils.MD5Utils;
import com.lanritia.lxkj.common.view.PayPwdDialog;
import com.lanritia.lxkj.login.ui.ResetActivity;
import com.lanritia.lxkj.main.ui.activity.MainActivity;
import com.lanritia.lxkj.main.ui.activity.PayActivity;
import com.lanritia.lxkj.main.ui.activity.ProductDetailsActivity;
import com.lanritia.lxkj.main.ui.activity.ShopActivity;
import com.lanritia.lxkj.mine.ui.AddressListActivity;
import com.lanritia.lxkj.mine.ui.OrderPayActivity;
import com.lanritia.lxkj.mine.ui.SetPayPwdActivity;
import com.lanritia.lxkj.payment.PayStandIn;
import com.lanritia.lxkj.test.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopTest extends AppTest {

    /**
     * Toast that a finished exchange ends with, whether it was paid with points only or with the
     * balance; tests wait for it before reading the store.
     */
    private static final String PAID = "兑换成功，平台会在7日内寄出商品！";

    /** The view of that type (and text, unless null) under the root. */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        // The root is checked before its children, so the first match in depth-first order wins;
        // with a non-null text the match is cast to TextView, so text may only be given for
        // TextView types.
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
        // Null when nothing in the tree matches; callers use the result at once.
        return null;
    }

    /** Types the password into the pay password dialog the screen opened and taps the button. */
    private static void payPassword(String password, String button) throws Exception {
        // The dialog only opens after a server round trip, so this polls until the newest dialog
        // is a showing PayPwdDialog instead of reading it right after the click.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayPwdDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // The first EditText in the dialog is the password field, and the button is found by its
        // label, which is either the confirm text or the forgot-password text.
        find(root, EditText.class, null).setText(password);
        click(find(root, TextView.class, button));
    }

    /** Logs user 1 in with a pay password (123456) and a default address (1). */
    private static void loginWithPayPassword() {
        // The password is stored as its MD5 hash, so the plain 123456 typed into the dialog must
        // hash to it; addressid 1 makes the exchange screen preload that address.
        server().store.user("1").put("paypassword", MD5Utils.MD5("123456"));
        server().store.user("1").put("addressid", "1");
        loginAs("1");
    }

    /** Opens the exchange screen for a seeded goods, as its details screen does. */
    private static OrderPayActivity exchange(String goodsId, String name, String points, String money) {
        // Passes the same extras that the details screen sends: goodsPrice carries the points and
        // goodsPrice1 the money, both as strings.
        ARouter.getInstance().build("/mine/order/pay").withString("goodsId", goodsId).withString("goodsImage", "")
                .withString("goodsName", name).withString("goodsPrice", points).withString("goodsPrice1", money)
                .navigation();
        return next(OrderPayActivity.class);
    }

    /** Exchanges the goods with money (the toolbox, 99.50 + 300 points) and opens its pay screen. */
    private static PayActivity payScreen() throws Exception {
        loginWithPayPassword();
        click(exchange("2", "工具箱", "300", "99.50").findViewById(R.id.tv_ok));
        // Confirming sends the order to the server first and starts the pay screen only when the
        // server answers, so this waits for a started activity before next claims it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(PayActivity.class);
    }

    /** The shop order placed last (the server keeps the newest first). */
    private static Map<String, Object> placed() {
        // Index 0 is the newest row, so this must be read right after the order under test is
        // placed.
        return server().store.table("goodsorders").get(0);
    }

    @Test
    public void shopListsTheGoodsAndADetailOpensTheExchange() throws Exception {
        loginAs("1");
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_main_mine));
        click(main.findViewById(R.id.rl_mine_shop));
        ShopActivity shop = next(ShopActivity.class);
        RecyclerView goods = shop.findViewById(R.id.rv_shop);
        // Three goods are seeded; waiting until position 1 has a holder makes sure that row is
        // laid out before it is clicked.
        waitFor(() -> goods.getAdapter().getItemCount() == 3 && goods.findViewHolderForAdapterPosition(1) != null);
        assertEquals("200积分", ((TextView) goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_shop_price)).getText().toString());

        click(goods.findViewHolderForAdapterPosition(1).itemView);
        ProductDetailsActivity details = next(ProductDetailsActivity.class);
        waitFor(() -> "工具箱".equals(text(details, R.id.tv_name)));
        // The detail shows the money with two decimals while the exchange screen shows 99.5, so
        // the two expected strings differ.
        assertEquals("￥99.50+300积分", text(details, R.id.tv_price));
        click(details.findViewById(R.id.tv_exchange));
        OrderPayActivity order = next(OrderPayActivity.class);
        assertEquals("工具箱", text(order, R.id.tv_product_name));
        assertEquals("￥99.5+300积分", text(order, R.id.tv_total));
    }

    @Test
    public void exchangeForPointsSendsThePickedAddressAndPaysWithThePayPassword() throws Exception {
        loginWithPayPassword();
        OrderPayActivity order = exchange("1", "保温杯", "200", "0");
        // For a points-only price the address row shows, and it fills from the user's default
        // address once that has loaded.
        assertEquals(View.VISIBLE, order.findViewById(R.id.rl_address).getVisibility());
        waitFor(() -> "北京市北京市东城区景山前街4号".equals(text(order, R.id.tv_address)));

        click(order.findViewById(R.id.rl_address));
        // The address row starts the list for a result with type 1, the pick mode that finishes
        // with result code 2 and an addressId extra.
        ShadowActivity.IntentForResult pick = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(AddressListActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(1, pick.intent.getIntExtra("type", 0));
        shadowOf(order).receiveResult(pick.intent, 2, new Intent().putExtra("addressId", "2"));
        waitFor(() -> "上海市上海市浦东新区世纪大道1号".equals(text(order, R.id.tv_address)));
        // tv_add raises the quantity to 2, so the total becomes 2 × 200 = 400 points.
        click(order.findViewById(R.id.tv_add));
        assertEquals("400积分", text(order, R.id.tv_total));

        click(order.findViewById(R.id.tv_ok));
        payPassword("123456", "确定");
        waitForToast(PAID);
        Map<String, Object> placed = placed();
        // The order carries the picked address 2 and is marked paid; the 400 points leave the user
        // with 400, and the two units leave 28 in stock.
        assertEquals("2", placed.get("addressid"));
        assertEquals("1", placed.get("paystate"));
        assertEquals("400", server().store.user("1").get("integrals"));
        assertEquals("28", server().store.find("goods", "goodsid", "1").get("goodsstock"));
    }

    @Test
    public void exchangeNeedsEnoughPointsAndAPayPassword() throws Exception {
        // 100 points cannot cover the 200-point price, so confirming stops with a toast before any
        // dialog opens.
        server().store.user("1").put("integrals", "100");
        loginAs("1");
        click(exchange("1", "保温杯", "200", "0").findViewById(R.id.tv_ok));
        waitForToast("积分不足，无法兑换！");

        server().store.user("1").put("integrals", "800");
        // With a paypassword of 0, logging in again picks up the changed user row, and confirming
        // then opens the set-password screen.
        server().store.user("1").put("paypassword", "0");
        loginAs("1");
        // Counting the orders before and after the click shows that no order is created when the
        // user is sent to set a password.
        int orders = server().store.table("goodsorders").size();
        click(exchange("1", "保温杯", "200", "0").findViewById(R.id.tv_ok));
        next(SetPayPwdActivity.class);
        assertEquals(orders, server().store.table("goodsorders").size());
    }

    @Test
    public void payWithTheBalance() throws Exception {
        PayActivity pay = payScreen();
        // The pay screen shows only the money part of the order, 99.5, not the points.
        assertEquals("99.5", text(pay, R.id.tv_price));
        click(pay.findViewById(R.id.ll_balance));
        click(pay.findViewById(R.id.btn_pay));
        // A wrong password is refused with a toast and the screen stays open, so the same button
        // can be pressed again.
        payPassword("111111", "确定");
        waitForToast("支付密码错误");
        click(pay.findViewById(R.id.btn_pay));
        payPassword("123456", "确定");
        waitForToast(PAID);
        assertTrue(pay.isFinishing());
        Map<String, Object> user = server().store.user("1");
        // The balance falls from 320.00 by 99.50 to 220.50, and the 300 points of the price leave
        // 500.
        assertEquals("220.50", user.get("balance"));
        assertEquals("249.50", user.get("balance2"));
        assertEquals("500", user.get("integrals"));
    }

    @Test
    public void paymentRefusedWithoutEnoughBalanceOrPoints() throws Exception {
        PayActivity pay = payScreen();
        // The balance is changed after the pay screen opened and still takes effect when paying:
        // 99.49 is one cent short of 99.50.
        server().store.user("1").put("balance", "99.49");
        click(pay.findViewById(R.id.ll_balance));
        click(pay.findViewById(R.id.btn_pay));
        payPassword("123456", "确定");
        waitForToast("余额不足");

        server().store.user("1").put("balance", "320.00");
        // The balance is restored so it covers the money, but 299 points are one short of the 300
        // the order needs, so the points check alone refuses it.
        server().store.user("1").put("integrals", "299");
        click(pay.findViewById(R.id.btn_pay));
        payPassword("123456", "确定");
        waitForToast("积分不足");
        // Both refusals leave the order unpaid.
        assertEquals("0", placed().get("paystate"));

        click(pay.findViewById(R.id.btn_pay));
        // An empty password with the forgot-password button leads to the reset screen instead of a
        // payment.
        payPassword("", "忘记密码？");
        next(ResetActivity.class);
    }

    @Test
    public void backLeavesThePayScreen() throws Exception {
        // Opens the pay screen straight through its route with an order number and an amount and
        // no order in the store; back must still close it.
        ARouter.getInstance().build("/main/pay").withString("orderNum", "G1").withString("orderMoney", "99.5").navigation();
        PayActivity pay = next(PayActivity.class);
        click(pay.findViewById(R.id.ll_back));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void weChatAndAlipayHandTheServersOrderToThePaymentWhichStaysUnpaid() throws Exception {
        PayActivity weChat = payScreen();
        // With no channel picked, the pay button uses the WECHAT channel, and the screen finishes
        // once it has handed the order over.
        click(weChat.findViewById(R.id.btn_pay));
        waitFor(weChat::isFinishing);
        assertEquals(PayStandIn.WECHAT, PayStandIn.lastChannel);
        String ordernum = String.valueOf(placed().get("ordernum"));
        // The handed-over string comes from the server, so it carries the stored order number and
        // the money with two decimals.
        assertEquals("ordernum=" + ordernum + "&money=99.50", PayStandIn.lastOrder);

        // Reopens the pay screen for the same order number to try the ALIPAY channel on it.
        ARouter.getInstance().build("/main/pay").withString("orderNum", ordernum).withString("orderMoney", "99.5").navigation();
        PayActivity aliPay = next(PayActivity.class);
        click(aliPay.findViewById(R.id.ll_aliPay));
        click(aliPay.findViewById(R.id.btn_pay));
        waitFor(aliPay::isFinishing);
        assertEquals(PayStandIn.ALIPAY, PayStandIn.lastChannel);
        // Neither channel marks the order paid or touches the 320.00 balance in the store.
        assertEquals("0", placed().get("paystate"));
        assertEquals("320.00", server().store.user("1").get("balance"));
    }
}
