/*
 * Holds the values captured at steps of the station-choice and payment flow: the user and order
 * ids, comma-joined station id lists, x,y coordinate strings for each step, and the payment
 * method. Instance fields are filled piecemeal through setters and start as null or 0. The device
 * description and OS type are static constants shared by every instance. The class does not
 * implement Serializable.
 */
package net.zalrodor.zenvivel.model;

import android.os.Build;

/*
* 用户行为数据埋点
* */

public class UserActionRecord {


    private   int userId;//登陆返回的用户id
    private    String orderId; //创建订单的时候 返回的 订单 id 已经付款了的行为，有该值

    /**
     * Built once, when the class loads, by joining Build.MODEL and Build.VERSION.RELEASE with a
     * comma; a model X on release 10 gives "X,10". It is static with no setter, so every record
     * reports the same value.
     */
    private static final String phoneModel = Build.MODEL + "," + Build.VERSION.RELEASE;//android 上的手机型号,系统版本

     /**
      * Fixed at 2 and exposed only through getOsType; no setter exists.
      */
     private static final int    osType=2;//操作系统类型 android:2 iOS:1

    // 下拉刷新里的前置行为数据
    private    String chooseStationListId;// 抽取的加油站ID(多选) 用,分隔
    private   String pullDownCoor;//坐标 x,y 下拉刷新里的前置行为数据
    private   String stationListIDS; //加油站ID列表(多选). 用,分隔 下拉刷新里的前置行为数据

    /**
     * The caller joins the IDs into one string; nothing here splits or checks it.
     */
    private    String oneKeyStationIDS;// 一键选择加油站ID列表(多选). 用,分隔
    //一键选择加油站前置数据
    private    String  oneKeyCoor;//一键选择前，上送的坐标 x,y
    private    String oneKeyChooseId;// 一键选择后 选到第ID号加油站(1表示第一个位置)	number

    /**
     * Stays 0 until set, and 0 lies outside both listed codes.
     */
    private    int payWay;//支付方式（1：微信，2：支付宝）支付的时候才有
    //尝试点击支付前提数据
    private    String tryToPayCoor;//坐标 x,y 开始点击支付的坐标
    //坐标 x,y 下单的时候上送的坐标 主动点击支付 那儿的 创建订单
    private    String payImmediatelyCoor;

    private String oneKeyChooseWhichCoor;//点的第几号的加油站 一键加油（坐标 x,y）生成的第 n 号加油站的坐标
    public void setChooseStationListId(String chooseStationListId) {
        this.chooseStationListId = chooseStationListId;
    }

    public String getPullDownCoor() {
        return pullDownCoor;
    }

    public void setPullDownCoor(String pullDownCoor) {
        this.pullDownCoor = pullDownCoor;
    }

    public String getStationListIDS() {
        return stationListIDS;
    }

    public String getOneKeyCoor() {
        return oneKeyCoor;
    }

    public void setOneKeyCoor(String oneKeyCoor) {
        this.oneKeyCoor = oneKeyCoor;
    }

    public String getOneKeyChooseId() {
        return oneKeyChooseId;
    }

    public void setOneKeyChooseId(String oneKeyChooseId) {
        this.oneKeyChooseId = oneKeyChooseId;
    }

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    /**
     * Reads the shared static constant, so the result is the same for every instance.
     */
    public int getOsType() {
        return osType;
    }


    public String getTryToPayCoor() {
        return tryToPayCoor;
    }

    public void setTryToPayCoor(String tryToPayCoor) {
        this.tryToPayCoor = tryToPayCoor;
    }

    public String getPayImmediatelyCoor() {
        return payImmediatelyCoor;
    }

    public void setPayImmediatelyCoor(String payImmediatelyCoor) {
        this.payImmediatelyCoor = payImmediatelyCoor;
    }

    public String getPhoneModel() {
        return phoneModel;
    }


    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getChooseStationListId() {
        return chooseStationListId;
    }

    public void setStationListIDS(String stationListIDS) {
        this.stationListIDS = stationListIDS;
    }

    public String getOneKeyStationIDS() {
        return oneKeyStationIDS;
    }

    public void setOneKeyStationIDS(String oneKeyStationIDS) {
        this.oneKeyStationIDS = oneKeyStationIDS;
    }

    public String getOneKeyChooseWhichCoor() {
        return oneKeyChooseWhichCoor;
    }

    public void setOneKeyChooseWhichCoor(String oneKeyChooseWhichCoor) {
        this.oneKeyChooseWhichCoor = oneKeyChooseWhichCoor;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
