package com.example.carson_ho.webview_demo.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.MobAd;
import com.heytap.msp.mobad.api.RewardVideoAd;

/**
 * The game screen's ads: the splash, the native ad at each interval (timer t4) and the reward video.
 */
public class ADManager {

    public static final long NATIVE_INTERVAL = 60 * 1000;

    private static ADManager adManager = null;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private Activity activity;

    private boolean paused = false;

    private final Runnable t4 = new Runnable() {
        @Override
        public void run() {
            new MobAd(activity, "native").show();
            Constants.isNative = true;
            handler.postDelayed(this, NATIVE_INTERVAL);
        }
    };

    /**
     * Stops the native ad's timer and drops the singleton.
     */
    public static void release() {
        if (adManager != null) {
            adManager.handler.removeCallbacks(adManager.t4);
        }
        adManager = null;
    }

    public static ADManager getInstance() {
        if (adManager == null) {
            adManager = new ADManager();
        }
        return adManager;
    }

    public void onGameActivity(Activity activity, Context context, boolean unused, boolean isLoadSplash) {
        this.activity = activity;
        if (isLoadSplash) {
            new MobAd(activity, "splash").show();
        }
        setTimer_t4();
    }

    public void onGameActivityPause(Activity activity) {
        paused = true;
    }

    /**
     * A return from the background shows the splash again, unless a screen of the app has cleared
     * Constants.canShowSplash.
     */
    public void onGameActivityResume(Activity activity) {
        if (paused && Constants.canShowSplash) {
            new MobAd(activity, "splash").show();
        }
        paused = false;
    }

    public void setSplash() {
        Constants.canShowSplash = true;
    }

    public void setTimer_t4() {
        handler.removeCallbacks(t4);
        handler.postDelayed(t4, NATIVE_INTERVAL);
    }

    /**
     * The video shows over the activity given to onGameActivity; without one it ends in onError.
     */
    public void showReward(final VideoListener listener) {
        if (activity == null) {
            if (listener != null) listener.onError();
            return;
        }
        new RewardVideoAd(activity, new RewardVideoAd.IRewardVideoAdListener() {
            @Override
            public void onReward() {
                if (listener != null) listener.onReward();
            }

            @Override
            public void onCancel() {
                if (listener != null) listener.onCancel();
            }

            @Override
            public void onError(String msg) {
                if (listener != null) listener.onError();
            }
        }).show();
    }

    public void showReward() {
        showReward(null);
    }
}
