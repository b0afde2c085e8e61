/*
 * Receives the result of deleting one invoice title. It carries the adapter row position and the
 * request URL for that row. A response goes back to the adapter's onDeleteResult together with the
 * position. A failed request dismisses the activity's loading dialog and toasts a delete failure.
 */
package net.zalrodor.zenvivel.activity;

import android.util.Log;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.utils.ApiClient;
import net.zalrodor.zenvivel.utils.AppResources;

/**
 * 删除发票抬头的结果回调.
 */
class InvoiceTitleDeleteCallback implements ApiClient.StringCallback2 {
    InvoiceTitleDeleteCallback(ChangeInvoiceTitleActivity.InvoiceAdapter invoiceAdapter, int position, String url) {
        this.owner = invoiceAdapter;
        this.position = position;
        this.url = url;
    }

    @Override
    public void onError(Exception exception) {
        this.owner.activity.loadingDialog.dismiss();
        Toast toast = Toast.makeText(AppResources.getContext(), R.string.delete_fail, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void onException() {
        // This path only logs the request URL, so the user sees no message.
        Log.i("exception", "url:" + this.url);
    }

    @Override
    public void onResponse(String response) {
        this.owner.onDeleteResult(response, this.position);
    }

    final ChangeInvoiceTitleActivity.InvoiceAdapter owner;
    final int position;
    final String url;
}
