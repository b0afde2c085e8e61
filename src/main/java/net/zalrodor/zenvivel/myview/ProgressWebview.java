package net.zalrodor.zenvivel.myview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.alipay.sdk.app.PayTask;

/**
 * WebView with a thin progress bar along its top edge. Its own client hands Alipay H5 pay pages
 * to PayTask and loads the page PayTask returns.
 */
public class ProgressWebview extends WebView {
    final Context context;
    private final ProgressBar progressBar;

    public ProgressWebview(Context context) {
        this(context, null);
    }

    public ProgressWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        int height = (int) (2 * context.getResources().getDisplayMetrics().density);
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, height, 0, 0));
        addView(progressBar);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new ProgressWebViewBridge(this));
        setWebChromeClient(new ProgressChromeClient());
    }

    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            progressBar.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }

    static class ProgressWebViewBridge extends WebViewClient {
        final ProgressWebview progressWebview;

        ProgressWebViewBridge(ProgressWebview progressWebview) {
            this.progressWebview = progressWebview;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (progressWebview.context instanceof Activity) {
                PayTask payTask = new PayTask((Activity) progressWebview.context);
                if (payTask.payInterceptorWithUrl(url, true, new PayResultCallback(this, view))) {
                    return true;
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
