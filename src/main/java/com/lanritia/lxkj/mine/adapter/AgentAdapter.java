/*
 * Shows one agent as a row of statistics columns, putting "--" wherever the name, shop, member,
 * video, look or fee value is null. tv1 is clickable and is labelled by region type. Its colour
 * shows whether the agent has a phone number.
 */
package com.lanritia.lxkj.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.entity.AgentlistBean;

import java.util.List;

public class AgentAdapter extends BaseQuickAdapter<AgentlistBean.DataListBean, BaseViewHolder> {

    public AgentAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentlistBean.DataListBean item) {
        helper.addOnClickListener(R.id.tv1)
                .setText(R.id.tv2, item.getName() == null ? "--" : item.getName())
        .setText(R.id.tv3, item.getShopCount() == null ? "--" : item.getShopCount())
        .setText(R.id.tv4, item.getMemberCount() == null ? "--" : item.getMemberCount())
        .setText(R.id.tv5, item.getVideoCount() == null ? "--" : item.getVideoCount())
        .setText(R.id.tv6, item.getLookCount() == null ? "--" : item.getLookCount())
        .setText(R.id.tv7, item.getTotalFee() == null ? "--" : item.getTotalFee());

        // A non-null phone draws tv1 in app_color and a null phone draws it in gray_33, so each
        // bind sets the colour one way or the other.
        if (item.getPhone() != null) {

            helper.setTextColor(R.id.tv1, mContext.getResources().getColor(R.color.app_color));
        } else {
            helper.setTextColor(R.id.tv1, mContext.getResources().getColor(R.color.gray_33));
        }

        // Type 1 labels tv1 "省" and type 2 labels it "市"; any other type leaves tv1's text as it
        // was.
        if (item.getType() == 1) {

            helper.setText(R.id.tv1, "省");

        } else if (item.getType() == 2) {

            helper.setText(R.id.tv1, "市");

        }
    }
}
