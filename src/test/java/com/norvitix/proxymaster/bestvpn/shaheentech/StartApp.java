/*
 * Launches from Main2Activity and prints the visible text of each screen. Each next screen is
 * built from the Intent the current one starts, and the consent screen is passed by clicking
 * Agree.
 */
package com.norvitix.proxymaster.bestvpn.shaheentech;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start (see README): the app from its launcher on Robolectric, against the stand-in backend
 * that TestApplication starts; prints what each screen shows until the main screen does.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(Main2Activity.class).setup().get();
        show(screen);
        while (!(screen instanceof Main3Activity)) {
            if (screen instanceof UserConsentActivity) {
                System.out.println("(tap Agree)");
                screen.findViewById(R.id.agree).performClick();
            }
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Polls up to 300 times. Each round sleeps 10 ms of real time for background work and
            // advances the main looper 100 ms, so about 30 s of looper time in all. If no Intent
            // comes, next stays null and the following line throws.
            for (int i = 0; next == null && i < 300; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(screen).getNextStartedActivity();
            }
            // Passes the Intent itself so its extras reach the new screen.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            show(screen);
        }
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        texts(screen.getWindow().getDecorView());
    }

    private static void texts(View view) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
