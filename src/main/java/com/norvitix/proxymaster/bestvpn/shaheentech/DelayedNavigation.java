/*
 * Runs 5000 ms after a successful logged-in check and moves on from Main2Activity. The stored
 * first-time flag, true by default, picks the consent screen; otherwise the target is adsactivity.
 * If the interstitial exists and a() returns true, a_5.d() is called and starting the screen is
 * left to AdConsentCallback or AdLaunchCallback. Otherwise the screen starts now. In either case
 * the activity is finished at the end of run.
 */
package com.norvitix.proxymaster.bestvpn.shaheentech;

import android.app.Activity;
import android.content.Intent;

public class DelayedNavigation implements Runnable {
    public final ConnectRequestCallback callback;


    @Override
    public void run() {
        if (callback.activity.getSharedPreferences("prefs_vpn", Activity.MODE_PRIVATE).getBoolean("firstTime_vpn1", true))
        {
            if (callback.activity.interstitialAd != null && callback.activity.interstitialAd.a()) {
                callback.activity.interstitialAd.a_5.d();
                callback.activity.interstitialAd.setAdListener(new AdConsentCallback(this));
            }
            else {
                Activity activity = callback.activity;
                Intent intent = new Intent(activity, UserConsentActivity.class);
                callback.activity.startActivity(intent);
            }
        }
        else {
            if (callback.activity.interstitialAd != null && callback.activity.interstitialAd.a()) {
                callback.activity.interstitialAd.a_5.d();
                callback.activity.interstitialAd.setAdListener(new AdLaunchCallback(this));
            }
            else {
                Intent intent = new Intent(callback.activity, adsactivity.class);
                callback.activity.startActivity(intent);
            }
        }
        callback.activity.finish();
    }

    public DelayedNavigation(ConnectRequestCallback callback) {
        this.callback = callback;
    }
}
