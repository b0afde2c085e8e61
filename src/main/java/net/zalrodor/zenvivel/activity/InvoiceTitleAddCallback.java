/*
 * Handles the server reply to an add-invoice-title request made by WriteInvoiceTitleActivity. A
 * network error, a callback exception, an empty body, a code other than "200" and unparseable JSON
 * all dismiss the activity's loadingDialog and show a long toast. Only a "200" code records an
 * analytics event and hands the raw response to activity.handleResponse; in that case
 * loadingDialog is not dismissed here.
 */
package net.zalrodor.zenvivel.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.umeng.analytics.MobclickAgent;

import net.zalrodor.zenvivel.utils.ApiClient;
import net.zalrodor.zenvivel.utils.CrashReporter;

import org.json.JSONException;
import org.json.JSONObject;

class InvoiceTitleAddCallback
        implements ApiClient.StringCallback2 {
    final WriteInvoiceTitleActivity activity;
    final String url;

    InvoiceTitleAddCallback(WriteInvoiceTitleActivity activity,
            String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onError(Exception e) {
        activity.loadingDialog.dismiss();
        Toast toast = Toast.makeText(activity, "网络错误,添加发票抬头不成功!",
                Toast.LENGTH_LONG);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void onException() {
        activity.loadingDialog.dismiss();
        Toast toast = Toast.makeText(activity, "添加发票抬头不成功!",
                Toast.LENGTH_LONG);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void onResponse(String response) {
        // An empty or null body is treated like a server failure rather than being parsed.
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject json = new JSONObject(response);
                // The code field is read as a string and compared with "200", so a success reply
                // must carry the code in quoted form.
                String code = (String) json.get("code");
                if ("200".equals(code)) {
                    // The analytics event name depends on where the activity was opened from: the
                    // order-input flow or the invoice manager.
                    if (activity.isFromCreateOrder) {
                        MobclickAgent.onEvent(activity,
                                "InputPage_addSuccess");
                    }
                    else {
                        MobclickAgent.onEvent(activity,
                                "InvoiceManager_addSuccess");
                    }
                    // The unparsed response is passed on so the activity can read the created
                    // title itself.
                    activity.handleResponse(response);
                }
                else {
                    activity.loadingDialog.dismiss();
                    Toast toast =
                            Toast.makeText(activity, "服务器异常,添加发票抬头不成功!",
                                    Toast.LENGTH_LONG);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            }
            catch (JSONException e) {
                e.printStackTrace();
                // The request url and raw body go to the crash reporter so the bad reply can be
                // traced.
                CrashReporter.getInstance().reportException(activity, e, url, response);
                activity.loadingDialog.dismiss();
                Toast toast =
                        Toast.makeText(activity, "服务器异常,添加发票抬头不成功!",
                                Toast.LENGTH_LONG);
                toast.show();
                VdsAgent.showToast(toast);
            }
        }
        else {
            activity.loadingDialog.dismiss();
            Toast toast =
                    Toast.makeText(activity, "服务器异常,添加发票抬头不成功!",
                            Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }
}
