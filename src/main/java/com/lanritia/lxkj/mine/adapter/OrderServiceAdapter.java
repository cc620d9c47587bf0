/*
 * Binds a service order row with its order number, service name, reward, title and creation time.
 * The numeric state 0–6 is mapped to a label and to which action row and buttons are shown. Clicks
 * on tv_ok and tv_del go to the base adapter's child-click listener.
 */
package com.lanritia.lxkj.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.entity.ServiceListBean;

import java.util.List;

public class OrderServiceAdapter extends BaseQuickAdapter<ServiceListBean.DataListBean, BaseViewHolder> {
    public OrderServiceAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceListBean.DataListBean item) {

        helper.setText(R.id.tv_order,"订单编号："+item.getOrdernum())
                .setText(R.id.tv_name, item.getServicesname())
                .setText(R.id.tv_price,"酬金：￥"+ item.getServicesprice())
                .setText(R.id.tv_title, item.getServicestitle())
                .setText(R.id.tv_time,"创建时间："+item.getAdtime())
                .addOnClickListener(R.id.tv_ok)
                .addOnClickListener(R.id.tv_del )
        ;


        // This numbering differs from the demand list's: here 0 means pending payment and 1 means
        // cancelled.
        if (Integer.parseInt(item.getState())==0) {
            //待支付
            helper.setText(R.id.tv_state, "待支付");
            // Pending payment hides the whole action row, rl_line.
            helper.setVisible(R.id.rl_line, false);

        } else if (Integer.parseInt(item.getState())==1) {
            //已取消
            helper.setText(R.id.tv_state, "已取消");

            // Cancelled and completed (5) show rl_line, rl_di and delete, with confirm hidden.
            helper.setVisible(R.id.rl_line, true);
            helper.setVisible(R.id.rl_di, true);
            helper.setVisible(R.id.tv_del, true);
            helper.setVisible(R.id.tv_ok, false);

        } else if (Integer.parseInt(item.getState())==2) {
            //服务中
            helper.setText(R.id.tv_state, "服务中");
            // State "2" shows "服务中" with confirm visible and delete hidden.
            helper.setVisible(R.id.rl_line, true);
            helper.setVisible(R.id.rl_di, true);
            helper.setVisible(R.id.tv_ok, true);
            helper.setVisible(R.id.tv_del, false);

        } else if (Integer.parseInt(item.getState())==3) {
            helper.setText(R.id.tv_state, "用户待确认");
            // States 3, 4 and 6 only hide rl_line, leaving the other visibilities as they were. A
            // non-numeric state throws NumberFormatException.
            helper.setVisible(R.id.rl_line, false);

        } else if (Integer.parseInt(item.getState())==4) {
            //待评价
            helper.setText(R.id.tv_state, "待评价");
            helper.setVisible(R.id.rl_line, false);

        } else if (Integer.parseInt(item.getState())==5) {
            helper.setText(R.id.tv_state, "已完成");
            helper.setVisible(R.id.rl_line, true);
            helper.setVisible(R.id.rl_di, true);
            helper.setVisible(R.id.tv_del, true);
            helper.setVisible(R.id.tv_ok, false);
        } else if (Integer.parseInt(item.getState())==6) {
            helper.setText(R.id.tv_state, "异常");
            helper.setVisible(R.id.rl_line, false);

        }

    }
}
