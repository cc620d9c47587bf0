/*
 * Displays a list of image URL strings, one per row, each loaded by Glide into iv_img without any
 * transformation.
 */
package com.lanritia.lxkj.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanritia.lxkj.mine.R;

import java.util.List;

public class ImagesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImagesAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {


        // ic_placeholder0 is shown while the image loads and stays in place if the load fails.
        Glide.with(mContext)
                .load(item)
                .apply(new RequestOptions()

                        .placeholder(R.mipmap.ic_placeholder0)
                        .error(R.mipmap.ic_placeholder0))
                .into((ImageView) helper.getView(R.id.iv_img));
    }
}
