/*
 * Ad listener set by DelayedNavigation on the path where the first-time flag is false. Its a()
 * callback starts adsactivity from the stored activity and then finishes that activity.
 */
package com.norvitix.proxymaster.bestvpn.shaheentech;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

public class AdLaunchCallback extends AdListener {

    public final DelayedNavigation navigation;

    @Override
    public void a() {
        Intent intent = new Intent(navigation.callback.activity, adsactivity.class);
        navigation.callback.activity.startActivity(intent);
        navigation.callback.activity.finish();
    }

    public AdLaunchCallback(DelayedNavigation navigation) {
        super();
        this.navigation = navigation;
    }
}
