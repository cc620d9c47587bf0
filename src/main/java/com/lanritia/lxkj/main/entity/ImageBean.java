package com.lanritia.lxkj.main.entity;

import com.lanritia.lxkj.common.base.BaseBean;

/**
 * The address of an image (getimages).
 */
public class ImageBean extends BaseBean {

    private String datastr;

    public String getDatastr() {
        return datastr;
    }
}
