/*
 * Holds lists of key/value option pairs grouped by category, together with a parentId string. The
 * categories live in the inner DataBean, whose fields are public and also reachable through
 * getters and setters. lga is the only category stored as a map, from a String key to its own list
 * of pairs.
 */
package com.quabetra.ja.loan.tz.obj;

import java.util.List;
import java.util.Map;

public class DLObj {

    private DataBean multiDictMap;
    private String parentId;
    public DataBean getMultiDictMap() {
        return multiDictMap;
    }

    public void setMultiDictMap(DataBean multiDictMap) {
        this.multiDictMap = multiDictMap;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * A single option pair; either field may stay null, depending on which constructor is used.
     */
    public static class ListBean {


        private String key;
        private String val;

        /**
         * Goes through the setters rather than assigning the fields directly, so any logic later
         * put in setKey or setVal also applies at construction.
         */
        public ListBean(String key, String val) {
            setKey(key);
            setVal(val);
        }
        /**
         * Sets only val; key stays null, so code calling getKey on such an entry must handle null.
         */
        public ListBean(String val) {
            setVal(val);
        }
        /**
         * Leaves both key and val null, for callers that fill them through the setters afterwards.
         */
        public ListBean(){}
        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }
    /**
     * A non-static inner class, so creating a DataBean needs an enclosing DLObj instance, written
     * as outer.new DataBean().
     */
    public class DataBean {
        public List<ListBean> relationship1;
        public List<ListBean> edu;
        public Map<String,List<ListBean>> lga;
        public List<ListBean> marital;
        public List<ListBean> relationship2;
        public List<ListBean> occupation;
        public List<ListBean> employment;
        public List<ListBean> states;
        public List<ListBean> cardtype;
        public List<ListBean> salary;
        /**
         * The accessor names use cardType while the field is cardtype; both accessors still read
         * and write that same field.
         */
        public List<ListBean> getCardType() {
            return cardtype;
        }

        public void setCardType(List<ListBean> cardType) {
            this.cardtype = cardType;
        }

        public List<ListBean> getRelationship1() {
            return relationship1;
        }

        public void setRelationship1(List<ListBean> relationship1) {
            this.relationship1 = relationship1;
        }

        public List<ListBean> getEdu() {
            return edu;
        }

        public void setEdu(List<ListBean> edu) {
            this.edu = edu;
        }

        /**
         * Returns the map itself; each key maps to its own list of pairs, and looking up a key
         * that is absent gives null.
         */
        public Map<String,List<ListBean>> getLga() {
            return lga;
        }

        public void setLga(Map<String,List<ListBean>> lga) {
            this.lga = lga;
        }

        public List<ListBean> getMarital() {
            return marital;
        }

        public void setMarital(List<ListBean> marital) {
            this.marital = marital;
        }

        public List<ListBean> getRelationship2() {
            return relationship2;
        }

        public void setRelationship2(List<ListBean> relationship2) {
            this.relationship2 = relationship2;
        }

        public List<ListBean> getOccupation() {
            return occupation;
        }

        public void setOccupation(List<ListBean> occupation) {
            this.occupation = occupation;
        }

        public List<ListBean> getEmployment() {
            return employment;
        }

        public void setEmployment(List<ListBean> employment) {
            this.employment = employment;
        }

        public List<ListBean> getStates() {
            return states;
        }

        public void setStates(List<ListBean> states) {
            this.states = states;
        }

        public List<ListBean> getSalary() {
            return salary;
        }

        public void setSalary(List<ListBean> salary) {
            this.salary = salary;
        }
    }
}
