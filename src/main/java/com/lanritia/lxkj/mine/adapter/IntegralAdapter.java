/*
 * Lists points records, each with its title, time and a signed amount.
 */
package com.lanritia.lxkj.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.entity.IntegralListBean;

import java.util.List;

public class IntegralAdapter  extends BaseQuickAdapter<IntegralListBean.DataListBean, BaseViewHolder> {
    public IntegralAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralListBean.DataListBean item) {
        helper.setText(R.id.tv_content, item.getTitle())
                .setText(R.id.tv_time, item.getAdtime())
        ;
        // Type 0 adds "+" and type 1 adds "-", so type "1" with money "20" shows "-20". Other
        // numbers leave tv_integral unchanged, and a non-numeric type throws
        // NumberFormatException.
        if (Integer.parseInt(item.getType()) == 0) {

            helper.setText(R.id.tv_integral,"+"+item.getMoney());
        } else if (Integer.parseInt(item.getType()) == 1) {
            helper.setText(R.id.tv_integral,"-"+item.getMoney());

        }
    }
}
