package com.heytap.msp.mobad.api;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad network's reward video: shown as a MobAd, it earns the reward once it has
 * played LENGTH ms on the main looper, then closes; closed earlier, it is cancelled; offline, it
 * fails at once.
 */
public class RewardVideoAd extends MobAd {

    public static final long LENGTH = 5000;

    public interface IRewardVideoAdListener {
        void onReward();

        void onCancel();

        void onError(String msg);
    }

    private final IRewardVideoAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable end = new Runnable() {
        @Override
        public void run() {
            listener.onReward();
            RewardVideoAd.super.close();
        }
    };

    public RewardVideoAd(Activity activity, IRewardVideoAdListener listener) {
        super(activity, "reward");
        this.listener = listener;
    }

    @Override
    public void show() {
        NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            listener.onError("no network");
            return;
        }
        super.show();
        handler.postDelayed(end, LENGTH);
    }

    @Override
    public void close() {
        handler.removeCallbacks(end);
        super.close();
        listener.onCancel();
    }
}
