/*
 * Opens the message screen by its route as user 1. It checks the three rows, what each row type
 * opens, clearing all messages, and the empty view after a refresh.
 */
package com.lanritia.lxkj.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanritia.lxkj.main.ui.activity.WebViewActivity;
import com.lanritia.lxkj.mine.ui.MsgActivity;
import com.lanritia.lxkj.mine.ui.OrderDemandDetailsActivity;
import com.lanritia.lxkj.test.AppTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages: the list, opening one by its type, clearing all.
 */
public class MsgTest extends AppTest {

    private static RecyclerView list(android.app.Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // measure(0, 0) passes unspecified specs, and layout then gives a 1080 by 1920 frame so
        // child views exist for the rows. The helper runs inside each wait, so the child count
        // reflects the latest data.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void messagesOpenByTypeAndClear() throws Exception {
        loginAs("1");
        ARouter.getInstance().build("/mine/message").navigation();
        MsgActivity msg = next(MsgActivity.class);
        waitFor(() -> list(msg, R.id.rv_recycle).getChildCount() == 3);
        RecyclerView rows = list(msg, R.id.rv_recycle);
        assertEquals("订单通知", text(rows.getChildAt(1), R.id.tv_title));

        // Row 2 opens a web page, and row 1 opens the detail of the demand order it names.
        click(rows.getChildAt(2));
        WebView page = next(WebViewActivity.class).findViewById(R.id.mWebView);
        assertEquals(server().url() + "/supplyanddemand/display/agreement?id=5", shadowOf(page).getLastLoadedUrl());
        click(rows.getChildAt(1));
        OrderDemandDetailsActivity order = next(OrderDemandDetailsActivity.class);
        waitFor(() -> "D2026120014".equals(text(order, R.id.tv_ordernum)));
        assertEquals("赵女士", text(order, R.id.tv_name));

        // tv_right clears every message: the list empties and the store keeps no notices for uid
        // 1.
        click(msg.findViewById(R.id.tv_right));
        waitFor(() -> list(msg, R.id.rv_recycle).getChildCount() == 0);
        assertTrue(server().store.where("notices", "uid", "1").isEmpty());
    }

    @Test
    public void refreshWithNoMessagesLeftShowsAnEmptyList() throws Exception {
        loginAs("1");
        ARouter.getInstance().build("/mine/message").navigation();
        MsgActivity msg = next(MsgActivity.class);
        waitFor(() -> list(msg, R.id.rv_recycle).getChildCount() == 3);
        // Emptying the table before a refresh makes the reply empty, which must show rl_null and
        // leave no rows.
        server().store.table("notices").clear();
        ((SmartRefreshLayout) msg.findViewById(R.id.srl_recycle)).autoRefresh();
        waitFor(() -> msg.findViewById(R.id.rl_null).getVisibility() == View.VISIBLE);
        assertEquals(0, list(msg, R.id.rv_recycle).getChildCount());
    }
}
