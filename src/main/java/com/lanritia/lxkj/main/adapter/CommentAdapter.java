/*
 * Binds comment rows for a list of comments: each row shows the commenter's round avatar, name,
 * text, time and like count, plus a like icon whose state comes from the item. Like taps are
 * reported to the host as child clicks rather than handled here.
 */
package com.lanritia.lxkj.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanritia.lxkj.main.R;
import com.lanritia.lxkj.main.entity.CommentListBean;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentListBean.DataListBean, BaseViewHolder> {
    public CommentAdapter(int layoutResId, @Nullable List<CommentListBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean.DataListBean item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        // Avatar is circle-cropped, and the default head image stands in both while loading and
        // when the URL fails or is empty.
        Glide.with(mContext).load(item.getIcon())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.mipmap.head)
                        .error(R.mipmap.head))
                .into(iv_head);
        // Registering ll_like as a child click means the hosting screen's OnItemChildClickListener
        // receives like taps with the row position.
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_signature, item.getContent())
                .setText(R.id.tv_time, item.getCreateDate())
                .setText(R.id.tv_like, item.getHits())
                .addOnClickListener(R.id.ll_like);
        // Only the string "1" shows the filled icon; the else branch is needed so a recycled row
        // that was liked does not keep the filled icon.
        if("1".equals(item.getIsHit())){
            helper.setImageResource(R.id.iv_like,R.mipmap.iv_like_on);
        }else{
            helper.setImageResource(R.id.iv_like,R.mipmap.iv_like);
        }
    }

}
