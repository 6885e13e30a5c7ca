package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Stand-in for the AgentWeb library, which no registry here serves, written from this app's calls:
 * createAgentWeb puts a WebView with JavaScript on in the given parent, with the given clients and
 * JS interface; the error view and unknown links are DefaultWebClient's.
 */
public class AgentWeb {

    public enum SecurityType { STRICT_CHECK }

    final Activity activity;
    private ViewGroup parent;
    private ViewGroup.LayoutParams layoutParams;
    private android.webkit.WebChromeClient webChromeClient;
    android.webkit.WebViewClient webViewClient = new android.webkit.WebViewClient();
    private String jsName;
    private Object jsObject;
    int errorLayout;
    DefaultWebClient.OpenOtherPageWays openOtherPageWays;
    boolean interceptUnknownUrl;
    private WebView webView;

    private AgentWeb(Activity activity) {
        this.activity = activity;
    }

    public static AgentWeb with(Activity activity) {
        return new AgentWeb(activity);
    }

    public AgentWeb setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
        this.parent = parent;
        this.layoutParams = layoutParams;
        return this;
    }

    /**
     * The real library shows a progress bar over the page here; this stub shows none.
     */
    public AgentWeb useDefaultIndicator() {
        return this;
    }

    public AgentWeb setWebChromeClient(android.webkit.WebChromeClient client) {
        webChromeClient = client;
        return this;
    }

    public AgentWeb setWebViewClient(android.webkit.WebViewClient client) {
        webViewClient = client;
        return this;
    }

    public AgentWeb addJavascriptInterface(String name, Object object) {
        jsName = name;
        jsObject = object;
        return this;
    }

    /** clickId -1: the error view has no view to click. */
    public AgentWeb setMainFrameErrorView(int layout, int clickId) {
        // clickId is ignored here; the real library reloads the page when the view with that id in
        // the error layout is clicked.
        errorLayout = layout;
        return this;
    }

    public AgentWeb setSecurityType(SecurityType type) {
        return this;
    }

    public AgentWeb setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
        openOtherPageWays = ways;
        return this;
    }

    public AgentWeb interceptUnkownUrl() {
        interceptUnknownUrl = true;
        return this;
    }

    public AgentWeb createAgentWeb() {
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(webView, -1, -1);
        parent.addView(frame, layoutParams);
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new DefaultWebClient(this, frame));
        if (jsName != null) {
            webView.addJavascriptInterface(jsObject, jsName);
        }
        return this;
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public AgentWeb getWebCreator() {
        return this;
    }

    public WebView getWebView() {
        return webView;
    }
}
