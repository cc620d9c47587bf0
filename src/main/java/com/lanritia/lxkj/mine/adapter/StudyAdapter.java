/*
 * Binds each study record to a row. It loads the engineer icon into iv_head, cropped to a circle
 * with the head image as placeholder and error image, then sets the engineer name and study time
 * as text.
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
import com.lanritia.lxkj.mine.entity.StudyListBean;

import java.util.List;

public class StudyAdapter extends BaseQuickAdapter<StudyListBean.DataListBean, BaseViewHolder> {

    public StudyAdapter(int layoutResId, @Nullable List<StudyListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StudyListBean.DataListBean bean) {
        Glide.with(mContext).load(bean.getEngineericon())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.mipmap.head)
                        .error(R.mipmap.head))
                .into((ImageView) holder.getView(R.id.iv_head));
        // Study time is shown as given between a fixed prefix and the minutes suffix, so "30"
        // becomes "学习时长：30分钟". No unit conversion happens here, so the value is expected already
        // in minutes.
        holder.setText(R.id.tv_name, bean.getEngineername())
                .setText(R.id.tv_time, "学习时长：" + bean.getStudytime() + "分钟");
    }
}
