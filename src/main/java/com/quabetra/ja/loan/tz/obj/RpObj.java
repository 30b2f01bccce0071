/*
 * Carries resultCode and resultUrl as two independent text fields, both null until set.
 */
package com.quabetra.ja.loan.tz.obj;

public class RpObj {
    private String resultCode;
    private String resultUrl;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultUrl() {
        return resultUrl;
    }

    public void setResultUrl(String resultUrl) {
        this.resultUrl = resultUrl;
    }
}
