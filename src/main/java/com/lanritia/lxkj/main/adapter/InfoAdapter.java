/*
 * Binds news rows with a rounded thumbnail, title and publish time. The thumbnail uses corner
 * argument 3 and sets only an error image, no loading placeholder.
 */
package com.lanritia.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanritia.lxkj.common.utils.GlideRoundTransform;
import com.lanritia.lxkj.main.R;
import com.lanritia.lxkj.main.entity.InfoListBean;

import java.util.List;

public class InfoAdapter extends BaseQuickAdapter<InfoListBean.DataListBean, BaseViewHolder> {
    public InfoAdapter(int layoutResId, @Nullable List<InfoListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoListBean.DataListBean item) {
        // If the image URL is missing or fails, ic_placeholder0 is shown instead.
        Glide.with(mContext)
                .load(item.getImage())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 3))
                        .error(R.mipmap.ic_placeholder0))
                .into((ImageView) helper.getView(R.id.iv_info));
        // Publish time gets the prefix "发布时间：" before the server string.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, "发布时间：" + item.getAdtime());
    }
}
