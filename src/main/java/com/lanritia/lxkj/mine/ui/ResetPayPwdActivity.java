package com.lanritia.lxkj.mine.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 修改支付密码: the old pay password and a new one to engineerupdatepaypassword.
 */
@Route(path = "/mine/reset/pay/pwd")
public class ResetPayPwdActivity extends SetPayPwdActivity {

    @Override
    protected boolean isReset() {
        return true;
    }
}
