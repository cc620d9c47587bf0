/*
 * Fills an address row with the name, the phone and a full address made by joining province, city,
 * area and detail with no separator. The default address is marked with a checked icon. Clicks on
 * the select icon, the select text, delete and edit are registered, so the hosting screen's
 * child-click listener receives them.
 */
package com.lanritia.lxkj.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanritia.lxkj.mine.R;
import com.lanritia.lxkj.mine.entity.AddressListBean;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressListBean.DataListBean, BaseViewHolder> {
    public AddressAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.DataListBean item) {

        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, item.getPhone())
        .setText(R.id.tv_address, item.getProvince()+item.getCity()+item.getArea()+item.getAddressdetail())
                .addOnClickListener(R.id.iv_select)
                .addOnClickListener(R.id.tv_select)
                .addOnClickListener(R.id.tv_del)
                .addOnClickListener(R.id.tv_edit)

                ;
        // isdefault is parsed as an integer: 1 shows ok_on and 0 shows ok_off. Other numbers leave
        // the icon unchanged, and a non-numeric value throws NumberFormatException.
        if(Integer.parseInt(item.getIsdefault())==1){
            //1默认,0非默认

            helper.setImageResource(R.id.iv_select,R.mipmap.ok_on);
        }else if(Integer.parseInt(item.getIsdefault())==0){
            helper.setImageResource(R.id.iv_select,R.mipmap.ok_off);

        }

    }
}
