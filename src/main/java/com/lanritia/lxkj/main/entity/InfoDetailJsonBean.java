/*
 * Holds one info id string through a plain getter and setter.
 */
package com.lanritia.lxkj.main.entity;

public class InfoDetailJsonBean {

  private String infoid;

  public String getInfoid() {
    return infoid;
  }

  public void setInfoid(String infoid) {
    this.infoid = infoid;
  }
}
