/*
 * Models a service-detail response, with a result, a result note and a total page count at the top
 * level and the service itself in a nested data object. Every value, including price and states,
 * is held as a string, so any numeric or status handling is left to callers. Any field never set
 * reads back as null, including the nested object and both image lists.
 */
package com.lanritia.lxkj.main.entity;

import java.util.List;

public class MyServiceDetailBean {

  /**
   * Held as a string rather than a number or boolean, so checks against it need string equality.
   */
  private String result;
  private String resultNote;
  /**
   * Kept as text, so it must be parsed before any paging arithmetic.
   */
  private String totalPage;
  private DataobjectBean dataobject;

  public String getResult() {
    return result;
  }

  public void setResult(String result) {
    this.result = result;
  }

  public String getResultNote() {
    return resultNote;
  }

  public void setResultNote(String resultNote) {
    this.resultNote = resultNote;
  }

  public String getTotalPage() {
    return totalPage;
  }

  public void setTotalPage(String totalPage) {
    this.totalPage = totalPage;
  }

  public DataobjectBean getDataobject() {
    return dataobject;
  }

  public void setDataobject(DataobjectBean dataobject) {
    this.dataobject = dataobject;
  }

  /**
   * Static nested, so it can be built and filled without an outer instance.
   */
  public static class DataobjectBean {
    private String servicesid;
    private String inid;
    private String industrys;
    private String cid;
    private String cityname;
    private String servicesname;
    private String servicestitle;
    private String servicesintroduction;
    private String servicescontent;
    /**
     * Price as text; parsing and formatting are left to the reader.
     */
    private String servicesprice;
    private String state;
    private String authstate;
    /**
     * The setter stores the list reference itself and the getter returns it, so changes a caller
     * makes to the list show through this bean.
     */
    private List<String> bannerimages;
    private List<String> detailimages;

    public String getServicesid() {
      return servicesid;
    }

    public void setServicesid(String servicesid) {
      this.servicesid = servicesid;
    }

    public String getInid() {
      return inid;
    }

    public void setInid(String inid) {
      this.inid = inid;
    }

    public String getIndustrys() {
      return industrys;
    }

    public void setIndustrys(String industrys) {
      this.industrys = industrys;
    }

    public String getCid() {
      return cid;
    }

    public void setCid(String cid) {
      this.cid = cid;
    }

    public String getCityname() {
      return cityname;
    }

    public void setCityname(String cityname) {
      this.cityname = cityname;
    }

    public String getServicesname() {
      return servicesname;
    }

    public void setServicesname(String servicesname) {
      this.servicesname = servicesname;
    }

    public String getServicestitle() {
      return servicestitle;
    }

    public void setServicestitle(String servicestitle) {
      this.servicestitle = servicestitle;
    }

    public String getServicesintroduction() {
      return servicesintroduction;
    }

    public void setServicesintroduction(String servicesintroduction) {
      this.servicesintroduction = servicesintroduction;
    }

    public String getServicescontent() {
      return servicescontent;
    }

    public void setServicescontent(String servicescontent) {
      this.servicescontent = servicescontent;
    }

    public String getServicesprice() {
      return servicesprice;
    }

    public void setServicesprice(String servicesprice) {
      this.servicesprice = servicesprice;
    }

    public String getState() {
      return state;
    }

    public void setState(String state) {
      this.state = state;
    }

    public String getAuthstate() {
      return authstate;
    }

    public void setAuthstate(String authstate) {
      this.authstate = authstate;
    }

    public List<String> getBannerimages() {
      return bannerimages;
    }

    public void setBannerimages(List<String> bannerimages) {
      this.bannerimages = bannerimages;
    }

    public List<String> getDetailimages() {
      return detailimages;
    }

    public void setDetailimages(List<String> detailimages) {
      this.detailimages = detailimages;
    }
  }
}
