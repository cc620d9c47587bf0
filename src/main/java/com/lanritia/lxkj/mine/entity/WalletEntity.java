/*
 * Carries a wallet response as plain string fields with getters and setters: a result code and its
 * note, a balance, a pay password state and several more values that this class only stores and
 * returns.
 */
package com.lanritia.lxkj.mine.entity;

public class WalletEntity {

    /**
     * Each field starts as null and stays null until its setter runs, so readers must check for
     * null before comparing or parsing.
     */
    private String result;
    private String resultNote;
    /**
     * Balance and the other numeric-looking values are strings; callers doing arithmetic must
     * parse them and handle text that is not a number.
     */
    private String balance;
    private String contribution;
    private String paywordState;
    private String initial;
    private String compute;
    private String activity;
    private String lower1;
    private String lower2;
    private String looks;
    private String online;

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

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getContribution() {
        return contribution;
    }

    public void setContribution(String contribution) {
        this.contribution = contribution;
    }

    public String getPaywordState() {
        return paywordState;
    }

    public void setPaywordState(String paywordState) {
        this.paywordState = paywordState;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getCompute() {
        return compute;
    }

    public void setCompute(String compute) {
        this.compute = compute;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getLower1() {
        return lower1;
    }

    public void setLower1(String lower1) {
        this.lower1 = lower1;
    }

    public String getLower2() {
        return lower2;
    }

    public void setLower2(String lower2) {
        this.lower2 = lower2;
    }

    public String getLooks() {
        return looks;
    }

    public void setLooks(String looks) {
        this.looks = looks;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }
}
