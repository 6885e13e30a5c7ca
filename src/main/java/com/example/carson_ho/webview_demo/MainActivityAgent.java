/*
 * Hosts the game page in an AgentWeb view and ties it to ads, the game-center SDK and a floating
 * menu. onCreate resets the ADManager, Admonitor and H5Bridge singletons and loads Constants.url
 * with a time parameter. It then hands the bridge this activity and its web view, and waits for
 * Admonitor's start callback to decide whether to show a splash ad and initialize GameCenterSDK.
 * Back goes to the SDK exit flow, volume keys go to AudioMngHelper, and pause and resume are
 * forwarded to ADManager. The menu built by showBtn opens other screens or ads depending on
 * canJump.
 */
package com.example.carson_ho.webview_demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dpal.kejpwf.nearme.gamecenter.R;
import com.example.carson_ho.webview_demo.admonitor.Admonitor;
import com.example.carson_ho.webview_demo.admonitor.StartListener;
import com.example.carson_ho.webview_demo.utils.ADManager;
import com.example.carson_ho.webview_demo.utils.Constants;
import com.example.carson_ho.webview_demo.utils.LabelUtil;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;

import game.happy.afloat.FloatBtn;
import game.happy.afloat.Listener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MainActivityAgent extends Activity {

    String TAG = "adsdk-open-";
    WebSettings mWebSettings;

    /**
     * Static references set in onCreate and used by callbacks and by oppoLogin, which passes
     * context to the SDK.
     */
    public static Activity activity;
    public static Context context;
    public static boolean iconFlag = true;

    TextView tishi;

    /**
     * Becomes true only in start-callback branches that call GameCenterSDK.init, and gates the
     * more-games menu entry.
     */
    boolean canJump = false;

    private boolean daoju = false;

    /**
     * Created at construction on the main thread; any message, whatever its content, sets the
     * network-failure text on tishi.
     */
    Handler handlertishi = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tishi.setText("网络不给力，请检查网络后重试");
        }
    };
    ViewGroup vg;


    /**
     * State read by loginCallBack to make the login callback happen at most once.
     */
    public boolean isCallback = false;
    public String loginUID = "";
    public boolean isLoadGame = false;


    AudioMngHelper audio;

    protected AgentWeb mAgentWeb;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        context = this;

        // Reset first, so this activity gets new ADManager, Admonitor and H5Bridge instances
        // rather than ones bound to an earlier activity.
        ADManager.release();
        Admonitor.release();
        H5Bridge.release();

        setContentView(R.layout.activity_test);

        LinearLayout mLinearLayout = findViewById(R.id.webcontainer);

        // The bridge is registered as "androidBridge". The t value is milliseconds divided by
        // 10000, so it changes every ten seconds (123456789 ms gives 12345), which makes the URL
        // differ across loads spaced further apart.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(new WebChromeClient())
                .setWebViewClient(new WebViewClient() {

                })
                .addJavascriptInterface("androidBridge", H5Bridge.getInstance())
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(Constants.url + "?t=" + System.currentTimeMillis() / 10000);

        // Must come after AgentWeb is created, because the web view only exists then and bridge
        // calls from the page need both activity and view.
        H5Bridge.getInstance().setActivity(this);
        H5Bridge.getInstance().setWebView(mAgentWeb.getWebCreator().getWebView());

        // Shared through Constants so H5Bridge and onResume use the same manager as this activity.
        Constants.adManager = ADManager.getInstance();


        Admonitor.getInstance().enterGameActivity(this, new StartListener() {
            @Override
            public void onStart(final int startFlag) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With label "gggy" on and startFlag non-zero, there is no splash and the
                        // SDK is initialized. Every other case loads a splash and initializes the
                        // SDK only when "tgsm" is off. For example, gggy on, startFlag 0 and tgsm
                        // on give a splash, no SDK init, and canJump stays false.
                        boolean isLoadSplash = true;
                        if(LabelUtil.getInstance().labelValue(activity,"gggy")){
                            if(startFlag==0){
                                isLoadSplash = true;
                                if(LabelUtil.getInstance().labelValue(activity,"tgsm")){
                                    Log.e("admanager","no use name");
                                }else{
                                    Log.e("admanager","use name");
                                    canJump=true;
                                    GameCenterSDK.init(Constants.APP_SECRET, activity);
                                }
                            }else{
                                isLoadSplash = false;
                                canJump=true;
                                GameCenterSDK.init(Constants.APP_SECRET, activity);
                            }
                        }else{
                            isLoadSplash = true;
                            if(LabelUtil.getInstance().labelValue(activity,"tgsm")){
                                Log.e("admanager","no use name");
                            }else{
                                Log.e("admanager","use name");
                                canJump=true;
                                GameCenterSDK.init(Constants.APP_SECRET, activity);
                            }
                        }
                        // Reached in every branch, after any SDK init, with the splash decision
                        // made above.
                        ADManager.getInstance().onGameActivity(activity, activity,false, isLoadSplash);
                    }
                });
            }
        });


        audio = new AudioMngHelper(this);


        showBtn();
    }


    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }

    /**
     * On failure it shows the oppoLogin dialog, whose callback starts this login again, so each
     * time that callback fires another attempt is made.
     */
    public void oppoLogin(){
        GameCenterSDK.getInstance().doLogin(context, new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {

                Log.e("js","onSuccess: ");
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {
                new oppoLogin(activity, new oppoLogin.authCallback(){

                    @Override
                    public void callback() {
                        oppoLogin();
                    }


                });

                Log.e("js","onFailure: ");

            }
        });
    }

    protected void initAdParamsb() {
    }

    protected void loadBanner() {
    }

    public void showB() {

    }

    protected void initAdParams() {
    }

    protected void rewardAdShow() {
    }

    protected void initAdParamsc() {
    }

    private void loadVideoAd() {
    }

    private void showVideoAd() {

    }

    protected void showAdf() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        System.out.println("-------------onKeyDown--------keyCode" + keyCode);
        // Back does not return inside this block, so after starting the SDK exit flow it falls
        // through to the final return.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d(TAG, "用户点击返回按钮");
            GameCenterSDK.getInstance().onExit(this, new GameExitCallback() {
                @Override
                public void exitGame() {
                    // Ends the whole process, not just this activity.
                    System.exit(0);
                }
            });
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Returning true consumes the key, so the system does not also change the volume or
            // show its own panel.
            audio.setVoice100(audio.subVoice100());
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            audio.setVoice100(audio.addVoice100());
            return true;
        }
        // Volume keys are consumed above; returning false leaves every other key, Back included,
        // to normal system handling as well.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKDemoUtils.hideBottomUIMenu(activity);
        ADManager.getInstance().onGameActivityPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isNative is a one-shot flag: the next resume restarts ADManager's t4 timer and clears
        // it.
        if (Constants.isNative) {
            Constants.adManager.setTimer_t4();
            Constants.isNative = false;
        }
        SDKDemoUtils.hideBottomUIMenu(activity);
        ADManager.getInstance().onGameActivityResume(this);
    }

    /**
     * Runs the system ping for three packets with a 100-second deadline against a fixed host,
     * blocking the caller until it ends. It returns true only for exit status 0, and all output is
     * read before waitFor. IO or interrupt errors give false.
     */
    public static final boolean ping() {

        String result = null;
        Process p = null;
        try {
            String ip = "www.baidu.com";
            p = Runtime.getRuntime().exec("ping -c 3 -w 100 " + ip);

            InputStream input = p.getInputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(input));
            StringBuffer stringBuffer = new StringBuffer();
            String content = "";
            while ((content = in.readLine()) != null) {
                stringBuffer.append(content);
            }
            in.close();
            System.out.println("------ping-----result content : " + stringBuffer.toString());
            int status = p.waitFor();


            // result is only used for the log line in finally.
            if (status == 0) {
                result = "success";
                return true;
            } else {
                result = "failed";
            }
        } catch (IOException e) {
            result = "IOException";
        } catch (InterruptedException e) {
            result = "InterruptedException";
        } finally {
            if (p != null) {
                p.destroy();
            }
            System.out.println("------result-----result =  " + result);
        }
        return false;
    }

    /**
     * Returns false if there is no ConnectivityManager or no active network; otherwise the network
     * must report both isConnected and the CONNECTED state.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo netWorkInfo = cm.getActiveNetworkInfo();
            if (netWorkInfo != null && netWorkInfo.isConnected()) {
                if (netWorkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the device's ANDROID_ID, which loginCallBack uses as the login id.
     */
    public static String getAndroidId(Context context) {
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }


    /**
     * Proceeds only when isLoadGame is true, the id is non-empty and no callback has run yet, then
     * sets isCallback so later calls return early. The login itself is only logged here.
     */
    public void loginCallBack() {
        loginUID = MainActivityAgent.getAndroidId(activity);
        Log.d("qygad", "loadgame" + isLoadGame + "   loginuid = " + loginUID + "   isCallback ==" + isCallback);
        if (!isLoadGame) {
            return;
        }
        if ("".equals(loginUID)) {
            return;
        }
        if (isCallback) {
            return;
        }
        isCallback = true;
        Log.d("qygad", "callback js login == " + loginUID);
        Log.d("qygad", "SDK.LoginFinish(" + loginUID + ");");


    }

    public void		tanchuan(){


    }




    /**
     * More-games needs canJump, privacy and customer service open Yssm_main and E_mail, and props
     * shows a reward ad; the user and age entries do nothing. The button's age badge comes from
     * Constants.age.
     */
    public void showBtn() {
        FloatBtn floatBtn = new FloatBtn();

        floatBtn.setAge(Constants.age);
        floatBtn.init(activity,true,false,true,true,new Listener(){

            @Override
            public void onClickMoreGame() {
                System.out.println("canJump"+canJump);
                if (canJump) {
                    GameCenterSDK.getInstance().jumpLeisureSubject();
                } else {
                    Toast.makeText(MainActivityAgent.this,"暂无更多",Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onClickBtnUser() {

            }

            @Override
            public void onClickAge() {

            }

            @Override
            public void onClickYinSi() {
                Intent intent = new Intent(MainActivityAgent.this,Yssm_main.class);
                startActivity(intent);
            }

            @Override
            public void onClickKeFu() {
                Intent intent = new Intent(MainActivityAgent.this, E_mail.class);
                startActivity(intent);
            }

            @Override
            public void onClickDaoJu() {
                // This overload takes no listener, so no reward result is reported back to the
                // page from here.
                Constants.adManager.showReward();

            }
        });
        floatBtn.show();
    }

}
