/*
 * Binds a team member row: an avatar that Glide loads from the item's icon with a centre crop,
 * plus the name, the phone, and the registration time prefixed "注册时间：".
 */
package com.lanritia.lxkj.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.entity.TeamListBean;

import java.util.List;

public class FriendAdapter extends BaseQuickAdapter<TeamListBean.DataListBean, BaseViewHolder> {
    public FriendAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamListBean.DataListBean item) {

        // ic_placeholder0 is shown while the avatar loads and again if the load fails.
        Glide.with(mContext).load(item.getIcon()).apply(RequestOptions.bitmapTransform(new CenterCrop())
                .placeholder(R.mipmap.ic_placeholder0)
                .error(R.mipmap.ic_placeholder0))
                .into((ImageView) helper.getView(R.id.iv_friend_head));

        helper.setText(R.id.tv_friend_name, item.getUsername())
                .setText(R.id.tv_friend_phone, item.getPhone())
                .setText(R.id.tv_time, "注册时间：" + item.getCreateDate())
                ;
    }
}
