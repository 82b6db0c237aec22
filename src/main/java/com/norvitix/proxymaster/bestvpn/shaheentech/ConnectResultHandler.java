/*
 * Handles the anonymous login result. On success it waits 5000 ms and then runs
 * ConnectAdNavigator, which picks the next screen; on failure it shows a toast on the requesting
 * activity.
 */
package com.norvitix.proxymaster.bestvpn.shaheentech;

import android.os.Handler;
import android.widget.Toast;

import app.vpn.callback.Callback;
import app.vpn.exceptions.VpnException;
import app.ads.callbacks.ConnectAdNavigator;

public class ConnectResultHandler implements Callback {
    public final ConnectRequestCallback callback;

    @Override
    public void success(Object o) {
        new Handler().postDelayed(new ConnectAdNavigator(this), 5000);
    }

    public ConnectResultHandler(ConnectRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void failure(VpnException e) {
        Toast.makeText(callback.activity,"Couldn't Connect to Server, Try Again",Toast.LENGTH_SHORT).show();
    }
}
