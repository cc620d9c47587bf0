/*
 * Shows one cash record as an amount with "+" in front, its time, and an icon chosen by its state.
 */
package com.lanritia.lxkj.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.entity.CashRecordBean;

import java.util.List;

public class CashRecordAdapter extends BaseQuickAdapter<CashRecordBean.DataListBean, BaseViewHolder> {
    public CashRecordAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashRecordBean.DataListBean item) {

        helper.setText(R.id.tv_money, "+" + item.getMoney())
                .setText(R.id.tv_time, item.getAdtime())
        ;
        // The state is parsed as an integer, and 1, 2 and 0 pick iv_cash1, iv_cash2 and iv_cash0.
        // Other numbers leave the icon unchanged, and a non-numeric state throws
        // NumberFormatException.
        if (Integer.valueOf(item.getState()) == 1) {
            helper.setImageResource(R.id.iv_state, R.mipmap.iv_cash1);
        } else if (Integer.valueOf(item.getState()) == 2) {
            helper.setImageResource(R.id.iv_state, R.mipmap.iv_cash2);

        } else if (Integer.valueOf(item.getState()) == 0) {
            helper.setImageResource(R.id.iv_state, R.mipmap.iv_cash0);

        }
    }
}
