/*
 * Shows a customer-service email screen. onCreate clears Constants.canShowSplash before inflating
 * the layout, and initView shows the Constants.Email address with a label and lets the close
 * button finish the activity. onDestroy then calls ADManager.setSplash, so splash handling is
 * handed back once this screen is gone.
 */
package com.example.carson_ho.webview_demo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dpal.kejpwf.nearme.gamecenter.R;
import com.example.carson_ho.webview_demo.utils.ADManager;
import com.example.carson_ho.webview_demo.utils.Constants;

public class E_mail extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.canShowSplash = false ;

        setContentView(R.layout.email);

        initView();


    }

    public void initView(){
        TextView textView = findViewById(R.id.textView) ;
        // The Chinese prefix means "customer-service email:"; the address itself comes only from
        // Constants.Email.
        String email = "客服邮箱："+ Constants.Email;
        textView.setText(email);
        View authClose = findViewById(R.id.auth_close_btn);
        authClose.setOnClickListener(new View.OnClickListener() {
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
