/*
 * Mutable holder for seven string values: a uid, idcard1, idcard2, qualifications, inid, working
 * years and age. Each has only a getter and a setter with no validation, so any field stays null
 * until set. Age and workingyears are strings here, so callers parse them themselves before any
 * numeric use.
 */
package com.lanritia.lxkj.mine.entity;

public class AuthJsonBean {

    private String uid;
    private String idcard1;
    private String idcard2;
    private String qualifications;
    private String inid;
    private String workingyears;
    private String age;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getIdcard1() {
        return idcard1;
    }

    public void setIdcard1(String idcard1) {
        this.idcard1 = idcard1;
    }

    public String getIdcard2() {
        return idcard2;
    }

    public void setIdcard2(String idcard2) {
        this.idcard2 = idcard2;
    }

    public String getQualifications() {
        return qualifications;
    }

    public void setQualifications(String qualifications) {
        this.qualifications = qualifications;
    }

    public String getInid() {
        return inid;
    }

    public void setInid(String inid) {
        this.inid = inid;
    }

    public String getWorkingyears() {
        return workingyears;
    }

    public void setWorkingyears(String workingyears) {
        this.workingyears = workingyears;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }
}
