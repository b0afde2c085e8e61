/*
 * Holds a payment-state reply as a BaseModel over its own nested DataBean. code, msg and data are
 * fields of this class; the overridden getters return them directly and the setters overwrite
 * them. DataBean keeps, for each payment channel, an int state or switch plus amount, balance and
 * description strings, all stored as given with no parsing or cross-checks. Both classes implement
 * Serializable, so a whole reply, including its DataBean, can go through Java serialization.
 */
package net.zalrodor.zenvivel.model;

import java.io.Serializable;

/**
 * Parameterised with its own nested DataBean, which is also the type of the data field below.
 */
public class PayWayStateBean extends BaseModel<PayWayStateBean.DataBean> implements Serializable{

    /**
     * These fields belong to this class, and the overriding getters read them, so a call made
     * through a BaseModel reference still returns whatever setCode, setMsg and setData stored
     * here.
     */
    private int code;
    private DataBean data;
    private String msg;

    /**
     * Overrides the BaseModel method; returns 0 until setCode runs.
     */
    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored DataBean reference without copying it; null until setData runs.
     */
    @Override
    public DataBean getData() {
        return data;
    }

    /**
     * Unlike the DataBean in PayWayListBean, this one implements Serializable, so it can be
     * written out with its reply.
     */
    public static class DataBean implements Serializable{

        /**
         * State and switch values such as aliState, wxState, eCardState, payFleet and payPerson
         * are plain ints that start at 0; no values are enforced here.
         */
        private int aliState;
        private int cqPersonPay;
        /**
         * Amounts and balances are strings kept exactly as set, so callers must parse them and
         * handle null.
         */
        private String cqPersonPayAmount;
        private String cqPersonPayBalance;
        private String cqPersonPayDescrtipion;
        /**
         * defaultPayType is an int and defualtPayAmount is a string; nothing here links the
         * default to any of the per-channel fields.
         */
        private int defaultPayType;
        private String defualtPayAmount;
        /**
         * eCardBalance, eCardPayAmount, eCardPayDescription and eCardState each have two getter
         * and setter pairs (getECard and geteCard forms). Both pairs read and write the same
         * field, so a value set under one name is returned under the other. Renaming a field means
         * updating all four of its methods.
         */
        private String eCardBalance;
        private String eCardPayAmount;
        private String eCardPayDescription;
        private int eCardState;
        private String fleetBalance;
        private String fleetPayAmount;
        private String fleetPayDescription;
        private int nineDiscountPay;
        private String nineDiscountPayAmount;
        private String nineDiscountPayBalance;
        private String nineDiscountPayDescription;
        private int payFleet;
        private int payPerson;
        private String payPersonAmount;
        private String personBalance;
        private String personPayDescription;
        /**
         * The notice key and the notice message are independent strings; setting one does not set
         * the other.
         */
        private String personPayNoticeKey;
        private String personPayNoticeMsg;
        private int wxState;

        public int getAliState() {
            return aliState;
        }

        public int getCqPersonPay() {
            return cqPersonPay;
        }

        public String getCqPersonPayAmount() {
            return cqPersonPayAmount;
        }

        public String getCqPersonPayBalance() {
            return cqPersonPayBalance;
        }

        public String getCqPersonPayDescrtipion() {
            return cqPersonPayDescrtipion;
        }

        public int getDefaultPayType() {
            return defaultPayType;
        }

        public String getDefualtPayAmount() {
            return defualtPayAmount;
        }

        /**
         * Reads the same field as geteCardBalance below.
         */
        public String getECardBalance() {
            return eCardBalance;
        }

        public String getECardPayAmount() {
            return eCardPayAmount;
        }

        public String getECardPayDescription() {
            return eCardPayDescription;
        }

        public int getECardState() {
            return eCardState;
        }

        public String getFleetBalance() {
            return fleetBalance;
        }

        public String getFleetPayAmount() {
            return fleetPayAmount;
        }

        public String getFleetPayDescription() {
            return fleetPayDescription;
        }

        public int getNineDiscountPay() {
            return nineDiscountPay;
        }

        public String getNineDiscountPayAmount() {
            return nineDiscountPayAmount;
        }

        public String getNineDiscountPayBalance() {
            return nineDiscountPayBalance;
        }

        public String getNineDiscountPayDescription() {
            return nineDiscountPayDescription;
        }

        public int getPayFleet() {
            return payFleet;
        }

        public int getPayPerson() {
            return payPerson;
        }

        public String getPayPersonAmount() {
            return payPersonAmount;
        }

        public String getPersonBalance() {
            return personBalance;
        }

        public String getPersonPayDescription() {
            return personPayDescription;
        }

        public String getPersonPayNoticeKey() {
            return personPayNoticeKey;
        }

        public String getPersonPayNoticeMsg() {
            return personPayNoticeMsg;
        }

        public int getWxState() {
            return wxState;
        }

        /**
         * Second accessor for eCardBalance; it returns exactly what getECardBalance returns.
         */
        public String geteCardBalance() {
            return eCardBalance;
        }

        public String geteCardPayAmount() {
            return eCardPayAmount;
        }

        public String geteCardPayDescription() {
            return eCardPayDescription;
        }

        public int geteCardState() {
            return eCardState;
        }

        public void setAliState(int aliState) {
            this.aliState = aliState;
        }

        public void setCqPersonPay(int cqPersonPay) {
            this.cqPersonPay = cqPersonPay;
        }

        public void setCqPersonPayAmount(String cqPersonPayAmount) {
            this.cqPersonPayAmount = cqPersonPayAmount;
        }

        public void setCqPersonPayBalance(String cqPersonPayBalance) {
            this.cqPersonPayBalance = cqPersonPayBalance;
        }

        public void setCqPersonPayDescrtipion(String cqPersonPayDescrtipion) {
            this.cqPersonPayDescrtipion = cqPersonPayDescrtipion;
        }

        public void setDefaultPayType(int defaultPayType) {
            this.defaultPayType = defaultPayType;
        }

        public void setDefualtPayAmount(String defualtPayAmount) {
            this.defualtPayAmount = defualtPayAmount;
        }

        public void setECardBalance(String eCardBalance) {
            this.eCardBalance = eCardBalance;
        }

        public void setECardPayAmount(String eCardPayAmount) {
            this.eCardPayAmount = eCardPayAmount;
        }

        public void setECardPayDescription(String eCardPayDescription) {
            this.eCardPayDescription = eCardPayDescription;
        }

        public void setECardState(int eCardState) {
            this.eCardState = eCardState;
        }

        public void setFleetBalance(String fleetBalance) {
            this.fleetBalance = fleetBalance;
        }

        public void setFleetPayAmount(String fleetPayAmount) {
            this.fleetPayAmount = fleetPayAmount;
        }

        public void setFleetPayDescription(String fleetPayDescription) {
            this.fleetPayDescription = fleetPayDescription;
        }

        public void setNineDiscountPay(int nineDiscountPay) {
            this.nineDiscountPay = nineDiscountPay;
        }

        public void setNineDiscountPayAmount(String nineDiscountPayAmount) {
            this.nineDiscountPayAmount = nineDiscountPayAmount;
        }

        public void setNineDiscountPayBalance(String nineDiscountPayBalance) {
            this.nineDiscountPayBalance = nineDiscountPayBalance;
        }

        public void setNineDiscountPayDescription(String nineDiscountPayDescription) {
            this.nineDiscountPayDescription = nineDiscountPayDescription;
        }

        public void setPayFleet(int payFleet) {
            this.payFleet = payFleet;
        }

        public void setPayPerson(int payPerson) {
            this.payPerson = payPerson;
        }

        public void setPayPersonAmount(String payPersonAmount) {
            this.payPersonAmount = payPersonAmount;
        }

        public void setPersonBalance(String personBalance) {
            this.personBalance = personBalance;
        }

        public void setPersonPayDescription(String personPayDescription) {
            this.personPayDescription = personPayDescription;
        }

        public void setPersonPayNoticeKey(String personPayNoticeKey) {
            this.personPayNoticeKey = personPayNoticeKey;
        }

        public void setPersonPayNoticeMsg(String personPayNoticeMsg) {
            this.personPayNoticeMsg = personPayNoticeMsg;
        }

        public void setWxState(int wxState) {
            this.wxState = wxState;
        }

        /**
         * Writes the same field as setECardBalance, so whichever setter runs last wins.
         */
        public void seteCardBalance(String eCardBalance) {
            this.eCardBalance = eCardBalance;
        }

        public void seteCardPayAmount(String eCardPayAmount) {
            this.eCardPayAmount = eCardPayAmount;
        }

        public void seteCardPayDescription(String eCardPayDescription) {
            this.eCardPayDescription = eCardPayDescription;
        }

        public void seteCardState(int eCardState) {
            this.eCardState = eCardState;
        }
    }
}
