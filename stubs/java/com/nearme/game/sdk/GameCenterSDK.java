package com.nearme.game.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;

/**
 * Stand-in for the game center's sign-in SDK, which can't be had here and is not rebuilt: the login
 * succeeds once init has run while the device has a network connection; no account is involved.
 */
public class GameCenterSDK {

    private static final String TAG = "GameCenterSDK";

    private static GameCenterSDK instance = null;

    private boolean inited = false;

    public static void init(String appSecret, Context context) {
        getInstance().inited = true;
        Log.i(TAG, "init");
    }

    public static GameCenterSDK getInstance() {
        if (instance == null) {
            instance = new GameCenterSDK();
        }
        return instance;
    }

    public void doLogin(Context context, ApiCallback callback) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (!inited) {
            callback.onFailure("SDK not initialised", 1001);
        } else if (info == null || !info.isConnected()) {
            callback.onFailure("no network connection", 1002);
        } else {
            callback.onSuccess("login success");
        }
    }

    public void onExit(Activity activity, final GameExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.exitGame();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void jumpLeisureSubject() {
        Log.i(TAG, "jumpLeisureSubject: the game center's page opens");
    }
}
