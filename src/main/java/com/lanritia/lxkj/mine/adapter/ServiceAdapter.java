/*
 * Binds each service entry to a row with its name, title and price. The price is only prefixed
 * with the yuan sign, so "99.00" becomes "￥99.00". A null price prints as "￥null", because string
 * concatenation renders null as that text.
 */
package com.lanritia.lxkj.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.entity.ServicesListBean;

import java.util.List;

public class ServiceAdapter extends BaseQuickAdapter<ServicesListBean.DataListBean, BaseViewHolder> {

    public ServiceAdapter(int layoutResId, @Nullable List<ServicesListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ServicesListBean.DataListBean bean) {
        holder.setText(R.id.tv_name, bean.getServicesname())
                .setText(R.id.tv_content, bean.getServicestitle())
                .setText(R.id.tv_price, "￥" + bean.getServicesprice());
    }
}
