/*
 * Collects payment-flow tracking data into one lazily created UserActionRecord and uploads it as
 * JSON. Setter methods write the user id, order number, pay method, chosen ids and station list
 * into that record. Each record...Coor method either stores a given coordinate at once or, when it
 * is empty, starts a location request whose listener writes "longitude,latitude" into the same
 * record later. reportPayErrorStation serializes whatever the record holds at call time, so a
 * coordinate whose location request has not finished is sent with its previous value.
 */
package net.zalrodor.zenvivel.utils;

import android.content.Context;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalrodor.zenvivel.AppContext;
import net.zalrodor.zenvivel.config.GsonHelper;
import net.zalrodor.zenvivel.config.ServerConfig;
import net.zalrodor.zenvivel.map.LocationManager2;
import net.zalrodor.zenvivel.model.UserActionRecord;
import net.zalrodor.zenvivel.model.stationlist.StationBean;

public class UserActionTracker {

    private static final String TAG = "UserActionTracker";
    public final static int ENTRY_TYPE_1 = 1;

    public final static int ENTRY_TYPE_2 = 2;

    public final static int ENTRY_TYPE_3 = 3;

    public final static int ENTRY_TYPE_4 = 4;

    /**
     * The single record shared by all static methods; nothing here resets it, so values persist
     * across flows until overwritten.
     */
    private static UserActionRecord record;

    private UserActionTracker() {
    }

    /**
     * 记录用户 id
     */
    public static void setUserId2(int userId) {
        getRecord().setUserId(userId);
    }

    /**
     * Synchronized so two threads cannot each create a record and lose writes made to the other
     * one.
     */
    static synchronized UserActionRecord getRecord() {
        if (record == null) {
            record = new UserActionRecord();
        }
        return record;
    }

    /**
     * 记录下拉刷新时坐标
     */
    public static void recordPullDownCoor(Context context, String coor) {
        // A non-empty coordinate is stored at once; an empty or null one starts a location request
        // instead, and with a null context nothing is recorded at all.
        if (!TextUtils.isEmpty(coor)) {
            getRecord().setPullDownCoor(coor);
        } else {
            if (null != context) {
                LocationManager2
                        .getInstance(context)
                        .requestLocation(new PullDownLocationListener());
            }
        }
    }

    /**
     * 试图支付标记位置
     */
    public static void recordTryToPayCoor(Context context, String coor) {
        if (!TextUtils.isEmpty(coor)) {
            getRecord().setTryToPayCoor(coor);
        } else {
            if (null != context) {
                LocationManager2
                        .getInstance(context)
                        .requestLocation(new TryToPayLocationListener());
            }
        }
    }

    /**
     * 一键加油 点击时坐标
     */
    public static void recordOneKeyChooseWhichCoor(Context context, String coor) {
        if (!TextUtils.isEmpty(coor)) {
            getRecord().setOneKeyChooseWhichCoor(coor);
        } else {
            if (null != context) {
                LocationManager2
                        .getInstance(context)
                        .requestLocation(new OneKeyChooseLocationListener());
            }
        }

    }

    public static void recordOneKeyCoor(Context context, String coor) {
        if (!TextUtils.isEmpty(coor)) {
            getRecord().setOneKeyCoor(coor);
        } else {
            if (null != context) {
                LocationManager2
                        .getInstance(context)
                        .requestLocation(new OneKeyLocationListener());
            }
        }

    }

    /**
     * 记录下单时的订单号
     */
    public static void setOrderId2(String orderId) {
        getRecord().setOrderId(orderId);
    }

    public static void setChooseStationListId2(String chooseStationListId) {
        getRecord().setChooseStationListId(chooseStationListId);
    }

    public static void setOneKeyChooseId2(String oneKeyChooseId) {
        getRecord().setOneKeyChooseId(oneKeyChooseId);
    }

    public static void recordPayImmediatelyCoor(Context context, String coor) {
        if (!TextUtils.isEmpty(coor)) {
            getRecord().setPayImmediatelyCoor(coor);
        } else {
            if (null != context) {
                LocationManager2
                        .getInstance(context)
                        .requestLocation(new PayImmediatelyLocationListener());
            }
        }
    }

    public static void setStationListIds(List<StationBean> list) {
        // An empty list returns early and keeps the previous ids; a null list throws here.
        if (list.isEmpty()) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        // Each id is followed by a comma, so ids 3 and 7 give "3,7," with a trailing comma.
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).getStationId()).append(",");
        }
        getRecord().setStationListIDS(sb.toString());
    }

    public static String toJson() {
        return GsonHelper.toJson(getRecord());
    }

    /**
     * 记录支付方式
     */
    public static void setPayWay2(int payWay) {
        getRecord().setPayWay(payWay);
    }

    /**
     * 上传支付流程的埋点信息
     */
    public static void reportPayErrorStation(Context context) {

        // A null context sends nothing; the context is used only for the request, while
        // preferences come from the application instance.
        if (null == context) {
            return;
        }


        AppPreferences preferences = new AppPreferences(AppContext.getInstance());
        Map<String, String> paramsMap = new HashMap<>();
        String url = ServerConfig.getInstance().getBaseUrl() + "/v1/station/payErrorStation.do";
        String jsonData = UserActionTracker.toJson();
        Logger.d(UserActionTracker.TAG, "支付流程统计数据" + jsonData);
        paramsMap.put("jsonData", jsonData);
        // valueForm is read as an int from preferences and sent as text, so 3 becomes "3".
        int valueForm = preferences.getInt("valueForm");
        paramsMap.put("valueForm", valueForm + "");
        // A missing order id is sent as "" rather than the text "null".
        paramsMap.put("orderId", getRecord().getOrderId() == null ? "" : getRecord().getOrderId() + "");
        paramsMap.put("platform", "2");
        Logger.d("orderId", getRecord().getOrderId() + "");
        Logger.d("platform", "2");

        // PayStatCallback only logs the outcome, and nothing here retries a failed upload.
        ApiClient.getInstance().postWithCallback(context, paramsMap, url, new PayStatCallback(url));
    }
}
