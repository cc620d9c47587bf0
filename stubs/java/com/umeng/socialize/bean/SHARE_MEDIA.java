/* Plain stand-in for Umeng's platform names (see UMShareAPI). */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN
}
