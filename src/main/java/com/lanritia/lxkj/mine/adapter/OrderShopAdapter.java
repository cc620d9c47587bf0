/*
 * Binds each shop order entry to a list row. convert loads the product image, writes the order
 * number, price, name, count and creation time, and registers the logistics, confirm and delete
 * views for the adapter's child click callback. The listener set on the adapter tells those three
 * views apart by their view id. The parsed state then picks the status text and which action views
 * and line section are visible.
 */
package com.lanritia.lxkj.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.entity.ShopListBean;

import java.util.List;

public class OrderShopAdapter extends BaseQuickAdapter<ShopListBean.DataListBean, BaseViewHolder> {

    public OrderShopAdapter(int layoutResId, @Nullable List<ShopListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopListBean.DataListBean bean) {
        // Glide ties the load to this ImageView and replaces any earlier request on a recycled
        // view. ic_placeholder0 shows while loading and again if the load fails.
        Glide.with(mContext).load(bean.getGoodsimage())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_placeholder0)
                        .error(R.mipmap.ic_placeholder0))
                .into((ImageView) holder.getView(R.id.iv_product));
        // The price label joins two values with a plus. For example, goodsprice1 "20" and
        // goodsprice "100" give "实付：￥20+100积分": the first value follows the yuan sign and the
        // second precedes the points word.
        holder.setText(R.id.tv_order, "订单编号：" + bean.getOrdernum())
                .setText(R.id.tv_price, "实付：￥" + bean.getGoodsprice1() + "+" + bean.getGoodsprice() + "积分")
                .setText(R.id.tv_title, bean.getGoodsname())
                .setText(R.id.tv_count, "X" + bean.getAmounts())
                .setText(R.id.tv_time, "创建时间：" + bean.getAdtime())
                .addOnClickListener(R.id.tv_logistics)
                .addOnClickListener(R.id.tv_ok)
                .addOnClickListener(R.id.tv_del);
        // State is parsed again in each branch, so a null or non-numeric state throws
        // NumberFormatException. Only 0, 1 and 2 are handled. Any other value leaves the status
        // text and visibilities as the recycled holder last had them, and state 0 also leaves
        // rl_di untouched.
        if (Integer.parseInt(bean.getState()) == 0) {
            holder.setVisible(R.id.rl_line, false);
            holder.setText(R.id.tv_state, "待发货");
            holder.setVisible(R.id.tv_logistics, false);
            holder.setVisible(R.id.tv_ok, false);
            holder.setVisible(R.id.tv_del, false);
        } else if (Integer.parseInt(bean.getState()) == 1) {
            holder.setText(R.id.tv_state, "待收货");
            holder.setVisible(R.id.rl_line, true);
            holder.setVisible(R.id.rl_di, true);
            holder.setVisible(R.id.tv_logistics, true);
            holder.setVisible(R.id.tv_ok, true);
            holder.setVisible(R.id.tv_del, false);
        } else if (Integer.parseInt(bean.getState()) == 2) {
            holder.setText(R.id.tv_state, "已完成");
            holder.setVisible(R.id.rl_line, true);
            holder.setVisible(R.id.rl_di, true);
            holder.setVisible(R.id.tv_del, true);
            holder.setVisible(R.id.tv_logistics, false);
            holder.setVisible(R.id.tv_ok, false);
        }
    }
}
