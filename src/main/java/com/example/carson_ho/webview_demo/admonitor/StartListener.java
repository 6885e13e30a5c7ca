package com.example.carson_ho.webview_demo.admonitor;

public interface StartListener {

    /**
     * @param startFlag 1 on the first entry into the game screen, 0 on every later one
     */
    void onStart(int startFlag);
}
