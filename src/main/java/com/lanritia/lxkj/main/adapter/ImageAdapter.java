/*
 * Shows one image URL per item with rounded corners, using the app's own placeholder while loading
 * and on error.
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

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * HallAdapter uses this adapter with item_image for the horizontal strip of order images.
     */
    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Rounding comes from GlideRoundTransform with argument 5. InfoAdapter and
        // SearchShopAdapter pass 3.
        Glide.with(mContext)
                .load(item)
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5))
                        .placeholder(R.mipmap.ic_placeholder0)
                        .error(R.mipmap.ic_placeholder0))
                .into((ImageView) holder.getView(R.id.iv_img));
    }
}
