package com.example.carson_ho.webview_demo;

import android.widget.TextView;

import com.dpal.kejpwf.nearme.gamecenter.R;

/**
 * Privacy screen, opened from the float menu: E_mail's screen and splash handling, with the privacy
 * statement in place of the address.
 */
public class Yssm_main extends E_mail {

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.textView)).setText(R.string.privacy);
    }
}
