/*
 * Binds the image grid of an evaluation form where the literal item "add" is a sentinel tile for
 * adding a photo and every other item is an image URL. Both the image and its delete button are
 * reported to the host as child clicks, so the host decides whether a tap means pick or remove.
 */
package com.lanritia.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanritia.lxkj.main.R;

import java.util.List;

public class ImageEvaluateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageEvaluateAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * item must be non-null, since equals is called on it directly.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        //添加监听
        helper.addOnClickListener(R.id.iv_del).addOnClickListener(R.id.iv_img);
        //判断图片是需要加载网络还是本地
        if (item.equals("add")) {
            //加载本地
            Glide.with(mContext).load(R.mipmap.iv_photo).into(((ImageView) helper.getView(R.id.iv_img)));
            // The add tile has nothing to delete, so its delete button is hidden.
            helper.setVisible(R.id.iv_del, false);
        } else {
            //加载网络
            Glide.with(mContext)
                    .load(item)
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_placeholder0).error(R.mipmap.ic_placeholder0))
                    .into((ImageView) helper.getView(R.id.iv_img));
            // Visibility is set again on real images because a recycled view may come from the add
            // tile.
            helper.setVisible(R.id.iv_del, true);
        }

    }
}
