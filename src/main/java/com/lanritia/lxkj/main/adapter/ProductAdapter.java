/*
 * Binds redeemable products, showing price as cash plus points and the redeemed count. Later
 * setText calls overwrite earlier ones, which is how sold-out and points-only cases replace the
 * default text.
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

public class ProductAdapter extends BaseQuickAdapter<ProductListBean.DataListBean, BaseViewHolder> {

    public ProductAdapter(int layoutResId, @Nullable List<ProductListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean.DataListBean item) {
        //加载图片
        Glide.with(mContext).load(item.getGoodsimage()).apply(new RequestOptions().placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0)).into((ImageView) helper.getView(R.id.iv_shop_img));
        // With goodsprice1 "12.5" and goodsprice "300", the price reads "￥12.5+300积分".
        helper.setText(R.id.tv_shop_name, item.getGoodsname())
                .setText(R.id.tv_shop_price, "￥" + item.getGoodsprice1() + "+" + item.getGoodsprice()+"积分")
                .setText(R.id.tv_shop_sale, "已兑换" + item.getGoodssale()+"件");

        // A stock of "0" replaces the count with "已兑完"; getGoodsstock must be non-null.
        if(item.getGoodsstock().equals("0")){
            helper.setText(R.id.tv_shop_sale,"已兑完");
        }

        // goodsprice1 must parse as a number, or parseDouble throws; "0" or "0.00" leaves "300积分".
        if (Double.parseDouble(item.getGoodsprice1())==0){
            //无现金部分时只显示积分
            helper.setText(R.id.tv_shop_price, item.getGoodsprice() + "积分");
        }
    }
}
