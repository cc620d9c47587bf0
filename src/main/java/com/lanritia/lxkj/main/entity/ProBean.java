/*
 * Models a three-level region tree in which each province holds its cities and each city holds its
 * districts. Every level carries a name and a boolean flag. The flags are set independently at
 * each level, and nothing here keeps a parent's flag in step with its children's.
 */
package com.lanritia.lxkj.main.entity;

import java.util.ArrayList;

public class ProBean {

  private boolean isP;

  private String pName;

  /**
   * Null until set, so callers should check before iterating.
   */
  private ArrayList<CityBean> cList;

  public boolean isP() {
    return isP;
  }

  public void setP(boolean p) {
    isP = p;
  }

  public String getpName() {
    return pName;
  }

  public void setpName(String pName) {
    this.pName = pName;
  }

  public ArrayList<CityBean> getcList() {
    return cList;
  }

  public void setcList(ArrayList<CityBean> cList) {
    this.cList = cList;
  }

  /**
   * Static nested, so cities can be built without a province instance.
   */
  public static class CityBean {
    private boolean isC;
    private String cName;
    private ArrayList<DisBean> dList;

    public boolean isC() {
      return isC;
    }

    public void setC(boolean c) {
      isC = c;
    }

    public String getcName() {
      return cName;
    }

    public void setcName(String cName) {
      this.cName = cName;
    }

    public ArrayList<DisBean> getdList() {
      return dList;
    }

    public void setdList(ArrayList<DisBean> dList) {
      this.dList = dList;
    }

    public static class DisBean {
      private boolean isD;
      private String dName;

      public boolean isD() {
        return isD;
      }

      public void setD(boolean d) {
        isD = d;
      }

      public String getdName() {
        return dName;
      }

      public void setdName(String dName) {
        this.dName = dName;
      }
    }
  }
}
