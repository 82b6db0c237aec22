/*
 * onCreate builds the interstitial with the unit id from R.string.interstitial, attaches the
 * listener, then sends an ad request through a_5.a. A load leads to a_5.d(); the listener's a()
 * and any failed load both end in openMain.
 */
package com.norvitix.proxymaster.bestvpn.shaheentech;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows the interstitial once it loads, then opens the main screen; opens it at once when the load fails.
 */
public class adsactivity extends AppCompatActivity {
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.a_5.d();
            }

            @Override
            public void a() {
                openMain();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The error code is not looked at; every failure goes on to Main3Activity.
                openMain();
            }
        });
        interstitialAd.a_5.a(new AdRequest.Builder().build().a);
    }

    void openMain() {
        startActivity(new Intent(this, Main3Activity.class));
        // finish drops this screen, so Back from the main screen skips it.
        finish();
    }
}
