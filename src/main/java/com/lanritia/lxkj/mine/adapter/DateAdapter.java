package com.lanritia.lxkj.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanritia.lxkj.common.utils.SignDateModel;
import com.lanritia.lxkj.mine.R;

import java.util.List;

public class DateAdapter extends BaseQuickAdapter<SignDateModel, BaseViewHolder> {
    public DateAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignDateModel item) {

        helper.setText(R.id.tv_date, item.getContent());

        RelativeLayout view = helper.getView(R.id.rl_date);

        // Any status other than 1 clears the rl_date background; status 1 sets the layout's
        // background again, as a recycled row may have cleared it.
        if (item.getStatus() != 1) {

            view.setBackground(null);

        } else {
            view.setBackgroundResource(R.drawable.bg_date_signed);
        }


    }
}
