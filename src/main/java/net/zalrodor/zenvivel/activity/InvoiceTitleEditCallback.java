/*
 * Handles the server reply to an edit-invoice-title request from WriteInvoiceTitleActivity. A
 * "200" code shows a success toast, builds an InvoiceBean from the activity's edited values and
 * returns it with the list position as RESULT_OK before finishing. Other codes, an empty body and
 * network errors show the update_fail toast. Parse exceptions are only sent to the crash reporter.
 * Toasts use the application context from AppResources, so they are not bound to an activity that
 * may be finishing.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.model.InvoiceBean;
import net.zalrodor.zenvivel.utils.ApiClient;
import net.zalrodor.zenvivel.utils.AppResources;
import net.zalrodor.zenvivel.utils.CrashReporter;

import org.json.JSONObject;

class InvoiceTitleEditCallback implements
        ApiClient.StringCallback2 {
    final WriteInvoiceTitleActivity activity;
    final Dialog dialog;
    final String url;

    InvoiceTitleEditCallback(WriteInvoiceTitleActivity activity,
            Dialog dialog, String url) {
        this.activity = activity;
        this.dialog = dialog;
        this.url = url;
    }

    @Override
    public void onError(Exception e) {
        // The loading dialog is dismissed only while the activity is not finishing, because its
        // window may already be going away.
        if (!activity.isFinishing()) {
            dialog.dismiss();
        }
        Toast toast = Toast.makeText(AppResources.getContext(),
                R.string.update_fail, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void onException() {
        // This path only logs the url. It leaves the dialog showing and gives the user no message.
        Log.i("exception", "url:" + url);
    }

    @Override
    public void onResponse(String response) {
        // The dialog is closed before the body is inspected, so every branch below runs with it
        // already dismissed.
        if (!activity.isFinishing()) {
            dialog.dismiss();
        }
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject json = new JSONObject(response);
                String code = (String) json.get("code");
                if ("200".equals(code)) {
                    Toast toast = Toast.makeText(AppResources.getContext(), "修改成功！",
                            Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);

                    Intent intent = new Intent();
                    // The bean combines the edited code and tax number with the unchanged id of
                    // the invoice being edited.
                    InvoiceBean invoiceBean = new InvoiceBean(
                            activity.invoiceCode,
                            activity.invoice.getUser_invoice_id(),
                            activity.taxNumber);
                    intent.putExtra("invoiceBean", invoiceBean);
                    // The position comes back unchanged from the activity, so the caller can match
                    // the result to the entry it opened.
                    intent.putExtra("position", activity.position);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();

                } else {
                    Toast toast = Toast.makeText(AppResources.getContext(),
                            R.string.update_fail, Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            } catch (Exception e) {
                CrashReporter.getInstance().reportException(activity, e, url, response);
            }
        } else {
            Toast toast = Toast.makeText(AppResources.getContext(),
                    R.string.update_fail, Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }
}
