/*
 * Carries one jinbi string, set at construction and changeable later through its setter.
 */
package com.lanritia.lxkj.main.entity;

public class JinbiEvent {
  private String jinbi;

  public String getJinbi() {
    return jinbi;
  }

  public void setJinbi(String jinbi) {
    this.jinbi = jinbi;
  }

  public JinbiEvent(String jinbi) {
    this.jinbi = jinbi;
  }
}
