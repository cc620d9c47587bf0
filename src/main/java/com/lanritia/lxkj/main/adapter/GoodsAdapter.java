/*
 * Binds goods rows with a product image, name, price and a quantity label. Price is shown exactly
 * as the server string, without a currency sign or points suffix.
 */
package com.lanritia.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanritia.lxkj.main.R;
import com.lanritia.lxkj.main.entity.ProductListBean;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<ProductListBean.DataListBean, BaseViewHolder> {
    public GoodsAdapter(int layoutResId, @Nullable List<ProductListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean.DataListBean item) {
        //加载图片
        Glide.with(mContext).load(item.getGoodsimage()).apply(new RequestOptions().placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0)).into((ImageView) helper.getView(R.id.iv_shop_img));
        // The sale count is prefixed with "数量：", so a value of "12" reads "数量：12".
        helper.setText(R.id.tv_shop_name, item.getGoodsname())
                .setText(R.id.tv_shop_price, item.getGoodsprice())
                .setText(R.id.tv_shop_sale, "数量：" + item.getGoodssale());
    }
}
