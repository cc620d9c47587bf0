package com.lanritia.lxkj.main.entity;

/**
 * A request by type.
 */
public class TypeJsonBean {

    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
