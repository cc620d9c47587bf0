/*
 * Integer codes naming the format a server response is expected in: plain string, XML, JSON object
 * or JSON array.
 */
package com.lanritia.lxkj.common.http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 类型注解
 */

public class DataType {

    /**
     * 定义类型为String
     */
    public static final int STRING = 0x01;
    /**
     * 服务器响应结果为Xml格式
     */
    public static final int XML = 0x02;
    /**
     * 服务器响应结果为JsonObject格式
     */
    public static final int JSON_OBJECT = 0x03;

    /**
     * 服务器响应结果为JsonArray格式
     */
    public static final int JSON_ARRAY = 0x04;

    /**
     * SOURCE retention drops the annotation at compile time, and it declares no allowed values, so
     * it marks int parameters only informally and checks no range.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

}
