/*
 * Tests the launch flow from Main2Activity. After an anonymous login, a delayed step moves to the
 * consent screen on first launch, or to adsactivity on later launches, and adsactivity opens
 * Main3Activity. Timing is driven by advancing Robolectric's main looper by exact durations. One
 * test changes the shared server's carrier set and restores it in finally.
 */
package com.norvitix.proxymaster.bestvpn.shaheentech;

import static com.norvitix.proxymaster.bestvpn.shaheentech.TestApplication.CARRIER_ID;
import static com.norvitix.proxymaster.bestvpn.shaheentech.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.config.VpnSdk;
import app.config.VpnSdkImpl;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    /**
     * Waits until login has stored a non-empty access token and the main looper has a delayed task
     * scheduled, which the tests then advance past.
     */
    private static Main2Activity launchAndLogIn() {
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        await(() -> !((VpnSdkImpl) VpnSdk.getInstance()).backend.getAccessToken().isEmpty()
                && !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
        return activity;
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void aFirstLaunchLogsInAndReachesConsentAfterTheDelay() {
        Main2Activity activity = launchAndLogIn();
        // Nothing starts after 4900 ms. The next 100 ms reaches 5000 ms, where the consent screen
        // starts and the launcher finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(next(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(UserConsentActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());

        UserConsentActivity consent = Robolectric.buildActivity(UserConsentActivity.class).setup().get();
        consent.findViewById(R.id.agree).performClick();
        assertEquals(adsactivity.class.getName(), next(consent));
    }

    @Test
    public void aLaterLaunchReachesTheAdsScreenWhichOpensTheMainScreen() {
        Main2Activity activity = launchAndLogIn();
        // Setting firstTime_vpn1 to false in prefs_vpn before the delay elapses sends the launch
        // to adsactivity instead of consent.
        activity.getSharedPreferences("prefs_vpn", 0).edit().putBoolean("firstTime_vpn1", false).commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(adsactivity.class.getName(), next(activity));

        adsactivity ads = Robolectric.buildActivity(adsactivity.class).setup().get();
        assertEquals(Main3Activity.class.getName(), next(ads));
    }

    @Test
    public void theAdsScreenShowsALoadedInterstitialBeforeOpeningTheMainScreen() {
        InterstitialAd.fillLoads(true);
        adsactivity ads = Robolectric.buildActivity(adsactivity.class).create().get();
        // With fill on, running one task leaves nothing started yet; Main3Activity opens only
        // after the looper idles further.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertFalse(ads.interstitialAd.a());
        assertNull(next(ads));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Main3Activity.class.getName(), next(ads));
    }

    @Test
    public void aRefusedLoginShowsTheToastAndGoesNowhere() {
        // Removing the carrier makes the backend refuse login: a toast appears, and even after 6 s
        // no screen starts. Because the server is static and shared by later tests, the finally
        // block restores the carrier.
        TestApplication.server.carriers.remove(CARRIER_ID);
        try {
            Main2Activity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
            await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Couldn't Connect to Server, Try Again", ShadowToast.getTextOfLatestToast());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertNull(next(activity));
        } finally {
            TestApplication.server.carriers.add(CARRIER_ID);
        }
    }

    @Test
    public void withALoadedInterstitialNavigationWaitsForItsClose() {
        InterstitialAd.fillLoads(true);
        Main2Activity activity = launchAndLogIn();
        assertTrue(activity.interstitialAd.a());
        // Advancing 4999 ms and then running one task fires the delayed step. With an ad loaded,
        // consent starts only once the looper idles on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertFalse(activity.interstitialAd.a());
        assertNull(next(activity));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UserConsentActivity.class.getName(), next(activity));
    }
}
