package com.heytap.msp.mobad.api;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad network's SDK, which can't be had here: an ad shown over the activity, a
 * plain view tagged with its kind ("splash", "native", ...) with a close button that removes it.
 */
public class MobAd {

    protected final Activity activity;
    protected final FrameLayout view;

    public MobAd(Activity activity, String kind) {
        this.activity = activity;
        view = new FrameLayout(activity);
        view.setTag(kind);
        view.setBackgroundColor(0xE0263238);
        TextView label = new TextView(activity);
        label.setText("广告 " + kind);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        view.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        Button close = new Button(activity);
        close.setText("关闭");
        close.setTag("close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        view.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
    }

    public void show() {
        activity.addContentView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void close() {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
