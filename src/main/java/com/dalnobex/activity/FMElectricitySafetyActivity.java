/*
 * Shows a fixed help page in a WebView, with a loading overlay that stays up until a page finishes
 * loading. onCreate shows the overlay and calls initWebView. initWebView starts loading the url
 * field and attaches a WebViewClient that keeps link navigation inside the same WebView and hides
 * the overlay in onPageFinished. Load errors are only logged.
 */
package com.dalnobex.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalnobex.toole.L;

/**
 * 用电安全
 */
public class FMElectricitySafetyActivity extends BaseActivity {
    private WebView webView;
    private LinearLayout loadingView;
    private Handler mHandler = new Handler();
    private boolean isRun = false;
    /**
     * Loaded only when it is longer than six characters; otherwise the screen shows a toast and
     * closes.
     */
    private String url = "http://docs.example/help/a1.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_electricitysafety);
        loadingView = (LinearLayout) findViewById(R.id.ll_loading);
        loadingView.setVisibility(View.VISIBLE);
        initWebView();
    }

    private void initWebView() {
        webView = (WebView) findViewById(R.id.webview);
        if (url != null && url.length() > 6) {
            webView.loadUrl(url);
        } else {
            Toast.makeText(this, "网页加载失败", Toast.LENGTH_SHORT).show();
            finish();
        }
        if (null != webView) {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the link here and returning true keeps navigation inside this
                    // WebView instead of handing it to another app.
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    L.i("----------onReceivedError------------");
                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);
                    L.i("----------onReceivedHttpError------------");
                }

                @Override
                public void onPageStarted(WebView view, String url,
                                          Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    L.i("开始加栽了");
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    L.i("加载结束了::::" + url);
                    // Also runs for pages reached through links, when the overlay is already
                    // hidden.
                    loadingView.setVisibility(View.GONE);
                }

            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On destroy, the form data and the WebView cache are cleared, and the app's cache
        // directory is passed to File.delete, which removes a directory only when it is empty.
        webView.clearFormData();
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);
        webView.clearFormData();
        getCacheDir().delete();
    }

    public void backAction(View view) {
        finish();
    }
}
