/*
 * Holds a cart item count as a boxed Integer, so the count may be null; it is set at construction
 * and can be replaced through the setter.
 */
package com.lanritia.lxkj.common.bean;

/**
 * 购物车
 */
public class CartCountEvent {

    private Integer cartCount;

    public CartCountEvent(Integer cartCount) {
        this.cartCount = cartCount;
    }

    public Integer getCartCount() {
        return cartCount;
    }

    public void setCartCount(Integer cartCount) {
        this.cartCount = cartCount;
    }
}
