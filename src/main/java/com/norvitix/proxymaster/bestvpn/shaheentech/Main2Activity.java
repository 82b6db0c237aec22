/*
 * Launch screen that prepares an interstitial ad when created and asks the backend on every resume
 * whether a user is logged in. The answer goes to ConnectRequestCallback, which logs in
 * anonymously if needed. Later callbacks then read interstitialAd from this activity to decide how
 * to leave it.
 */
package com.norvitix.proxymaster.bestvpn.shaheentech;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

import app.config.VpnSdk;
import app.config.VpnSdkImpl;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import c.d.b.b.f.a.y32;

public class Main2Activity extends AppCompatActivity {
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        OnInitializationCompleteListener listen = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        };
        y32.a().a(this, null, listen);
        // Create the InterstitialAd and set the adUnitId (interstitial ad unit ID).
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial));
        if (!interstitialAd.b() && !interstitialAd.a()) {
            AdRequest generalRequest = new AdRequest.Builder().build();
            interstitialAd.a_5.a(generalRequest.a);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        VpnSdkImpl sdk = (VpnSdkImpl) VpnSdk.getInstance();
        // onResume always follows onCreate, so interstitialAd is set before any callback reads it.
        // A fresh callback on each resume means every return to this screen checks the login
        // again.
        ConnectRequestCallback callback = new ConnectRequestCallback(this);
        sdk.backend.isLoggedIn(callback);
    }
}
