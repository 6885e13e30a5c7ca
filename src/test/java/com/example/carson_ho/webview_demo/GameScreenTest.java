/*
 * Drives the game screen on Robolectric and checks it through what it leaves behind: views found
 * by tag in the window, the shadow WebView's state, dialogs, toasts and log lines. Ads show as
 * views tagged "splash", "native" or "reward" over the activity, each with a child tagged "close".
 * Timed behaviour is driven by idling the main looper for set lengths instead of waiting.
 */
package com.example.carson_ho.webview_demo;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import com.dpal.kejpwf.nearme.gamecenter.R;
import com.example.carson_ho.webview_demo.utils.ADManager;
import com.example.carson_ho.webview_demo.utils.Constants;
import com.heytap.msp.mobad.api.RewardVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    Context app = RuntimeEnvironment.getApplication();
    ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    ActivityController<MainActivityAgent> controller;
    MainActivityAgent game;

    /**
     * The static flags are reset before setup(), which takes the activity through create, start
     * and resume, so no value left by another test reaches that first pass.
     */
    @Before
    public void enterGame() {
        Constants.canShowSplash = true;
        Constants.isNative = false;
        controller = Robolectric.buildActivity(MainActivityAgent.class).setup();
        game = controller.get();
    }

    /**
     * Searching from the decor view also finds views added with addContentView over the layout;
     * null means nothing with that tag is shown.
     */
    View find(Activity activity, String tag) {
        return activity.getWindow().getDecorView().findViewWithTag(tag);
    }

    /**
     * The item is looked up only after the float button has been clicked.
     */
    void tapMenu(String item) {
        find(game, "float").performClick();
        find(game, item).performClick();
    }

    /**
     * True if any line logged under the tag contains the text; used for calls the test can observe
     * only through the log.
     */
    boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }

    @Test
    public void pageLoadsWithTheBridge() {
        WebView page = game.mAgentWeb.getWebCreator().getWebView();
        // Only the prefix is compared, because what follows ?t= is not fixed by the test.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(Constants.url + "?t="));
        assertTrue(page.getSettings().getJavaScriptEnabled());
        assertSame(H5Bridge.getInstance(), shadowOf(page).getJavascriptInterface("androidBridge"));
    }

    /**
     * An SDK start is expected to leave two traces at once: canJump set and an "init" line under
     * GameCenterSDK.
     */
    void assertStart(MainActivityAgent entered, boolean splash, boolean sdk) {
        assertEquals(splash, find(entered, "splash") != null);
        assertEquals(sdk, entered.canJump);
        assertEquals(sdk, logged("GameCenterSDK", "init"));
    }

    /** The manifest's labels on the first entry, then gggy, tgsm, splash and SDK start on later ones. */
    @Test
    public void labelsAndFirstEntryDecideSplashAndSdk() {
        // The first entry of a fresh install: no splash, but the SDK starts.
        assertStart(game, false, true);
        // Each row is {gggy, tgsm, splash expected, SDK expected}; on a later entry the splash
        // shows in all four, and the SDK starts exactly when tgsm is false, whatever gggy is.
        boolean[][] rows = {{true, false, true, true}, {true, true, true, false}, {false, false, true, true}, {false, true, true, false}};
        // The labels are application meta-data, so editing this bundle changes what the next
        // activity reads through LabelUtil.
        Bundle labels = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        for (boolean[] row : rows) {
            labels.putBoolean("gggy", row[0]);
            labels.putBoolean("tgsm", row[1]);
            // Cleared so the "init" check sees only the activity built next.
            ShadowLog.clear();
            // The activity from enterGame already recorded the first entry, so every activity
            // built here counts as a later one.
            assertStart(Robolectric.buildActivity(MainActivityAgent.class).setup().get(), row[2], row[3]);
        }
    }

    @Test
    public void backAsksBeforeLeavingAndVolumeKeysMoveTheVolume() {
        game.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Starting at the top makes one step down measurable. AudioMngHelper's step, ceil(100 /
        // max), moves exactly one stream step: with max 15 the step is 7, 100 - 7 = 93 gives
        // round(13.95) = 14, and 93 + 7 = 100 gives 15 back.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null));
        assertEquals(max - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null));
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void failedLoginOffersRetryThatLogsInAgain() {
        // Kept so the network can be restored before the retry.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        game.oppoLogin();
        AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(retry.isShowing());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Idling lets posted work run before the page's "onSuccess" is looked for in the "js" log.
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(logged("js", "onSuccess"));
    }

    @Test
    public void rewardVideoTellsThePageHowItEnded() {
        // Scripts are recorded instead of run, with the "window.H5Bridge." prefix cut off so the
        // expected list stays short.
        final List<String> page = new ArrayList<>();
        H5Bridge.getInstance().setWebView(new WebView(game) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> callback) {
                page.add(script.replace("window.H5Bridge.", ""));
            }
        });
        H5Bridge.getInstance().showRewardVideo();
        // Playing the full LENGTH runs the reward runnable, which reports the reward and removes
        // the ad view.
        ShadowLooper.idleMainLooper(RewardVideoAd.LENGTH, MILLISECONDS);
        assertNull(find(game, "reward"));
        H5Bridge.getInstance().showRewardVideo();
        // Closing early cancels; going offline below makes the video fail at once, and the page
        // sees both endings the same way.
        find(game, "reward").findViewWithTag("close").performClick();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        H5Bridge.getInstance().showRewardVideo();
        // On success successCallback comes before endVideo; after a cancel or an error endVideo
        // comes first and failedCallback after it.
        assertEquals("[startVideo();, successCallback();, endVideo();, startVideo();, endVideo();, failedCallback();, "
                + "startVideo();, endVideo();, failedCallback();]", page.toString());
    }

    @Test
    public void splashOnReturnFromBackgroundButNotFromEmail() {
        assertNull(find(game, "splash"));
        // Going to the background and coming back counts as a return, so the splash is expected.
        controller.pause().stop().restart().start().resume();
        // Closed so the check at the end starts with no splash in the window.
        find(game, "splash").findViewWithTag("close").performClick();

        controller.pause();
        // E_mail opens while the game is paused and closes before the game resumes, so that resume
        // must not bring a splash.
        ActivityController<E_mail> mail = Robolectric.buildActivity(E_mail.class).setup();
        mail.get().findViewById(R.id.auth_close_btn).performClick();
        controller.resume();
        mail.pause().stop().destroy();
        assertNull(find(game, "splash"));
        // The flag is expected to be back on once E_mail is gone, so later returns show the splash
        // again.
        assertTrue(Constants.canShowSplash);
    }

    @Test
    public void nativeAdShowsAtItsIntervalAndResumeRestartsIt() {
        // One NATIVE_INTERVAL (60000 ms) runs ADManager's t4 once, which adds the "native" view
        // and sets isNative.
        ShadowLooper.idleMainLooper(ADManager.NATIVE_INTERVAL, MILLISECONDS);
        assertNotNull(find(game, "native"));
        assertTrue(Constants.isNative);
        controller.pause().resume();
        // A resume after the native ad is expected to clear isNative, the point where Constants
        // says the interval restarts.
        assertFalse(Constants.isNative);
    }

    @Test
    public void menuOpensEmailAndPrivacyAndPlaysTheVideo() {
        tapMenu("keFu");
        // Robolectric only records the started intent, so the test builds E_mail from it.
        E_mail mail = Robolectric.buildActivity(E_mail.class, shadowOf(game).getNextStartedActivity()).setup().get();
        assertEquals("客服邮箱：" + Constants.Email, ((TextView) mail.findViewById(R.id.textView)).getText().toString());
        mail.findViewById(R.id.auth_close_btn).performClick();
        assertTrue(mail.isFinishing());

        tapMenu("yinSi");
        Yssm_main privacy = Robolectric.buildActivity(Yssm_main.class, shadowOf(game).getNextStartedActivity()).setup().get();
        // The privacy statement replaces the e-mail text in the same view.
        assertEquals(privacy.getString(R.string.privacy), ((TextView) privacy.findViewById(R.id.textView)).getText().toString());

        tapMenu("daoJu");
        assertNotNull(find(game, "reward"));
    }

    @Test
    public void moreGamesJumpsOnlyOnceAllowed() {
        // Without canJump the item only shows a toast and makes no jump call.
        game.canJump = false;
        tapMenu("moreGame");
        assertEquals("暂无更多", ShadowToast.getTextOfLatestToast());
        assertFalse(logged("GameCenterSDK", "jumpLeisureSubject"));
        game.canJump = true;
        tapMenu("moreGame");
        assertTrue(logged("GameCenterSDK", "jumpLeisureSubject"));
    }
}
