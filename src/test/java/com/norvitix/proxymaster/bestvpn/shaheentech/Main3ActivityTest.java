/*
 * Drives the main VPN screen under Robolectric against the backend server. Each test logs in
 * before building the activity, then calls the activity's click handlers directly. It waits with
 * TestApplication.await on a view's text or on the country of the tunnel object the SDK controller
 * is bound to. Dialogs and started activities are reached through shadows, and picker results are
 * fed back with receiveResult.
 */
package com.norvitix.proxymaster.bestvpn.shaheentech;

import static com.norvitix.proxymaster.bestvpn.shaheentech.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.api.BackendTest;
import app.api.auth.AuthMethod;
import app.api.response.User;
import app.config.SdkClient;
import app.config.VpnSdk;
import app.config.VpnSdkImpl;
import app.vpn.data.VpnState;
import app.vpn.exceptions.VpnException;
import app.vpnsdk.callbacks.VpnStateListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.VpnTunnel;

@RunWith(RobolectricTestRunner.class)
public class Main3ActivityTest {
    private ActivityController<Main3Activity> controller;
    private Main3Activity activity;

    /**
     * Asserts that login produced a User, so a failed login stops the test here rather than in a
     * later wait.
     */
    @Before
    public void logInAndStart() {
        BackendTest.Result<User> login = new BackendTest.Result<>();
        ((VpnSdkImpl) VpnSdk.getInstance()).backend.login(new AuthMethod("anonymous"), login);
        assertTrue(login.await() instanceof User);
        controller = Robolectric.buildActivity(Main3Activity.class).setup();
        activity = controller.get();
    }

    /**
     * The tunnel object the SDK controller is bound to; its country shows where a connection went
     * and reads null after disconnect.
     */
    private static VpnTunnel tunnel() {
        return SdkClient.getInstance().dependencies.controller.bindTarget;
    }

    private static void awaitCountry(String country) {
        await(() -> country.equals(tunnel().country));
    }

    private void awaitText(TextView view, String text) {
        await(() -> text.equals(view.getText().toString()));
    }

    @Test
    public void connectShowsStateAndCountryThenSecondPressDisconnects() {
        // The first press connects: the country label shows the full name after " : ", and the
        // state text and a toast confirm it.
        activity.StartVPNMain(null);
        awaitText(activity.serverCountryText, " : Netherlands");
        assertEquals(activity.getString(R.string.connected), activity.stateText.getText().toString());
        assertEquals("VPN Connected", ShadowToast.getTextOfLatestToast());

        // The same handler toggles, so a press while connected disconnects.
        activity.StartVPNMain(null);
        awaitText(activity.stateText, activity.getString(R.string.disconnected));
        assertNull(tunnel().country);
    }

    @Test
    public void trafficUpdateShowsBothCountsUntilTheScreenStops() {
        activity.StartVPNMain(null);
        awaitCountry("nl");
        // The counts appear as "10 B" and "2.0 KB", since 2048 / 1024 = 2.0.
        tunnel().transfer(new byte[2048], new byte[10]);
        awaitText(activity.trafficStatsText, activity.getString(R.string.traffic_stats, "10 B", "2.0 KB"));

        // Stopping the screen must remove it from the SDK client's transport listeners.
        controller.stop();
        assertFalse(SdkClient.getInstance().transportListeners.contains(activity));
    }

    @Test
    public void fastServerConnectsToNl() {
        activity.StartFastServer(null);
        awaitCountry("nl");
    }

    @Test
    public void freeServerConnectsToTheCheckedCountry() {
        activity.StartFreeServer(null);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((RadioGroup) picker.findViewById(R.id.radio_fm_100)).check(R.id.india);
        picker.findViewById(R.id.start_free_server).performClick();
        awaitCountry("in");

        activity.StartFreeServer(null);
        Dialog reopened = ShadowDialog.getLatestDialog();
        // On reopening, Turkey is checked again rather than the earlier choice India, and starting
        // from it connects to "tr".
        assertEquals(R.id.turkey, ((RadioGroup) reopened.findViewById(R.id.radio_fm_100)).getCheckedRadioButtonId());
        reopened.findViewById(R.id.start_free_server).performClick();
        awaitCountry("tr");
    }

    @Test
    public void failedConnectHidesProgressAndShowsDisconnectedThenRetryConnects() {
        VpnException[] seen = new VpnException[1];
        VpnSdk.addVpnStateListener(new VpnStateListener() {
            @Override
            public void vpnStateChanged(VpnState state) {
            }

            @Override
            public void vpnError(VpnException error) {
                seen[0] = error;
            }
        });
        // The tunnel fails the next connect with this exception; the error listener above records
        // when the error arrives.
        tunnel().failure = new VpnException("refused");
        activity.progressDialog.show(); // as while connecting; the connect can fail before it shows
        activity.StartVPNMain(null);
        await(() -> seen[0] != null);
        // After the failure the progress dialog is gone and the state reads disconnected; a second
        // press then still connects to nl.
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(activity.getString(R.string.disconnected), activity.stateText.getText().toString());

        activity.StartVPNMain(null);
        awaitCountry("nl");
    }

    @Test
    public void countryListResultConnectsToThatCountry() {
        activity.CountryList(null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Main4Activity.class.getName(), started.intent.getComponent().getClassName());
        // Answering RESULT_OK with extra "result" = "de" makes the screen connect to that code.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("result", "de"));
        awaitCountry("de");
    }

    @Test
    public void favouriteResultIsStoredAndConnectsFromTheReopenedDialog() {
        activity.FavouriteCountryList(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.select_fav_server).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectFavActivity.class.getName(), started.intent.getComponent().getClassName());
        // The favourite picker is SelectFavActivity, started with request code 2.
        assertEquals(2, started.requestCode);

        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("fav_result", "ro"));
        // A returned "fav_result" is saved under fav_country_pref, and a reopened dialog shows its
        // name, Romania for "ro", whose start button connects there.
        assertEquals("ro", activity.getSharedPreferences("fav_country_pref", 0).getString("fav_country_pref", ""));
        Dialog reopened = ShadowDialog.getLatestDialog();
        assertEquals("Romania", ((TextView) reopened.findViewById(R.id.text_server)).getText().toString());
        reopened.findViewById(R.id.start_fav_server).performClick();
        awaitCountry("ro");
    }

    @Test
    public void backAsksAndExitFinishes() {
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure to exit?", ((TextView) exit.findViewById(R.id.textintruction)).getText().toString());
        // The confirm button's id is delete.
        exit.findViewById(R.id.delete).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void favouritePickerReturnsTheTappedRegion() {
        SelectFavActivity picker = Robolectric.buildActivity(SelectFavActivity.class).setup().get();
        // Regions load asynchronously, so the test waits for at least two rows before tapping the
        // second; the result holds that row's country code.
        await(() -> picker.regionsRecyclerView.getChildCount() > 1);
        picker.regionsRecyclerView.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(picker.regionAdapter.regions.get(1).getCountry(), shadowOf(picker).getResultIntent().getStringExtra("fav_result"));
        assertTrue(picker.isFinishing());
    }
}
