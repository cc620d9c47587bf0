/*
 * Turns each SkillListBean row into a list item: the image goes through Glide, and the texts go
 * through the holder's chained setters.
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
import com.lanritia.lxkj.main.entity.SkillListBean;

import java.util.List;

/**
 * Binds one skill row: its first image, title, study count and publish time.
 */
public class StudyAdapter extends BaseQuickAdapter<SkillListBean.DataListBean, BaseViewHolder> {
    public StudyAdapter(int layoutResId, @Nullable List<SkillListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillListBean.DataListBean item) {
        // mContext is the adapter's context; the transform gets it and the number 3, and the error
        // drawable appears when loading images1 fails.
        Glide.with(mContext)
                .load(item.getImages1())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 3))
                        .error(R.mipmap.ic_placeholder0))
                .into((ImageView) helper.getView(R.id.iv_study));
        // setText returns the holder, so the three calls chain; only the count gets a fixed label,
        // so a studycount of "12" shows as "学习人数：12".
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_count, "学习人数：" + item.getStudycount())
                .setText(R.id.tv_time, item.getCreatetime());
    }
}
