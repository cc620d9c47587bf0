/*
 * Binds each profit record to a row. Title, money and time are copied as given, and the numeric
 * type picks the label shown in tv_state. Type 1 shows the record's order number instead of a
 * fixed label.
 */
package com.lanritia.lxkj.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.entity.ProfitListBean;

import java.util.List;

public class ProfitAdapter extends BaseQuickAdapter<ProfitListBean.DataListBean, BaseViewHolder> {

    public ProfitAdapter(int layoutResId, @Nullable List<ProfitListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProfitListBean.DataListBean bean) {
        holder.setText(R.id.tv_name, bean.getTitle())
                .setText(R.id.tv_integral, bean.getMoney())
                .setText(R.id.tv_time, bean.getAdtime());
        // Type is parsed again in each branch, so a null or non-numeric type throws
        // NumberFormatException. A type outside 0 to 4 sets no tv_state text, and the recycled row
        // keeps its previous label. For example, type "1" with ordernum "A1" shows "订单编号：A1".
        if (Integer.parseInt(bean.getType()) == 0) {
            holder.setText(R.id.tv_state, "分销收益");
        } else if (Integer.parseInt(bean.getType()) == 1) {
            holder.setText(R.id.tv_state, "订单编号：" + bean.getOrdernum());
        } else if (Integer.parseInt(bean.getType()) == 2) {
            holder.setText(R.id.tv_state, "服务收益");
        } else if (Integer.parseInt(bean.getType()) == 3) {
            holder.setText(R.id.tv_state, "申请提现");
        } else if (Integer.parseInt(bean.getType()) == 4) {
            holder.setText(R.id.tv_state, "提现返还");
        }
    }
}
