/*
 * Covers the address list, the address edit screen and the map picker for user 1, whom every test
 * logs in first. The list opens through its router path or is started directly with a type extra:
 * type 1 on the list is pick mode, which returns an addressId with result code 2. On the edit
 * screen, type 1 adds a new address and type 2 with an addressId edits an existing one. Screens
 * hand results back with code 2, which tests feed to the caller through receiveResult, and the
 * store's addresses table and the user's addressid show what was saved.
 */
package com.lanritia.lxkj.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanritia.lxkj.mine.ui.AddressEditActivity;
import com.lanritia.lxkj.mine.ui.AddressListActivity;
import com.lanritia.lxkj.mine.ui.MapActivity;
import com.lanritia.lxkj.test.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends AppTest {

    @Before
    public void login() {
        loginAs("1");
    }

    private static int image(View row, int id) {
        // Returns the resource id the row's image drawable was created from, so tests can tell the
        // ok_on and ok_off marks apart.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The address list as the mine tab opens it, once its rows are in. */
    private static AddressListActivity openList(int rows) throws Exception {
        ARouter.getInstance().build("/mine/address").navigation();
        AddressListActivity list = next(AddressListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_recycle);
        // Waits for both the adapter count and the attached children, so that row can fetch
        // holders by position right afterwards.
        waitFor(() -> rv.getAdapter().getItemCount() == rows && rv.getChildCount() == rows);
        return list;
    }

    private static View row(Activity list, int position) {
        // Only works for rows that are laid out, which openList's wait ensures.
        return ((RecyclerView) list.findViewById(R.id.rv_recycle)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static Map<String, Object> address(String id) {
        return server().store.find("addresses", "addressid", id);
    }

    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void listMarksTheDefaultAndSetsAnother() throws Exception {
        // Address 2 is made the default, so at first only the second row shows ok_on.
        server().store.user("1").put("addressid", "2");
        AddressListActivity list = openList(2);
        assertEquals("张明", text(row(list, 0), R.id.tv_name));
        assertEquals("北京市北京市东城区景山前街4号", text(row(list, 0), R.id.tv_address));
        assertEquals(R.mipmap.ok_off, image(row(list, 0), R.id.iv_select));
        assertEquals(R.mipmap.ok_on, image(row(list, 1), R.id.iv_select));

        // Setting address 1 as the default moves the mark to row 0 and stores addressid 1, while
        // the address's detail stays as seeded.
        click(row(list, 0).findViewById(R.id.tv_select));
        waitFor(() -> image(row(list, 0), R.id.iv_select) == R.mipmap.ok_on);
        assertEquals(R.mipmap.ok_off, image(row(list, 1), R.id.iv_select));
        assertEquals("1", server().store.user("1").get("addressid"));
        assertEquals("景山前街4号", address("1").get("addressdetail"));
    }

    @Test
    public void pickModeReturnsTheTappedAddress() throws Exception {
        AddressListActivity list = start(AddressListActivity.class, new Intent().putExtra("type", 1));
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.rv_recycle)).getChildCount() == 2);
        click(row(list, 1));
        assertTrue(list.isFinishing());
        // Result code 2 with the tapped row's addressId is what the exchange screen in the shop
        // tests receives back.
        assertEquals(2, shadowOf(list).getResultCode());
        assertEquals("2", shadowOf(list).getResultIntent().getStringExtra("addressId"));
    }

    @Test
    public void addChecksEachFieldAndSavesTheTypedStreet() throws Exception {
        AddressListActivity list = openList(2);
        click(list.findViewById(R.id.tv_add));
        AddressEditActivity edit = next(AddressEditActivity.class);
        // Without a type the edit screen is in add mode: it shows the add title and no delete
        // button.
        assertEquals("新增常用地址", text(edit.getWindow().getDecorView(), R.id.title_text));
        assertEquals(View.GONE, edit.findViewById(R.id.tv_right).getVisibility());

        String[] hints = {"请输入联系人姓名", "请输入联系电话", "请选择所在地区"};
        int[] fields = {R.id.et_nickname, R.id.et_phone};
        // Each save with the next field empty shows that field's hint; after the first two hints
        // the test fills the name and then the phone, so the third save stops at the region.
        for (int i = 0; i < hints.length; i++) {
            click(edit.findViewById(R.id.tv_save));
            assertEquals(hints[i], ShadowToast.getTextOfLatestToast());
            if (i < fields.length) {
                type(edit, fields[i], i == 0 ? "王五" : "13900000003");
            }
        }
        click(edit.findViewById(R.id.ll_address));
        // Feeds a map result back by hand, and the region field joins the province, city and
        // district.
        shadowOf(edit).receiveResult(new Intent(edit, MapActivity.class), 2, new Intent().putExtra("province", "上海市")
                .putExtra("city", "上海市").putExtra("district", "黄浦区").putExtra("address", "中山东一路外滩"));
        assertEquals("上海市上海市黄浦区", text(edit.getWindow().getDecorView(), R.id.et_ssq_address));
        // The map result also fills the detailed address, so it is cleared to reach the last
        // check.
        type(edit, R.id.et_detailed_address, "");
        click(edit.findViewById(R.id.tv_save));
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());

        type(edit, R.id.et_detailed_address, "中山东一路外滩3号楼");
        // iv_default makes the new address the user's default, which is why addressid becomes 4
        // below.
        click(edit.findViewById(R.id.iv_default));
        click(edit.findViewById(R.id.tv_save));
        waitFor(edit::isFinishing);
        assertEquals(2, shadowOf(edit).getResultCode());
        // The new row gets id 4 and keeps the typed street rather than the map's address.
        assertEquals("中山东一路外滩3号楼", address("4").get("addressdetail"));
        assertEquals("黄浦区", address("4").get("area"));
        assertEquals("4", server().store.user("1").get("addressid"));

        // Result code 2 returned to the list makes it reload, now with 3 rows.
        shadowOf(list).receiveResult(new Intent(list, AddressEditActivity.class), 2, null);
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.rv_recycle)).getAdapter().getItemCount() == 3);
    }

    @Test
    public void editLoadsWarnsOfUnsavedChangesAndDeletes() throws Exception {
        AddressListActivity list = openList(2);
        click(row(list, 0).findViewById(R.id.tv_edit));
        AddressEditActivity edit = next(AddressEditActivity.class);
        waitFor(() -> "张明".equals(text(edit.getWindow().getDecorView(), R.id.et_nickname)));
        assertEquals("北京市东城区", text(edit.getWindow().getDecorView(), R.id.et_ssq_address));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tv_right).getVisibility());
        // Nothing was changed, so back closes the screen at once without a confirm dialog.
        click(edit.findViewById(R.id.ll_back));
        assertTrue(edit.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());

        AddressEditActivity again = start(AddressEditActivity.class,
                new Intent().putExtra("type", 2).putExtra("addressId", "1"));
        waitFor(() -> "张明".equals(text(again.getWindow().getDecorView(), R.id.et_nickname)));
        type(again, R.id.et_nickname, "张明明");
        click(again.findViewById(R.id.ll_back));
        // After an edit, back asks first, and the negative button keeps the screen open.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(again.isFinishing());

        // tv_right deletes after a confirm; the address is gone from the store and the screen
        // returns code 2.
        click(again.findViewById(R.id.tv_right));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(again::isFinishing);
        assertEquals(2, shadowOf(again).getResultCode());
        assertNull(address("1"));
    }

    @Test
    public void mapListsPlacesAroundTheCentreAndByKeywordAndReturnsOne() throws Exception {
        AddressEditActivity edit = start(AddressEditActivity.class, new Intent().putExtra("type", 1));
        click(edit.findViewById(R.id.iv_dingwei));
        MapActivity map = next(MapActivity.class);
        ListView around = map.findViewById(R.id.lvPoi);
        waitFor(() -> around.getAdapter().getCount() > 0);
        // The places around the map centre come back as five rows.
        assertEquals(5, around.getAdapter().getCount());
        assertEquals("景山公园", text(around.getAdapter().getView(0, null, around), R.id.tv_name));

        click(map.findViewById(R.id.btnSearch));
        // Searching with an empty keyword only shows a toast.
        assertEquals("请输入搜索地点", ShadowToast.getTextOfLatestToast());
        type(map, R.id.etKeywords, "外滩");
        click(map.findViewById(R.id.btnSearch));
        ListView tips = map.findViewById(R.id.lv);
        waitFor(() -> tips.getAdapter().getCount() == 1);
        View tip = tips.getAdapter().getView(0, null, tips);
        assertEquals("中山东一路", text(tip, R.id.tvAddress));
        // Tapping a tip finishes the map with result code 2.
        click(tip);
        assertTrue(map.isFinishing());
        assertEquals(2, shadowOf(map).getResultCode());

        // The map's own result intent is passed on, and the returned region and address fill the
        // edit screen's two address fields.
        shadowOf(edit).receiveResult(new Intent(edit, MapActivity.class), 2, shadowOf(map).getResultIntent());
        assertEquals("上海市上海市黄浦区", text(edit.getWindow().getDecorView(), R.id.et_ssq_address));
        assertEquals("中山东一路外滩", text(edit.getWindow().getDecorView(), R.id.et_detailed_address));
    }
}
