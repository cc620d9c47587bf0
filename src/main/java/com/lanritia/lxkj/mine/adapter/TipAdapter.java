/*
 * Binds each AMap PoiItem to a row the way PosAdapter does, but into different views: the title
 * goes to tvName and the snippet to tvAddress. No other item field is used.
 */
package com.lanritia.lxkj.mine.adapter;

import android.support.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanritia.lxkj.mine.R;

import java.util.List;

public class TipAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public TipAdapter(int layoutResId, @Nullable List<PoiItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tvName, item.getTitle());
        helper.setText(R.id.tvAddress, item.getSnippet());
    }
}
