package com.lanritia.lxkj.mine.entity;

import com.lanritia.lxkj.common.base.BaseBean;

/**
 * Reply of versionupdate: the newest release, its version and the address of its package.
 */
public class VersionBean extends BaseBean {

    private String versioncode;
    private String versionname;
    private String content;
    private String url;

    public String getVersioncode() {
        return versioncode;
    }

    public String getVersionname() {
        return versionname;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
