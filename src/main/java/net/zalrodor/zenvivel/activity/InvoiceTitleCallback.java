/*
 * Handles the invoice-title list query for ChangeInvoiceTitleActivity. A reply whose code is the
 * string "200" is passed to onInvoiceListLoaded. Empty replies, other codes and onError hide
 * emptyView2 and make emptyView the list's empty view. onResponse and onError dismiss the loading
 * dialog, and url is kept for logging and crash reports.
 */
package net.zalrodor.zenvivel.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

import net.zalrodor.zenvivel.utils.CrashReporter;
import net.zalrodor.zenvivel.utils.ApiClient;

import org.json.JSONObject;

class InvoiceTitleCallback implements ApiClient.StringCallback2 {
    final ChangeInvoiceTitleActivity activity;
    final String url;

    InvoiceTitleCallback(ChangeInvoiceTitleActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onResponse(String response) {
        activity.loadingDialog.dismiss();
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // The cast needs code to be a JSON string. A numeric 200 throws ClassCastException
                // and a missing key makes get throw JSONException, and both land in the catch
                // below.
                String code = (String) jsonObject.get("code");
                if (!"200".equals(code)) {
                    Toast toast = Toast.makeText(activity, "服务器异常，请稍后重试", Toast.LENGTH_LONG);
                    toast.show();
                    VdsAgent.showToast(toast);
                    // Swaps the placeholders: emptyView2 is hidden and emptyView is attached,
                    // which the list shows while its adapter has no items.
                    activity.emptyView2.setVisibility(View.GONE);
                    activity.invoiceList.setEmptyView(activity.emptyView);
                    return;
                }
                // Reached only for code "200". The activity parses the body itself, and any
                // exception it throws is reported by the catch below.
                activity.onInvoiceListLoaded(response);
            } catch (Exception e) {
                // The report carries the url and the raw response. No toast is shown and the empty
                // views are left as they were.
                CrashReporter.getInstance().reportException(activity, e, url, response);
            }
        } else {
            Toast toast = Toast.makeText(activity, "查询失败，请稍后重试", Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            activity.emptyView2.setVisibility(View.GONE);
            activity.invoiceList.setEmptyView(activity.emptyView);
        }
    }

    @Override
    public void onException() {
        // Only logs the url; the loading dialog and the empty views are left untouched.
        Log.i(ChangeInvoiceTitleActivity.getTag(), "url:" + url);
    }

    @Override
    public void onError(Exception e) {
        activity.loadingDialog.dismiss();
        activity.emptyView2.setVisibility(View.GONE);
        activity.invoiceList.setEmptyView(activity.emptyView);
    }
}
