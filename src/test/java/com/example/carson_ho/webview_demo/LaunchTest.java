/*
 * Checks the launch path: the launch screen holds while its notice is open and starts the game
 * screen once it is closed, and the X5 game screen sets up its page and bridge. The launch runs
 * partly off the main thread, so the tests advance both the looper clock and real time.
 */
package com.example.carson_ho.webview_demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dpal.kejpwf.nearme.gamecenter.R;
import com.example.carson_ho.webview_demo.utils.ADManager;
import com.example.carson_ho.webview_demo.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Lets the clock and the launch thread run until the activity starts the next screen. */
    static Intent nextScreen(Activity activity) throws InterruptedException {
        // Gives up after 100 rounds, about ten seconds of real time and fifty seconds of looper
        // time, and returns null.
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            ShadowLooper.idleMainLooper(500, MILLISECONDS);
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    public void noticeHoldsTheLaunchThenTheGameScreenStarts() throws Exception {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        first.findViewById(R.id.btn_age).performClick();
        // The notice shows the age rating; Constants.age is 12.
        assertTrue(((TextView) first.findViewById(R.id.jktv)).getText().toString().contains("12+"));

        // Waits up to about ten seconds for the X5 callback that sets x5Load.
        for (int i = 0; i < 100 && !MainApplication.x5Load; i++) Thread.sleep(100);
        ShadowLooper.idleMainLooper(3, SECONDS);
        Thread.sleep(1200);
        // Even with X5 ready and the clock moved on, the open notice keeps the next screen from
        // starting.
        assertNull(shadowOf(first).getNextStartedActivity());

        first.findViewById(R.id.btn_closeNotice).performClick();
        assertEquals(MainActivityAgent.class.getName(), nextScreen(first).getComponent().getClassName());
        // After the launch the "banben" flag is expected in the "person" preferences.
        assertTrue(first.getSharedPreferences("person", Context.MODE_PRIVATE).getBoolean("banben", false));
    }

    @Test
    public void x5GameScreenLoadsThePageWithTheBridge() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The X5 WebView is the container's only child, and getView gives the platform WebView
        // that carries the page.
        com.tencent.smtt.sdk.WebView x5 = (com.tencent.smtt.sdk.WebView) ((ViewGroup) main.findViewById(R.id.webcontainer)).getChildAt(0);
        WebView page = (WebView) x5.getView();
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(Constants.url + "?t="));
        assertTrue(page.getSettings().getJavaScriptEnabled());
        assertSame(H5Bridge.getInstance(), shadowOf(page).getJavascriptInterface("androidBridge"));
        assertSame(ADManager.getInstance(), Constants.adManager);
    }
}
