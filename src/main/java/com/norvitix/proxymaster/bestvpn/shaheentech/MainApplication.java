/*
 * Sets up the VPN SDK once, when the app process starts. On Android O and later it first creates
 * the "vpn" notification channel, which the notification config later names as its channel id. It
 * then builds client info from values stored in shared preferences, using defaults when they are
 * absent. Finally it initializes the SDK and applies the notification and logging settings.
 */
package com.norvitix.proxymaster.bestvpn.shaheentech;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import app.config.SdkConfig;
import app.config.VpnSdk;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.NotificationConfig;

public class MainApplication extends Application   {

    /**
     * Every client setting here is read from this one private preferences file.
     */
    public SharedPreferences getPrefs() {
        return getSharedPreferences("NORTHGHOST_SHAREDPREFS", Context.MODE_PRIVATE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initVpn();
    }

    public void initVpn() {
        // Notification channels exist only from API 26, where a notification needs one to be
        // shown; older versions skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "vpn",
                    "Sample VPN",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            channel.setDescription("VPN notification");
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        // A stored host or carrier id overrides the default given as the second argument to
        // getString.
        SharedPreferences prefs = getPrefs();
        ClientInfo clientInfo = ClientInfo.newBuilder()
                .baseUrl(prefs.getString("com.northghost.afvclient.STORED_HOST_KEY", "https://backend.northghost.com"))
                .carrierId(prefs.getString("com.northghost.afvclient.CARRIER_ID_KEY", "YOUR_CARRIER_ID"))
                .build();
        SdkConfig cfg = SdkConfig.newBuilder().idfaEnabled(false).build();
        VpnSdk.init(this, clientInfo, cfg);

        // to customize notification, use notificationBuilder.
        NotificationConfig notificationBuilder = NotificationConfig.newBuilder()
                .title(getResources().getString(R.string.app_name))
                .channelId("vpn")
                .build();

        VpnSdk.update(notificationBuilder);
        // VERBOSE is the most detailed Android log level, so the SDK logs everything.
        VpnSdk.setLoggingLevel(Log.VERBOSE);
    }

}
