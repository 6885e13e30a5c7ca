package com.example.carson_ho.webview_demo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dpal.kejpwf.nearme.gamecenter.R;
import com.example.carson_ho.webview_demo.utils.ADManager;
import com.example.carson_ho.webview_demo.utils.Constants;

/**
 * Privacy screen, opened from the float menu.
 */
public class Yssm_main extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.canShowSplash = false;
        setContentView(R.layout.email);

        ((TextView) findViewById(R.id.textView)).setText(R.string.privacy);
        findViewById(R.id.auth_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ADManager.getInstance().setSplash();
    }
}
