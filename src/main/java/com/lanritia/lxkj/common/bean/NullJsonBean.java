/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package com.lanritia.lxkj.common.bean;

public class NullJsonBean {
}
