/*
 * Binds each recommended engineer entry to a row. It writes the engineer name and time as text and
 * loads the engineer icon into iv_head with Glide.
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
import com.lanritia.lxkj.mine.entity.RecommendEngineerListBean;

import java.util.List;

public class RecommendEngineerAdapter extends BaseQuickAdapter<RecommendEngineerListBean.DataListBean, BaseViewHolder> {

    public RecommendEngineerAdapter(int layoutResId, @Nullable List<RecommendEngineerListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecommendEngineerListBean.DataListBean bean) {
        holder.setText(R.id.tv_name, bean.getEngineername())
                .setText(R.id.tv_time, bean.getAdtime());
        // bitmapTransform with CircleCrop crops the loaded icon to a circle. The head image stands
        // in while loading and on failure. The load finishes after convert returns, and
        // into(ImageView) cancels any earlier load still pending on a recycled view, so a late
        // image cannot land on the wrong row.
        Glide.with(mContext).load(bean.getEngineericon())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.mipmap.head)
                        .error(R.mipmap.head))
                .into((ImageView) holder.getView(R.id.iv_head));
    }
}
