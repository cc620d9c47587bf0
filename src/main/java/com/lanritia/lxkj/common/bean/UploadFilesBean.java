package com.lanritia.lxkj.common.bean;

import com.lanritia.lxkj.common.base.BaseBean;
import java.util.List;

/**
 * Reply of an upload: the addresses of the stored files.
 */
public class UploadFilesBean extends BaseBean {

    private List<String> dataarr;

    public List<String> getDataarr() {
        return dataarr;
    }
}
