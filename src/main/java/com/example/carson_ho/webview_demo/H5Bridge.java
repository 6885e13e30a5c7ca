/*
 * Singleton object exposed to page JavaScript that relays reward-ad events between the page and
 * native code. setActivity and one of the two setWebView overloads must be called before JS
 * reaches it, since every path calls activity and evalJs needs a web view. evalJs posts scripts to
 * the UI thread and targets the X5 view if set, otherwise the WebKit one. showRewardVideo tells
 * the page a video started, shows a reward ad through Constants.adManager, and answers with
 * success or failure plus endVideo through window.H5Bridge functions.
 */
package com.example.carson_ho.webview_demo;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.example.carson_ho.webview_demo.utils.Constants;
import com.example.carson_ho.webview_demo.utils.VideoListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

public class H5Bridge {


    /**
     * Cleared by release(), so the next getInstance returns a bridge with no activity or web view
     * until the setters run again.
     */
    private static H5Bridge h5Bridge = null;

    private WebView mWebView;

    private android.webkit.WebView mWebViewWebKit;

    private Activity activity;

    /**
     * Each script calls a function that the page must define on window.H5Bridge; if it is missing,
     * the evaluation fails in the page without affecting native code.
     */
    private final String successJs = "window.H5Bridge.successCallback();";
    private final String failedJs = "window.H5Bridge.failedCallback();";

    private final String startVideo="window.H5Bridge.startVideo();";

    private final String endVideo="window.H5Bridge.endVideo();";


    public void setActivity(Activity activityT){
        activity=activityT;
    }

    private H5Bridge() {

    }

    public static void release(){
        h5Bridge=null;
    }


    public static H5Bridge getInstance() {
        if (h5Bridge == null) {
            h5Bridge = new H5Bridge();
        }
        return h5Bridge;
    }


    @JavascriptInterface
    public void exitGame(){
        System.out.println("JS调Java退出");
    }

    @JavascriptInterface
    public String getLogoUrl(){
        return Constants.logoUrl;
    }

    @JavascriptInterface
    public void startVideo(){
        System.out.println("JS开始Java视频广告");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                evalJs(startVideo);
            }
        });
    }

    @JavascriptInterface
    public void endVideo(){
        System.out.println("JS开始Java视频广告");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                evalJs(endVideo);
            }
        });
    }
    @JavascriptInterface
    public void showRewardVideo(){
        System.out.println("JS调Java视频广告");
        // The page hears startVideo before the ad is requested, so every listener branch below
        // sends endVideo to close that state.
        evalJs(startVideo);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Constants.adManager.showReward(new VideoListener() {
                    @Override
                    public void onReward() {
                        // Success is reported before endVideo, so the page sees the reward first.
                        evalJs(successJs);
                        evalJs(endVideo);
                    }

                    @Override
                    public void onError() {
                        evalJs(endVideo);


                        if(!TextUtils.isEmpty(failedJs)){
                            evalJs(failedJs);
                        }
                    }

                    @Override
                    public void onCancel() {
                        evalJs(endVideo);

                        if(!TextUtils.isEmpty(failedJs)){
                            evalJs(failedJs);
                        }
                    }
                });
            }
        });
    }

    /**
     * Does nothing when neither web view is set; when both are set only the X5 view is used. The
     * evaluation result is ignored.
     */
    private void evalJs(final String js) {
        if(mWebView!=null){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWebView.evaluateJavascript(js, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                }
            });
        }else if(mWebViewWebKit!=null){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWebViewWebKit.evaluateJavascript(js, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                }
            });
        }
    }


    /**
     * Two overloads let the bridge work with either the X5 WebView or the platform WebView; evalJs
     * checks them in that order.
     */
    public void setWebView(WebView webViewT){
        mWebView=webViewT;
    }
    public void setWebView(android.webkit.WebView mWebviewT) {
        mWebViewWebKit=mWebviewT;
    }

}
