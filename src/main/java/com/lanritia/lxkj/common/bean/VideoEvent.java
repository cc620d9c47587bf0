/*
 * Mutable holder for one boxed Integer, named cartCount, passed in at construction and replaceable
 * through its setter.
 */
package com.lanritia.lxkj.common.bean;

public class VideoEvent {
    private Integer cartCount;

    public VideoEvent(Integer cartCount) {
        this.cartCount = cartCount;
    }

    public Integer getCartCount() {
        return cartCount;
    }

    public void setCartCount(Integer cartCount) {
        this.cartCount = cartCount;
    }
}
