/*
 * Receives Main2Activity's logged-in check from the backend and picks the next step. When the
 * answer is false, it starts an anonymous login whose result goes to ConnectResultHandler. When
 * the answer is true, it posts DelayedNavigation to run after 5000 ms. A failure shows a toast and
 * leaves the user on the screen.
 */
package com.norvitix.proxymaster.bestvpn.shaheentech;

import android.os.Handler;
import android.widget.Toast;

import app.api.auth.AuthMethod;
import app.config.VpnSdk;
import app.config.VpnSdkImpl;
import app.vpn.callback.Callback;
import app.vpn.exceptions.VpnException;

public class ConnectRequestCallback implements Callback<Boolean> {
    public final Main2Activity activity;

    public ConnectRequestCallback(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Boolean connected) {


        if (!connected) {
            AuthMethod anon = new AuthMethod("anonymous");
            VpnSdkImpl sdk = (VpnSdkImpl) VpnSdk.getInstance();
            ConnectResultHandler resultHandler = new ConnectResultHandler(this);
            sdk.backend.login(anon, resultHandler);
        } else {
            Handler handler = new Handler();
            Runnable r = new DelayedNavigation(this);
            handler.postDelayed(r, 5000);
        }

    }

    @Override
    public void failure(VpnException e) {
        Toast.makeText(activity,"Couldn't Connect to Server, Try Again",Toast.LENGTH_SHORT).show();
    }
}
