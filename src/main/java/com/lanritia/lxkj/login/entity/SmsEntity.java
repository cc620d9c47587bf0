package com.lanritia.lxkj.login.entity;

import com.lanritia.lxkj.common.base.BaseBean;

/**
 * Reply of getValidateCode.
 */
public class SmsEntity extends BaseBean {


}
