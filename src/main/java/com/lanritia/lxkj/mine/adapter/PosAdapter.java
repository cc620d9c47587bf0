/*
 * Binds each AMap PoiItem to a row by copying its title into tvTitle and its snippet into
 * tvContent. It loads no images, registers no child clicks and uses no other PoiItem field.
 */
package com.lanritia.lxkj.mine.adapter;

import android.support.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanritia.lxkj.mine.R;

import java.util.List;

public class PosAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public PosAdapter(int layoutResId, @Nullable List<PoiItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvContent, item.getSnippet());
    }
}
