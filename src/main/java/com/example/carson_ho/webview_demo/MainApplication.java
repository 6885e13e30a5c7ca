package com.example.carson_ho.webview_demo;

import android.app.Application;

import com.tencent.smtt.sdk.QbSdk;

/**
 * Starts the X5 web core; FirstActivity waits for x5Load before it leaves the launch screen.
 */
public class MainApplication extends Application {

    public static boolean x5Load = false;

    @Override
    public void onCreate() {
        super.onCreate();
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                // Without the X5 core the platform WebView is used, so the launch goes on either way.
                x5Load = true;
            }
        });
    }
}
