/*
 * Binds the shop search, account record and agent adapters to real RecyclerViews filled from
 * replies parsed with Gson, then reads the text and visibility of each laid-out row. Rows exist
 * only after the list helper has measured and laid out the view; row then reads a bound row by its
 * adapter position.
 */
package com.lanritia.lxkj.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lanritia.lxkj.main.adapter.SearchShopAdapter;
import com.lanritia.lxkj.main.entity.CityShopListBean;
import com.lanritia.lxkj.mine.adapter.AccountRecordAdapter;
import com.lanritia.lxkj.mine.adapter.AgentAdapter;
import com.lanritia.lxkj.mine.entity.AccountRecordBean;
import com.lanritia.lxkj.mine.entity.AgentlistBean;
import com.lanritia.lxkj.test.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The row adapters no screen of the tree uses yet, each binding two rows of its reply.
 */
public class ListAdaptersTest extends AppTest {

    /** The adapter's rows, bound in a list as a screen shows them. */
    private static RecyclerView list(BaseQuickAdapter<?, ?> adapter) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        // Measuring at an exact 1080 by 1920 and then laying out makes the RecyclerView create and
        // bind holders for the rows that fit. Without the layout pass,
        // findViewHolderForAdapterPosition has nothing to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // Throws NullPointerException if the position has no bound holder, such as a row outside
        // the laid-out area.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void rowsShowDistanceSignAndAgentLabel() {
        Gson gson = new Gson();
        // Gson.fromJson on a string parses leniently, so the unquoted keys and single-quoted
        // values are read. Distance is in metres: 1534 is shown as 1.53km and 1000 as 1000m. The
        // address is shown with its markup tags stripped. auth 1 shows the certified badge and
        // auth 0 hides it.
        RecyclerView shops = list(new SearchShopAdapter(R.layout.item_search_shop, gson.fromJson(
                "{dataList:[{title:'明达维修',address:'<b>人民路</b>1号',distance:'1534',content:'家电',auth:'1'},"
                        + "{title:'李记',address:'南京路',distance:'1000',content:'水电',auth:'0'}]}",
                CityShopListBean.class).getDataList()));
        assertEquals("明达维修", text(row(shops, 0), R.id.tv_shop_name));
        assertEquals("人民路1号", text(row(shops, 0), R.id.tv_shop_address));
        assertEquals("1.53km", text(row(shops, 0), R.id.tv_shop_distance));
        assertEquals(View.VISIBLE, row(shops, 0).findViewById(R.id.iv_yirenzheng).getVisibility());
        assertEquals("1000m", text(row(shops, 1), R.id.tv_shop_distance));
        assertEquals(View.INVISIBLE, row(shops, 1).findViewById(R.id.iv_yirenzheng).getVisibility());
        // the row of the certified shop, bound again to the other (as when recycled), hides its badge
        ((SearchShopAdapter) shops.getAdapter()).onBindViewHolder((BaseViewHolder) shops.findViewHolderForAdapterPosition(0), 1);
        assertEquals(View.INVISIBLE, row(shops, 0).findViewById(R.id.iv_yirenzheng).getVisibility());

        RecyclerView records = list(new AccountRecordAdapter(R.layout.item_account_record, gson.fromJson(
                "{dataList:[{type:'0',title:'提现',createDate:'2026-12-01',amount:'50.00'},"
                        + "{type:'1',title:'订单收入',createDate:'2026-12-02',amount:'150.00'}]}",
                AccountRecordBean.class).getDataList()));
        assertEquals("提现", text(row(records, 0), R.id.tv_title));
        assertEquals("2026-12-01", text(row(records, 0), R.id.tv_date));
        // Type 0 puts a minus sign before the amount as given, and type 1 puts a plus sign.
        assertEquals("-50.00", text(row(records, 0), R.id.tv_money));
        assertEquals("+150.00", text(row(records, 1), R.id.tv_money));

        RecyclerView agents = list(new AgentAdapter(R.layout.item_agent, gson.fromJson(
                "{dataList:[{type:1,shopCount:'3',phone:'13800000001'},{type:2,name:'上海市',totalFee:'99.00'}]}",
                AgentlistBean.class).getDataList()));
        // Type 1 labels the row 省 and type 2 labels it 市. The first item has no name, so tv2 shows
        // "--".
        assertEquals("省", text(row(agents, 0), R.id.tv1));
        assertEquals("--", text(row(agents, 0), R.id.tv2));
        assertEquals("3", text(row(agents, 0), R.id.tv3));
        assertEquals("市", text(row(agents, 1), R.id.tv1));
        assertEquals("上海市", text(row(agents, 1), R.id.tv2));
        assertEquals("99.00", text(row(agents, 1), R.id.tv7));
    }
}
