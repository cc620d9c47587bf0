/*
 * Renders one of the user's own skill entries. The head image comes from GlobalInfo and is the
 * same on every row, followed by the title, view count and time, and a clickable more icon. The
 * auth state decides which one of three status icons is visible.
 */
package com.lanritia.lxkj.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanritia.lxkj.common.http.GlobalInfo;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.entity.MySkillListBean;

import java.util.List;

public class MySkillAdapter  extends BaseQuickAdapter<MySkillListBean.DataListBean, BaseViewHolder> {
    public MySkillAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySkillListBean.DataListBean item) {
        // The default head drawable is shown while loading and used when the load fails.
        Glide.with(mContext).load(GlobalInfo.getHeadImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(R.mipmap.head)
                .error(R.mipmap.head))
                .into((ImageView) helper.getView(R.id.iv_head));

        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_look, item.getLooknum())
                .setText(R.id.tv_time, item.getAdtime())
                .addOnClickListener(R.id.iv_more)

        ;


        // Each case sets all three icons, so state "2" shows only iv_cash2 even on a recycled row.
        // An unknown state leaves visibility as it was, and a null authstate makes the string
        // switch throw NullPointerException.
        switch (item.getAuthstate()){
            case "0":

                helper.setVisible(R.id.iv_cash0,true);
                helper.setVisible(R.id.iv_cash1,false);
                helper.setVisible(R.id.iv_cash2,false);

                break;
            case "1":

                helper.setVisible(R.id.iv_cash0,false);
                helper.setVisible(R.id.iv_cash1,true);
                helper.setVisible(R.id.iv_cash2,false);

                break;
            case "2":

                helper.setVisible(R.id.iv_cash0,false);
                helper.setVisible(R.id.iv_cash1,false);
                helper.setVisible(R.id.iv_cash2,true);

                break;

                default:
                    break;

        }

    }
}
