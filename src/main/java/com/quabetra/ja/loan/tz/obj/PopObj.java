package com.quabetra.ja.loan.tz.obj;

/**
 * One home-screen popup state. alertStatus 0 allows the rating prompt; upAmountOnOf 1 reports a
 * raised credit limit with its amounts.
 */
public class PopObj {
    private int alertStatus;
    private int upAmountOnOf;
    /**
     * Gson fills these by field name. upAmountEntity stays null when the response omits it.
     */
    private TiEObj.UpAmount upAmountEntity;

    public int getAlertStatus() {
        return alertStatus;
    }

    public int getUpAmountOnOf() {
        return upAmountOnOf;
    }

    public TiEObj.UpAmount getUpAmountEntity() {
        return upAmountEntity;
    }
}
