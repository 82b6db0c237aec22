package com.norvitix.proxymaster.bestvpn.shaheentech;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows the interstitial when one is loaded, then opens the main screen.
 */
public class adsactivity extends AppCompatActivity {
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial));
        interstitialAd.a_5.a(new AdRequest.Builder().build().a);
        if (interstitialAd.a()) {
            interstitialAd.a_5.d();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void a() {
                    openMain();
                }
            });
        } else {
            openMain();
        }
    }

    void openMain() {
        startActivity(new Intent(this, Main3Activity.class));
        finish();
    }
}
