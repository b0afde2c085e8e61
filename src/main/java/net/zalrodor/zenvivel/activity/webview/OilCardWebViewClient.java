/*
 * Web view client for OilCardWebActivity that logs each loaded resource and cancels loads on SSL
 * errors. After every finished page it dismisses the loading dialog and switches the title bar
 * between its back-capable white style and the initial style.
 */
package net.zalrodor.zenvivel.activity.webview;

import android.net.http.SslError;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.zalrodor.zenvivel.R;

class OilCardWebViewClient extends WebViewClient {
    final OilCardWebActivity activity;

    OilCardWebViewClient(OilCardWebActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        Log.i(OilCardWebActivity.TAG, "链接:" + url);
        // Only logged; nothing here changes state.
        boolean canGoBack = view.canGoBack();
        Log.i(OilCardWebActivity.TAG, "onLoadResource是否可以返回" + canGoBack);

    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any certificate error cancels the load instead of proceeding.
        handler.cancel();
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Runs for every finished page, so later calls find the dialog already dismissed.
        activity.loadingDialog.dismiss();
        boolean canGoBack = view.canGoBack();
        // With history, the bar turns white with a dark title, the help button hides and the
        // divider shows. Without history, resetTitleBar restores the yellow style and the intent
        // title.
        if (canGoBack) {
            // 在webview 有网页可以返回时，titleBar状态变为可返回状态
            activity.titleLayout.setBackgroundResource(R.color.white);
            activity.backButton.setImageResource(R.drawable.webview_back);
            activity.helpButton.setVisibility(View.INVISIBLE);
            activity.titleLine.setVisibility(View.VISIBLE);
            activity.titleView.setTextColor(activity.getResources().getColor(R.color.black_050));
        } else {
            // 在webview不能返回时，titleBar状态恢复为初始状
            activity.resetTitleBar();
        }
    }

}
