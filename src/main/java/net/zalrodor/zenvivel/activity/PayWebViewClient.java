/*
 * Sends payment links out of the WebView of StationEvaluateWebActivity. WeChat pay URLs start an
 * external app through an ACTION_VIEW intent. Every other URL is offered to Alipay's PayTask
 * interceptor, and its boolean answer decides whether the WebView loads the page itself. When a
 * page finishes loading, the activity's loading dialog is closed, and any SSL certificate error
 * cancels the load.
 */
package net.zalrodor.zenvivel.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.PayTask;

class PayWebViewClient extends WebViewClient {

    final StationEvaluateWebActivity activity;
    PayWebViewClient(StationEvaluateWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        /*微信支付格式的URL（weixin://wap/pay），直接调起微信APP支付*/
        if (url.startsWith("weixin://wap/pay")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // Returning true means the WebView does not try to load the weixin URL itself.
            activity.startActivity(intent);
            return true;
        }

        /*其他URL交给支付宝拦截处理，未被拦截的由webView继续加载*/
        PayTask alipay = new PayTask(activity);
        return alipay.payInterceptorWithUrl(url, true, new PayResultCallback(this,webView));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // 关闭进度条
        if (activity.loadingDialog != null) {
            // The dialog is not dismissed when the activity is finishing, so dismiss is never
            // called while its window is going away.
            if (activity.loadingDialog.isShowing() && !activity.isFinishing()) {
                activity.loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        /*证书校验失败时停止加载*/
        handler.cancel();
    }

}
