/*
 * Holds two flags and a failure-reason string behind plain getters and setters; the flags start
 * false and the reason null until set.
 */
package com.quabetra.ja.loan.tz.obj;

public class UpldObj {
    private String failReason;
    private boolean hasUpload;
    private boolean isSuccess;

    public String getFailReason() {
        return failReason;
    }

    public boolean isHasUpload() {
        return hasUpload;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setHasUpload(boolean hasUpload) {
        this.hasUpload = hasUpload;
    }

    /**
     * Writes the isSuccess field, which the getter isSuccess() returns.
     */
    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
