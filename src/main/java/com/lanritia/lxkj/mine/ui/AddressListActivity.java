package com.lanritia.lxkj.mine.ui;

import com.lanritia.lxkj.common.base.BaseActivity;
import com.lanritia.lxkj.mine.R;

/**
 * Placeholder for the address list (/mine/address) that the addresses issue brings: its version
 * replaces this file. OrderPayActivity opens it for a pick ("type" 1) and reads result 2 with
 * "addressId".
 */
public class AddressListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.include_title;
    }

    @Override
    protected void initView() {
    }
}
