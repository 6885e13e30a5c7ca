/*
 * Builds the X5 WebView in code, fills the layout's container with it, turns JavaScript on and
 * exposes the H5Bridge singleton to the page as "androidBridge". It then hands the bridge this
 * activity and view, stores the ADManager singleton in Constants and loads the game page. The
 * interface is added before loadUrl so the page's scripts can reach the bridge from their first
 * run.
 */
package com.example.carson_ho.webview_demo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.dpal.kejpwf.nearme.gamecenter.R;
import com.example.carson_ho.webview_demo.utils.ADManager;
import com.example.carson_ho.webview_demo.utils.Constants;
import com.tencent.smtt.sdk.WebView;

/**
 * Game screen for API levels below 23: the page in the X5 WebView.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        WebView webView = new WebView(this);
        ((LinearLayout) findViewById(R.id.webcontainer)).addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(H5Bridge.getInstance(), "androidBridge");
        H5Bridge.getInstance().setActivity(this);
        H5Bridge.getInstance().setWebView(webView);

        Constants.adManager = ADManager.getInstance();
        // Integer division makes the query value change once every ten seconds: 12345678 ms gives
        // 1234, as does 12349999 ms, so loads within the same ten seconds ask for the same URL.
        webView.loadUrl(Constants.url + "?t=" + System.currentTimeMillis() / 10000);
    }
}
