/*
 * Handles the reply to the order-detail request posted by OrderHistoryAdapter.queryOrderDetail.
 * Each of its three callbacks first closes the adapter's loading dialog. It then shows a toast,
 * opens OrderDetailActivity, or shows a confirm dialog, depending on whether the body parses and
 * on its code. The adapter's context is used for every toast, dialog and activity start.
 */
package net.zalrodor.zenvivel.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.ktactivity.OrderDetailActivity;
import net.zalrodor.zenvivel.model.OrderDetailBean;
import net.zalrodor.zenvivel.utils.ApiClient;
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog;

class OrderDetailCallback implements ApiClient.StringCallback2{
    final OrderHistoryAdapter adapter;
    /**
     * orderId is used only in the crash report for a 200 reply without data; bsdType and bsdUrl go
     * unchanged into the detail screen's extras.
     */
    final long orderId;
    final int bsdType;
    final String bsdUrl;
    OrderDetailCallback(OrderHistoryAdapter adapter,long orderId, int bsdType, String bsdUrl){
        this.adapter=adapter;
        this.orderId=orderId;
        this.bsdType = bsdType;
        this.bsdUrl = bsdUrl;
    }
    @Override
    public void onError(Exception e) {
        // Each callback starts with this call, so the dialog shown in queryOrderDetail is closed
        // before any toast or new screen appears.
        adapter.dismissLoadingDialog();
        Toast toast = Toast.makeText(adapter.context, R.string.net_work_fail, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
        Logger.d("/v1/orderInfo/getUserOrderDetail.do访问失败");
    }

    @Override
    public void onException() {
        adapter.dismissLoadingDialog();
        Logger.d("/v1/orderInfo/getUserOrderDetail.do访问失败抛出异常");
        Toast toast = Toast.makeText(adapter.context, R.string.server_unusual_try_later, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void onResponse(String response) {
        adapter.dismissLoadingDialog();
        // TextUtils.isEmpty covers both null and empty bodies, and both get the same generic
        // try-later toast used when parsing fails.
        if (TextUtils.isEmpty(response)) {
            Toast toast = Toast.makeText(adapter.context, R.string.server_unusual_try_later, Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        } else {
            Gson gson = new Gson();
            OrderDetailBean orderDetail;
            try {
                orderDetail = gson.fromJson(response, OrderDetailBean.class);
            } catch (JsonParseException e) {
                orderDetail = null;
            }
            if (orderDetail == null) {
                Toast toast = Toast.makeText(adapter.context, R.string.server_unusual_try_later, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            } else {
                String code = orderDetail.getCode();
                // The code is compared as a string: "200" is success, "666" gets a confirm dialog,
                // and any other value shows the server message.
                if (TextUtils.equals(code, "200")) {
                    OrderDetailBean.DataBean data = orderDetail.getData();
                    // A success reply without data is reported to the crash service with the order
                    // id and shown as a long toast built from the server message; returning here
                    // skips the activity start.
                    if (data == null) {
                        CrashReport.postCatchedException(new Exception("异常订单订单号:" + orderId));
                        Toast toast = Toast.makeText(adapter.context, orderDetail.getMessage() + "订单信息异常", Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                        return;
                    }
                    Logger.d("订单详情" + data);
                    // The activity start casts the adapter's context to Activity, so the adapter
                    // must be built with an Activity context; the result returns to that activity
                    // with request code 999.
                    Intent intent = new Intent(adapter.context, OrderDetailActivity.class);
                    intent.putExtra("data", data);
                    intent.putExtra("bsdType", bsdType);
                    intent.putExtra("bsdUrl", bsdUrl);
                    ((Activity) adapter.context).startActivityForResult(intent, 999);
                } else if (TextUtils.equals(code, "666")) {
                    ConfirmDialog connectFailDialog = new ConfirmDialog(adapter.context, true);
                    String message = orderDetail.getMessage();
                    if (TextUtils.isEmpty(message)) {
                        connectFailDialog.setMessage("您的账号已在其他设备登录，请重新登录");
                    } else {
                        connectFailDialog.setMessage(message);
                    }
                    // setCancelable(false) stops back-press dismissal, so the positive button,
                    // handled by ServiceClickListener with this callback, is the exit this code
                    // provides.
                    connectFailDialog.setCancelable(false);
                    connectFailDialog.setPositiveText("确定");
                    connectFailDialog.setOnPositiveBtnClickListener(new ServiceClickListener(OrderDetailCallback.this));
                    connectFailDialog.show();
                    VdsAgent.showDialog(connectFailDialog);
                } else {
                    // When the server message is empty, the generic try-later string is shown
                    // instead.
                    String message = orderDetail.getMessage();
                    if (TextUtils.isEmpty(message)) {
                        Toast toast = Toast.makeText(adapter.context, R.string.server_unusual_try_later, Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    } else {
                        Toast toast = Toast.makeText(adapter.context, message, Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                }
            }
        }
    }
}
