/*
 * Groups products for data binding: a list of ProBean entries, each with amount, termsType and
 * prodName as text plus a list of TermsBean entries. Each TermsBean pairs a term with its own
 * prodId, and ProBean holds no prodId itself, so picking a term is what yields the product id.
 * Setters only assign and never notify listeners.
 */
package com.quabetra.ja.loan.tz.obj;

import androidx.databinding.BaseObservable;

import java.util.List;

public class ProObj extends BaseObservable {

    /**
     * Defaults to 1, the same starting value as ProDtlObj.reduceOnOf.
     */
    private int reduceOnOf = 1;
    private List<ProBean> productList;

    public int getReduceOnOf() {
        return reduceOnOf;
    }

    public void setReduceOnOf(int reduceOnOf) {
        this.reduceOnOf = reduceOnOf;
    }

    public List<ProBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProBean> productList) {
        this.productList = productList;
    }

    public static class ProBean extends BaseObservable {

        private String amount;
        private String termsType;
        private String prodName;
        private List<TermsBean> termList;


        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getProdName() {
            return prodName;
        }

        public void setProdName(String prodName) {
            this.prodName = prodName;
        }

        public List<TermsBean> getTermList() {
            return termList;
        }

        public void setTermList(List<TermsBean> termList) {
            this.termList = termList;
        }

        public String getTermsType() {
            return termsType;
        }

        public void setTermsType(String termsType) {
            this.termsType = termsType;
        }

        /**
         * term and prodId are Strings, the same type as PostBody's term and prodId, so a chosen
         * entry's values can be copied into a request without conversion.
         */
        public static class TermsBean {

            private String term;
            private String prodId;

            public String getTerm() {
                return term;
            }

            public void setTerm(String term) {
                this.term = term;
            }

            public String getProdId() {
                return prodId;
            }

            public void setProdId(String prodId) {
                this.prodId = prodId;
            }
        }
    }
}
