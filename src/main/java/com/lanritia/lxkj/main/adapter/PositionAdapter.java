/*
 * Lists map POI search results as rows with the place title and its snippet.
 */
package com.lanritia.lxkj.main.adapter;

import android.support.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanritia.lxkj.main.R;

import java.util.List;

public class PositionAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public PositionAdapter(int layoutResId, @Nullable List<PoiItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PoiItem item) {
        // Snippet is shown as the address line.
        holder.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_address, item.getSnippet());
    }
}
