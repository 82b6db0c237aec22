/*
 * Runs five seconds after the anonymous login succeeds and moves on from Main2Activity, reached
 * through listener.callback.activity. A stored first-time flag picks the target: the consent
 * screen, or adsactivity. When the activity's interstitial exists and a() returns true, a_5.d() is
 * called and starting the target is left to the ad listener's a() callback. Otherwise the target
 * starts at once.
 */
package app.ads.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.norvitix.proxymaster.bestvpn.shaheentech.ConnectResultHandler;
import com.norvitix.proxymaster.bestvpn.shaheentech.UserConsentActivity;
import com.norvitix.proxymaster.bestvpn.shaheentech.adsactivity;

public class ConnectAdNavigator implements Runnable {
    public final ConnectResultHandler listener;

    @Override
    public void run() {
        // The flag defaults to true, so with no stored value the consent screen is the target;
        // nothing shown here writes the flag.
        if (listener.callback.activity.getSharedPreferences("prefs_vpn", Activity.MODE_PRIVATE).getBoolean("firstTime_vpn1", true))
        {
            // The null check comes first, so a() is never called on an interstitial that was not
            // created.
            if (listener.callback.activity.interstitialAd != null && listener.callback.activity.interstitialAd.a()) {
                listener.callback.activity.interstitialAd.a_5.d();
                listener.callback.activity.interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void a() {
                        Activity activity = listener.callback.activity;
                        Intent i = new Intent(activity, UserConsentActivity.class);
                        listener.callback.activity.startActivity(i);
                        listener.callback.activity.finish();
                    }
                });
            }
            else {
                Activity activity = listener.callback.activity;
                Intent i = new Intent(activity, UserConsentActivity.class);
                listener.callback.activity.startActivity(i);
            }
        }
        else {
            if (listener.callback.activity.interstitialAd != null && listener.callback.activity.interstitialAd.a()) {
                listener.callback.activity.interstitialAd.a_5.d();
                listener.callback.activity.interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void a() {
                        Intent i = new Intent(listener.callback.activity, adsactivity.class);
                        listener.callback.activity.startActivity(i);
                        listener.callback.activity.finish();
                    }
                });
            }
            else {
                Intent i = new Intent(listener.callback.activity, adsactivity.class);
                listener.callback.activity.startActivity(i);
            }
        }
        // This runs after either branch, so the activity finishes here even when starting the next
        // screen is left to the ad listener.
        listener.callback.activity.finish();
    }

    public ConnectAdNavigator(ConnectResultHandler listener) {
        this.listener = listener;
    }
}
