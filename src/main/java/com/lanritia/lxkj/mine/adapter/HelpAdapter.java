/*
 * Shows each help entry's title in tv_help. The row layout comes from the layoutResId that the
 * caller passes to the constructor.
 */
package com.lanritia.lxkj.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.entity.HelpBean;

import java.util.List;

public class HelpAdapter extends BaseQuickAdapter<HelpBean.DataListBean, BaseViewHolder> {
    public HelpAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpBean.DataListBean item) {

        helper.setText(R.id.tv_help,item.getTitle());
    }
}
