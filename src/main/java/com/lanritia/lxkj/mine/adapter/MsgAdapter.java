/*
 * Binds a message row with its date, title and content. The avatar is the local iv_msg2 drawable,
 * circle-cropped, for every row rather than an image taken from the item.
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
import com.lanritia.lxkj.mine.entity.MsgListBean;

import java.util.List;

public class MsgAdapter extends BaseQuickAdapter<MsgListBean.DataListBean, BaseViewHolder> {
    public MsgAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgListBean.DataListBean item) {

        // Glide loads a resource id here, so the placeholder and error images matter only if that
        // drawable fails to load.
        Glide.with(mContext).load(R.mipmap.iv_msg2).apply(RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(R.mipmap.ic_placeholder0)
                .error(R.mipmap.ic_placeholder0))
                .into((ImageView) helper.getView(R.id.iv_head));

        helper.setText(R.id.tv_date, item.getAdtime())
                .setText(R.id.tv_profit, item.getContent())
                .setText(R.id.tv_title, item.getTitle())
        ;

    }
}
