/*
 * Walks the launch as a user would: opens the age notice and prints it, closes it, waits for the
 * screen the launch starts using LaunchTest.nextScreen, builds that screen from its intent and
 * prints the URL its page loaded.
 */
package com.example.carson_ho.webview_demo;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dpal.kejpwf.nearme.gamecenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a device's launcher would, on Robolectric, and prints what each screen shows.
 * Not a test: run it with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The same action and category a launcher uses to open the app.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class, launch).setup().get();
        first.findViewById(R.id.btn_age).performClick();
        System.out.println("Launch screen, notice: " + ((TextView) first.findViewById(R.id.jktv)).getText());
        first.findViewById(R.id.btn_closeNotice).performClick();

        Intent next = LaunchTest.nextScreen(first);
        // The class comes from the started intent, so the screen built is whichever one the launch
        // picked.
        Activity game = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Game screen " + game.getClass().getSimpleName() + ", page: "
                + shadowOf(((MainActivityAgent) game).mAgentWeb.getWebCreator().getWebView()).getLastLoadedUrl());
    }
}
