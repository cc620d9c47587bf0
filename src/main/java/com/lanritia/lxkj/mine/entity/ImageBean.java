package com.lanritia.lxkj.mine.entity;

import com.lanritia.lxkj.common.base.BaseBean;

/**
 * Reply of getimages: the image's address.
 */
public class ImageBean extends BaseBean {

    private String datastr;

    public String getDatastr() {
        return datastr;
    }
}
