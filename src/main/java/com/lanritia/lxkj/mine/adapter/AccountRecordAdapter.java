/*
 * Binds each account record to a list row that shows its title, creation date and a signed amount.
 * Type "0" gets a "-" sign and one colour, and type "1" gets a "+" sign and another colour.
 */
package com.lanritia.lxkj.mine.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.entity.AccountRecordBean;

import java.util.List;

public class AccountRecordAdapter extends BaseQuickAdapter<AccountRecordBean.DataListBean, BaseViewHolder> {
    public AccountRecordAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountRecordBean.DataListBean item) {
//收入用+,支出用-

        String flag="";

        // Any type other than "0" or "1" leaves the sign empty and does not set tv_money's colour.
        switch (item.getType()){
            case "0"://  0支出
                flag="-";

                helper.setTextColor(R.id.tv_money, Color.parseColor("#FF13CEFE"));
                break;
            case "1"://  1收入
                flag="+";
                helper.setTextColor(R.id.tv_money, Color.parseColor("#FF23CE98"));

                break;

                default:
                    break;

        }


        // The amount is shown with the sign in front, so type "0" with amount "12.5" reads
        // "-12.5".
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_date,item.getCreateDate())
                .setText(R.id.tv_money,flag+item.getAmount())



        ;
    }
}
