/*
 * Holds an int upAmountOnOf and an UpAmount entry with three int amounts: afterMaxAmount,
 * beforeMaxAmount and upAmount.
 */
package com.quabetra.ja.loan.tz.obj;

public class TiEObj {
    private UpAmount upAmountEntity;
    /**
     * Defaults to 0, unlike the reduceOnOf fields in ProDtlObj and ProObj, which start at 1.
     */
    private int upAmountOnOf;

    public UpAmount getUpAmountEntity() {
        return upAmountEntity;
    }

    public void setUpAmountEntity(UpAmount upAmountEntity) {
        this.upAmountEntity = upAmountEntity;
    }

    public int getUpAmountOnOf() {
        return upAmountOnOf;
    }

    public void setUpAmountOnOf(int upAmountOnOf) {
        this.upAmountOnOf = upAmountOnOf;
    }

    /**
     * Nothing here derives upAmount from the two maxima. With beforeMaxAmount 500 and
     * afterMaxAmount 800, upAmount stays 0 until setUpAmount(300) is called.
     */
    public static class UpAmount {
        private int afterMaxAmount;
        private int beforeMaxAmount;
        private int upAmount;

        public int getAfterMaxAmount() {
            return afterMaxAmount;
        }

        public void setAfterMaxAmount(int afterMaxAmount) {
            this.afterMaxAmount = afterMaxAmount;
        }

        public int getBeforeMaxAmount() {
            return beforeMaxAmount;
        }

        public void setBeforeMaxAmount(int beforeMaxAmount) {
            this.beforeMaxAmount = beforeMaxAmount;
        }

        public int getUpAmount() {
            return upAmount;
        }

        public void setUpAmount(int upAmount) {
            this.upAmount = upAmount;
        }
    }
}
