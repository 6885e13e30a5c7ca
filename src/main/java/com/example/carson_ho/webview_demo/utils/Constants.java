package com.example.carson_ho.webview_demo.utils;

/**
 * App-wide settings and flags shared by the screens, the bridge and the ads.
 */
public class Constants {

    // Cleared while E_mail or Yssm_main is open, so no splash ad is put over them.
    public static boolean canShowSplash = true;

    public static String Email = "kefu@example.com";

    public static int age = 12;

    public static String logoUrl = "";

    public static ADManager adManager;

    // The H5 game's page, served on this machine; the game's server is no part of this app.
    public static String url = "http://localhost:8080/index.html";

    public static String APP_SECRET = "";

    // Set when the native ad has shown; MainActivityAgent.onResume restarts its interval once.
    public static boolean isNative = false;
}
