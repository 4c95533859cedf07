/*
 * Hosts one web page with JavaScript enabled. The WebViewClient ends the pull-to-refresh animation
 * when a page finishes loading, and the refresh listener triggers the reload that leads there.
 */
package cn.fendedex.zuhao.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.fendedex.zuhao.R;
import cn.fendedex.zuhao.widget.NestedWebView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The in-app web page for the "url" extra. Pull-to-refresh reloads it, unless the URL has
 * "#disablePullToRefresh"; back goes back in the page's history first.
 */
public class BaseWebActivity extends BaseActivity {

    SmartRefreshLayout refreshLayout;
    NestedWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient also keeps link navigation inside this WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnRefreshListener(ref -> webView.reload());

        String url = getIntent().getStringExtra("url");
        // The marker is matched anywhere in the URL and is left in the URL that gets loaded. A
        // missing "url" extra makes `contains` throw.
        if (url.contains("#disablePullToRefresh")) {
            refreshLayout.setEnabled(false);
        }
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
