/*
 * Shows each logistics tracking step as its accept time and its station text, placed in two text
 * views.
 */
package com.lanritia.lxkj.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.entity.LogisticsListBean;

import java.util.List;

public class LogisticsAdapter extends BaseQuickAdapter<com.lanritia.lxkj.mine.entity.LogisticsListBean.DataListBean, BaseViewHolder> {
    public LogisticsAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsListBean.DataListBean item) {

        helper.setText(R.id.tv_time,item.getAcceptTime())
                .setText(R.id.tv_content,item.getAcceptStation())

        ;
    }
}
