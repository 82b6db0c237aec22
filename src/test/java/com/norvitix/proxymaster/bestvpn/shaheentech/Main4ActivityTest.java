/*
 * Tests the country list screen. After login, its rows come from the backend's country list. A tap
 * returns the tapped country code as "result" with RESULT_OK. Interstitial fill is switched on per
 * test through InterstitialAd.fillLoads.
 */
package com.norvitix.proxymaster.bestvpn.shaheentech;

import static com.norvitix.proxymaster.bestvpn.shaheentech.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.api.BackendTest;
import app.api.auth.AuthMethod;
import app.api.response.User;
import app.config.VpnSdk;
import app.config.VpnSdkImpl;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Main4ActivityTest {

    @Test
    public void theListShowsTheBackendsCountriesAndATapReturnsThatCodeAfterAnAdLoadedMeanwhile() {
        // With fill on, the ad requested on the first tap can load; TestApplication turns fill off
        // again for each test.
        InterstitialAd.fillLoads(true);
        BackendTest.Result<User> login = new BackendTest.Result<>();
        ((VpnSdkImpl) VpnSdk.getInstance()).backend.login(new AuthMethod("anonymous"), login);
        login.await();
        Main4Activity activity = Robolectric.buildActivity(Main4Activity.class).setup().get();
        // Waits for more than two rows; by then the progress bar is gone and row 1 shows Turkey.
        await(() -> activity.regionsRecyclerView.getChildCount() > 2);
        assertEquals(View.GONE, activity.regionsProgressBar.getVisibility());
        assertEquals("Turkey", ((TextView) activity.regionsRecyclerView.getChildAt(1).findViewById(R.id.region_name)).getText().toString());

        activity.regionsRecyclerView.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("tr", shadowOf(activity).getResultIntent().getStringExtra("result"));

        // the ad requested on the first tap has loaded: the next tap shows it and returns on its close
        ShadowLooper.idleMainLooper();
        // Right after this tap the result is still the earlier "tr". It becomes "in", row 2's
        // code, only once the looper runs on.
        activity.regionsRecyclerView.getChildAt(2).performClick();
        assertEquals("tr", shadowOf(activity).getResultIntent().getStringExtra("result"));
        ShadowLooper.idleMainLooper();
        assertEquals("in", shadowOf(activity).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void aFailedLoadLeavesTheListVisibleAndEmpty() {
        // not logged in: the backend refuses the countries request
        Main4Activity activity = Robolectric.buildActivity(Main4Activity.class).setup().get();
        // The progress bar hiding marks the end of the load. After a failure the list view must
        // still be visible, holding zero items.
        await(() -> activity.regionsProgressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.regionsRecyclerView.getVisibility());
        assertEquals(0, activity.regionAdapter.getItemCount());
    }
}
