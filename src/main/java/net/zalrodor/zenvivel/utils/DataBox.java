/*
 * Serializable carrier that holds order and payment state so it can be handed from one screen to
 * the next. Each field is a plain value with a getter and/or setter and no checks. Serializing a
 * DataBox also serializes every non-null field, so each object stored here must itself be
 * serializable, or writing fails with NotSerializableException.
 */
package net.zalrodor.zenvivel.utils;

import java.io.Serializable;

import ZenvivelServer.CardProduct;
import ZenvivelServer.CreateOrderOutput1216;
import ZenvivelServer.GetOilGunGrouponAndPackOutPut;
import ZenvivelServer.OilGunAndOil1112;
import net.zalrodor.zenvivel.model.CreateOrderBean;

public class DataBox implements Serializable {

    /**
     * Two accessor pairs read the same fields: getBillName and getData_billName both return
     * data_billName, and isNeedBill and isData_needBill both return data_needBill.
     */
    String data_billName;
    /**
     * Defaults to false until setNeedBill is called.
     */
    boolean data_needBill;
    String invoice_number;

    /**
     * Holds whatever setCreateOrderData last received; it is null until then.
     */
    CreateOrderBean.DataBean createOrderData;

    public void setCreateOrderData(CreateOrderBean.DataBean data) {
        createOrderData = data;
    }

    public void setInvoiceNumber(String invoice) {
        invoice_number = invoice;
    }

    public CreateOrderBean.DataBean getCreateOrderData() {
        return createOrderData;
    }

    public String getBillName() {
        return data_billName;
    }

    public String getInvoiceNumber() {
        return invoice_number;
    }

    public boolean isNeedBill() {
        return data_needBill;
    }

    public void setNeedBill(boolean val) {
        data_needBill = val;
    }

    public void setBillName(String name) {
        data_billName = name;
    }

    // The Ice-era order flow (station detail, choose gun, enter amount, choose pay way) passes its
    // state through these members.
    GetOilGunGrouponAndPackOutPut oilgunInfo;
    OilGunAndOil1112 selectGun;
    /**
     * Money, prices and mass are stored as strings exactly as given, with no parsing or checks.
     */
    String data_money;
    String data_moneyWay;
    /**
     * data_cardPay, useJifen, userBalance, subSidy, couponInfo, activityId, strikePrice, priceDesc
     * and isFilled have getters but no setter in this class. Code in the same package can assign
     * them directly; otherwise they keep their defaults of false or null.
     */
    boolean data_cardPay;
    String userBalance;
    String subSidy;
    boolean useJifen;
    CouponInfo couponInfo;
    String activityId;
    String strikePrice;
    String unitPrice;
    String oilMass;
    String priceDesc;
    String originalCost;
    String isFilled;
    /**
     * orderOutput, conDetail, useCoupons, cardNums and data_cardProduct are write-only here: they
     * have setters but no getters.
     */
    CreateOrderOutput1216 orderOutput;
    PayDetailsMaker.CouponDetails conDetail;
    PayDetailsMaker.PayUseCoupons useCoupons;
    /**
     * A boxed Double, so it stays null until setOriCharge is called, unlike cardNums, which
     * defaults to 0.
     */
    Double oriCharge;
    int cardNums;
    CardProduct data_cardProduct;

    /**
     * The user coupon chosen for the order; its id goes into the order request.
     */
    public static class CouponInfo implements Serializable {
        /**
         * Null until assigned; there is no setter on the outer class.
         */
        public String userCouponId;
    }

    public GetOilGunGrouponAndPackOutPut getOilgunInfo() {
        return oilgunInfo;
    }

    public void setOilgunInfo(GetOilGunGrouponAndPackOutPut oilgunInfo) {
        this.oilgunInfo = oilgunInfo;
    }

    public OilGunAndOil1112 getSelectGun() {
        return selectGun;
    }

    public void setSelectGun(OilGunAndOil1112 selectGun) {
        this.selectGun = selectGun;
    }

    public String getData_money() {
        return data_money;
    }

    public void setData_money(String data_money) {
        this.data_money = data_money;
    }

    public String getData_moneyWay() {
        return data_moneyWay;
    }

    public void setData_moneyWay(String data_moneyWay) {
        this.data_moneyWay = data_moneyWay;
    }

    public boolean isData_cardPay() {
        return data_cardPay;
    }

    public String getUserBalance() {
        return userBalance;
    }

    public String getSubSidy() {
        return subSidy;
    }

    public boolean isUseJifen() {
        return useJifen;
    }

    public CouponInfo getCouponInfo() {
        return couponInfo;
    }

    public boolean isData_needBill() {
        return data_needBill;
    }

    public String getData_billName() {
        return data_billName;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getStrikePrice() {
        return strikePrice;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getOilMass() {
        return oilMass;
    }

    public void setOilMass(String oilMass) {
        this.oilMass = oilMass;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public String getOriginalCost() {
        return originalCost;
    }

    public void setOriginalCost(String originalCost) {
        this.originalCost = originalCost;
    }

    public String getIsFilled() {
        return isFilled;
    }

    public void setOrderOutput(CreateOrderOutput1216 orderOutput) {
        this.orderOutput = orderOutput;
    }

    public void setConDetail(PayDetailsMaker.CouponDetails conDetail) {
        this.conDetail = conDetail;
    }

    public void setUseCoupons(PayDetailsMaker.PayUseCoupons useCoupons) {
        this.useCoupons = useCoupons;
    }

    public void setOriCharge(Double oriCharge) {
        this.oriCharge = oriCharge;
    }

    public void setCardNums(int cardNums) {
        this.cardNums = cardNums;
    }

    public void setData_cardProduct(CardProduct data_cardProduct) {
        this.data_cardProduct = data_cardProduct;
    }
}
