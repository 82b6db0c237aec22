/*
 * Ad listener set by DelayedNavigation on the first-time path. When its a() callback fires, it
 * opens the consent screen from the navigation's activity and then finishes that activity.
 */
package com.norvitix.proxymaster.bestvpn.shaheentech;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;

public class AdConsentCallback extends AdListener {

    public final DelayedNavigation navigation;

    @Override
    public void a() {
        Activity activity = navigation.callback.activity;
        Intent intent = new Intent(activity, UserConsentActivity.class);
        activity.startActivity(intent);
        navigation.callback.activity.finish();
    }

    public AdConsentCallback(DelayedNavigation navigation) {
        super();
        this.navigation = navigation;
    }
}
