package com.example.carson_ho.webview_demo.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the boolean labels that the manifest sets as meta-data of the application.
 */
public class LabelUtil {

    private static LabelUtil labelUtil = null;

    public static LabelUtil getInstance() {
        if (labelUtil == null) {
            labelUtil = new LabelUtil();
        }
        return labelUtil;
    }

    /**
     * False where the label is missing.
     */
    public boolean labelValue(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null && info.metaData.getBoolean(name, false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
