/*
 * Carries a single boolean outcome, fixed at construction because no setter exists.
 */
package com.lanritia.lxkj.main.entity;

public class ShopEditEvent {
  private boolean isOk;

  public ShopEditEvent(boolean isOk) {
    this.isOk = isOk;
  }

  public boolean isOk() {
    return isOk;
  }
}
