/*
 * Binds each city row to the item layout by writing the city's name into tv_name; the layout id
 * and the backing list come from the caller.
 */
package com.lanritia.lxkj.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanritia.lxkj.main.R;
import com.lanritia.lxkj.main.entity.CityListBean;

import java.util.List;

/**
 * One city of the city list: its name.
 */
public class CityAdapter extends BaseQuickAdapter<CityListBean.DataListBean, BaseViewHolder> {

    /**
     * CityActivity passes its own list here and later refills that same list before calling
     * notifyDataSetChanged, so the rows follow the list.
     */
    public CityAdapter(int layoutResId, @Nullable List<CityListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CityListBean.DataListBean item) {
        holder.setText(R.id.tv_name, item.getName());
    }
}
