/*
 * Holds a message, an int status and a list of ResultBean records. Each record carries a change
 * type, an integral amount, a log id, an operation text and a creation time. getResult hands back
 * the stored list itself, so changes made through it are seen by this object.
 */
package com.lanritia.lxkj.mine.entity;

import java.util.List;

public class IntegralListEntity {

    private String message;
    /**
     * As a primitive int, status reads 0 when never set, so "unset" cannot be told apart from a
     * real 0.
     */
    private int status;
    private List<ResultBean> result;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private Integer changeType;
        private Double integral;
        private Integer logId;
        private String operation;
        private String createTime;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Double getIntegral() {
            return integral;
        }

        public void setIntegral(Double integral) {
            this.integral = integral;
        }

        /**
         * Both setChangeType and setLogId exist for Integer and for int. An int argument picks the
         * int overload and an Integer object picks the Integer one, and both store into the same
         * boxed field.
         */
        public void setChangeType(Integer changeType) {
            this.changeType = changeType;
        }

        public void setLogId(Integer logId) {
            this.logId = logId;
        }

        /**
         * The field is an Integer, but this getter returns int. It therefore unboxes and throws
         * NullPointerException when changeType was never set or was set to null. getLogId behaves
         * the same way, while getIntegral returns its Double without unboxing.
         */
        public int getChangeType() {
            return changeType;
        }

        public void setChangeType(int changeType) {
            this.changeType = changeType;
        }

        public int getLogId() {
            return logId;
        }

        public void setLogId(int logId) {
            this.logId = logId;
        }

        public String getOperation() {
            return operation;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }
    }
}
