/*
 * The dialog shows as soon as the object is built; it can't be cancelled, so its single button,
 * which runs the callback, is the only way past it.
 */
package com.example.carson_ho.webview_demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Tells the player that the login failed and offers to try again.
 */
public class oppoLogin {

    public interface authCallback {
        void callback();
    }

    public oppoLogin(Activity activity, final authCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("登录失败，请重试")
                .setCancelable(false)
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive button closes the dialog first; the callback may start a
                        // new login, which can show a fresh dialog.
                        callback.callback();
                    }
                })
                .show();
    }
}
