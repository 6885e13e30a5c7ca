/*
 * Runs a launch screen that shows a health notice image and an age-rating button chosen from
 * Constants.age, and opens a notice panel when that button is tapped. postDelay sets logosEnd on
 * the main thread after delays[ind] milliseconds. A background thread polls every 500 ms until the
 * X5 load flag, logosEnd and a hidden notice panel all line up. It then stores "banben" in the
 * "person" preferences, starts MainActivityAgent or MainActivity depending on the API level, and
 * finishes this screen.
 */
package com.example.carson_ho.webview_demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dpal.kejpwf.nearme.gamecenter.R;
import com.example.carson_ho.webview_demo.utils.ADManager;
import com.example.carson_ho.webview_demo.utils.Constants;

public class FirstActivity extends Activity {

    int[] logos;
    ImageView iv;
    TextView tishi;
    ViewGroup vg;
    Context context;
    /**
     * Static reference to the live instance, replaced on each onCreate.
     */
    public static Activity activity;

    ADManager adManager;
    private View layoutNotice;
    /**
     * Holds a single delay at index 0, and postDelay reads delays[ind], so ind must stay within
     * the array's length.
     */
    long[] delays = null;
    int ind = 0;

    /**
     * Written by the handler posted in postDelay and read by the polling thread to know the
     * minimum display time has passed.
     */
    public boolean logosEnd = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = FirstActivity.this;
        context = FirstActivity.this;
        setContentView(R.layout.activity_jk);


        // 3000 ms means the screen stays up for at least three seconds even if X5 has already
        // loaded.
        delays = new long[]{3000   };


        iv = findViewById(R.id.iv_jk);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setImageResource(R.drawable.jkgg);
        ImageView btn_age = findViewById(R.id.btn_age);
        View btn_closeNotice = findViewById(R.id.btn_closeNotice);
        layoutNotice = findViewById(R.id.layout_notice);


        // Only ages 8, 12 and 16 have icons; any other value hides the button with INVISIBLE,
        // which keeps its space in the layout.
        if (Constants.age == 8) {
            btn_age.setImageResource(R.drawable.icon8btn);
        } else if (Constants.age == 12) {
            btn_age.setImageResource(R.drawable.icon12);
        } else if (Constants.age == 16) {
            btn_age.setImageResource(R.drawable.icon16);
        } else {
            btn_age.setVisibility(View.INVISIBLE);
        }

        btn_age.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layoutNotice.setVisibility(View.VISIBLE);
                TextView jktv = findViewById(R.id.jktv);

                // Replaces the literal text "age" in the notice with the number, so for age 12 the
                // word becomes "12". After the first tap the placeholder is gone, so later taps
                // leave the text unchanged.
                jktv.setText(jktv.getText().toString().replace("age", Constants.age + ""));

            }
        });

        btn_closeNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layoutNotice.setVisibility(View.GONE);


            }
        });



        SharedPreferences person = context.getSharedPreferences("person", Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = person.edit();
        postDelay();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop exits only when all three conditions hold, so an open notice panel
                // holds the user on this screen indefinitely.
                while (true) {

                    boolean isload = MainApplication.x5Load;
                    if (!isload || (!logosEnd) || layoutNotice.getVisibility() == View.VISIBLE) {
                        try {
                            Thread.sleep(500);

                        } catch (Exception e) {

                        }
                    } else {
                        break;
                    }
                }
                Intent intent ;
                // API 23 (Android 6.0) and above store banben=true and go to the AgentWeb screen;
                // older versions store false and go to MainActivity. commit writes synchronously
                // on this background thread.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                   edit.putBoolean("banben", true);
                    edit.commit();
                    Log.d("ryw", "高版本==============");
                    intent= new Intent(FirstActivity.this, MainActivityAgent.class);


                } else {
                    edit.putBoolean("banben", false);

                    Log.d("ryw", "use x5 kit低版本6.0以下 来这里 =================");
                    edit.commit();
                     intent = new Intent(FirstActivity.this, MainActivity.class);

                }
                // Called from the polling thread rather than the main thread.
                startActivity(intent);
                finish();
            }
        }).start();

    }



    /**
     * new Handler() binds to the calling thread's looper, so this must run on the main thread, as
     * it does from onCreate.
     */
    public void postDelay() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                logosEnd = true;
            }
        }, delays[ind]);
    }

}
