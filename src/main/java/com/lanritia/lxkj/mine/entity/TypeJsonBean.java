package com.lanritia.lxkj.mine.entity;

/**
 * Asks for the image of a screen by its type.
 */
public class TypeJsonBean {

    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
