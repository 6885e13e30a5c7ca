package com.example.carson_ho.webview_demo.utils;

/**
 * How a reward video ended.
 */
public interface VideoListener {

    void onReward();

    void onError();

    void onCancel();
}
