/*
 * Binds shop search rows with a rounded logo, title, HTML-rendered address, distance and
 * description, plus a certified badge. Distance arrives in meters and is switched to kilometres
 * with two decimals once it exceeds 1000.
 */
package com.lanritia.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanritia.lxkj.common.utils.GlideRoundTransform;
import com.lanritia.lxkj.main.R;
import com.lanritia.lxkj.main.entity.CityShopListBean;

import java.util.List;

public class SearchShopAdapter extends BaseQuickAdapter<CityShopListBean.DataListBean, BaseViewHolder> {
    public SearchShopAdapter(int layoutResId, @Nullable List<CityShopListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityShopListBean.DataListBean item) {
        Glide.with(mContext).load(item.getLogo())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 3))
                        .error(R.mipmap.ic_placeholder0))
                .into((ImageView) helper.getView(R.id.iv_shop));
        // Address goes through Html.fromHtml, so markup in it is rendered rather than shown as
        // tags.
        helper.setText(R.id.tv_shop_name, item.getTitle())
                .setText(R.id.tv_shop_address, Html.fromHtml(item.getAddress()))
                .setText(R.id.tv_shop_distance, item.getDistance() + "m")
                .setText(R.id.tv_shop_content, item.getContent());
        // getDistance must be a numeric string; parseDouble throws otherwise, after the text has
        // already been set.
        Double distance = Double.parseDouble(item.getDistance());
        // String.format uses the default locale, so the decimal separator can differ by device.
        String dis = String.format("%.2f", distance / 1000);
        // Strictly greater: "1534" becomes "1.53km", while "1000" stays "1000m".
        if (distance > 1000) {
            helper.setText(R.id.tv_shop_distance, dis + "km");
        }
        // Only "1" shows the certified badge; any other value hides it, also on a recycled row.
        if ("1".equals(item.getAuth())) {
            helper.setVisible(R.id.iv_yirenzheng, true);
        } else {
            helper.setVisible(R.id.iv_yirenzheng, false);
        }
    }
}
