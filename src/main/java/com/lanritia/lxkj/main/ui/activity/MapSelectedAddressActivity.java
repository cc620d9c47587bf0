/*
 * Runs AMap POI searches and lists the hits in two ListViews, returning the tapped place to the
 * caller. Each list has its own backing list and ListView adapter, and search fills whichever pair
 * it is handed when the asynchronous reply comes, so nearby and keyword results never mix. The
 * MapView's lifecycle is forwarded by hand: onCreate in initView, then onResume, onPause and
 * onDestroy from the activity's own.
 */
package com.lanritia.lxkj.main.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.common.base.ViewManager;
import com.lanritia.lxkj.common.utils.ToastUtils;
import com.lanritia.lxkj.main.R;
import com.lanritia.lxkj.main.adapter.PositionAdapter;
import com.lanritia.lxkj.mine.adapter.TipAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a place on AMap's map (AddressEditActivity starts it as mine.ui.MapActivity): the places
 * around the map's centre (lvPoi) and the places found by a keyword (lv). A tap on a place returns
 * result 2 with its "province", "city", "district" and "address".
 */
public class MapSelectedAddressActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.iv_center)
    ImageView ivCenter;
    @BindView(R.id.etKeywords)
    EditText etKeywords;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.lvPoi)
    ListView lvPoi;

    /**
     * Keyword results; TipAdapter reads this same list object, so it must be changed in place.
     */
    private List<PoiItem> tipLists = new ArrayList<>();
    private List<PoiItem> poiLists = new ArrayList<>();
    /**
     * Kept so a finished search can call notifyDataSetChanged on the ListView wrapper for the list
     * it filled.
     */
    private BaseAdapter tipRows;
    private BaseAdapter poiRows;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_selected_address;
    }

    @Override
    protected void initView() {
        titleText.setText("选择地址");
        // The map must be created before getMap is used; passing null restores no saved state.
        mapView.onCreate(null);
        TipAdapter tipAdapter = new TipAdapter(R.layout.item_tip, tipLists);
        tipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                pick(tipLists.get(position));
            }
        });
        PositionAdapter positionAdapter = new PositionAdapter(R.layout.item_position, poiLists);
        positionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                pick(poiLists.get(position));
            }
        });
        tipRows = rows(tipAdapter);
        poiRows = rows(positionAdapter);
        // The ListViews get wrappers because BaseQuickAdapter is a RecyclerView adapter, which a
        // ListView cannot take directly.
        lv.setAdapter(tipRows);
        lvPoi.setAdapter(poiRows);
        // The first nearby search runs straight away, around the camera's starting position.
        searchAround();
    }

    @OnClick({R.id.iv_center, R.id.ll_back, R.id.btnSearch})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_back) {
            ViewManager.getInstance().finishActivity();
        } else if (id == R.id.iv_center) {
            searchAround();
        } else if (id == R.id.btnSearch) {
            String keywords = etKeywords.getText().toString().trim();
            // The text is trimmed first, so spaces alone count as empty and the field's hint is
            // shown as a toast instead of searching.
            if ("".equals(keywords)) {
                ToastUtils.showShortToast(etKeywords.getHint());
            } else {
                search(new PoiSearch.Query(keywords, "", ""), null, tipLists, tipRows);
            }
        }
    }

    /** The places within 2 km of the map's centre, nearest first. */
    private void searchAround() {
        // Reads the camera's current target, so after the map is panned a tap on iv_center
        // searches around the new centre.
        LatLng target = mapView.getMap().getCameraPosition().target;
        search(new PoiSearch.Query("", "", ""),
                new PoiSearch.SearchBound(new LatLonPoint(target.latitude, target.longitude), 2000), poiLists, poiRows);
    }

    private void search(PoiSearch.Query query, PoiSearch.SearchBound bound, final List<PoiItem> into, final BaseAdapter rows) {
        PoiSearch poiSearch = new PoiSearch(this, query);
        // A null bound, as the keyword search passes, leaves the query without an area limit.
        poiSearch.setBound(bound);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // 1000 is AMap's success code; on any other code the list keeps its earlier rows.
                if (rCode != 1000) {
                    ToastUtils.showShortToast("搜索失败");
                    return;
                }
                // Refilled in place rather than replaced, since the quick adapters hold these same
                // list objects.
                into.clear();
                into.addAll(result.getPois());
                rows.notifyDataSetChanged();
                if (into.isEmpty()) {
                    ToastUtils.showShortToast("没有找到相关地点");
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int rCode) {
            }
        });
        poiSearch.searchPOIAsyn();
    }

    private void pick(PoiItem item) {
        // address joins snippet and title with no separator: snippet "1 Main Rd" and title "Park"
        // give "1 Main RdPark".
        setResult(2, new Intent()
                .putExtra("province", item.getProvinceName())
                .putExtra("city", item.getCityName())
                .putExtra("district", item.getAdName())
                .putExtra("address", item.getSnippet() + item.getTitle()));
        ViewManager.getInstance().finishActivity();
    }

    /** Shows a row adapter's rows in a ListView: the adapter makes and binds each row and reports its taps. */
    private static BaseAdapter rows(final BaseQuickAdapter<PoiItem, BaseViewHolder> adapter) {
        return new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getItemCount();
            }

            @Override
            public Object getItem(int position) {
                // getItem returns null; rows are built from the quick adapter by position, not
                // from items returned here.
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each call makes a fresh holder, ignoring convertView, and binds the position
                // through the quick adapter.
                BaseViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
                adapter.bindViewHolder(holder, position);
                return holder.itemView;
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy, the opposite order to onResume and onPause.
        mapView.onDestroy();
        super.onDestroy();
    }
}
