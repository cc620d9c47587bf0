/*
 * Binds each recommended user entry to a row. It writes the username and time as text and loads
 * the user image into iv_head with Glide.
 */
package com.lanritia.lxkj.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.entity.RecommendUserListBean;

import java.util.List;

public class RecommendUserAdapter extends BaseQuickAdapter<RecommendUserListBean.DataListBean, BaseViewHolder> {

    public RecommendUserAdapter(int layoutResId, @Nullable List<RecommendUserListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecommendUserListBean.DataListBean bean) {
        holder.setText(R.id.tv_name, bean.getUsername())
                .setText(R.id.tv_time, bean.getAdtime());
        // The image is cropped to a circle by CircleCrop, with the head image shown while loading
        // and on error. Glide replaces any earlier request on the same recycled ImageView, so an
        // older row's image cannot overwrite this one.
        Glide.with(mContext).load(bean.getUserimage())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.mipmap.head)
                        .error(R.mipmap.head))
                .into((ImageView) holder.getView(R.id.iv_head));
    }
}
