/*
 * A ContentProvider used only through call(): every call opens Storage for the provider's context
 * and dispatches on the method name, while the table operations return null or 0.
 */
package com.anchorfree.vpnsdk.vpnservice.config;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import app.config.Storage;
import app.vpn.config.events.VpnConfig;
import app.vpnconfig.VpnConfigIds;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Hands out the current VPN config: the one kept in storage, or the default raw config when none
 * is kept. Resetting drops the kept one.
 */
public class VpnConfigProvider extends ContentProvider {
    /**
     * Storage key of the kept config as JSON; an empty string there counts as no kept config.
     */
    static final String KEY = "vpn:config";

    public static Uri getProviderUri(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".vpn_config");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Storage storage = Storage.create(getContext());
        if ("get_vpn_config".equals(method)) {
            // A missing key reads as "", which selects the raw default just as after a reset.
            String json = storage.getString(KEY, "");
            Bundle result = new Bundle();
            // A fresh Gson parses whichever JSON was chosen into a VpnConfig, stored as the
            // "vpn_config" parcelable.
            result.putParcelable("vpn_config", new Gson().fromJson(json.isEmpty() ? readDefault() : json, VpnConfig.class));
            return result;
        } else if ("reset_to_default_vpn_config".equals(method)) {
            // Writing "" rather than removing the key is enough, since get treats "" as absent;
            // this branch returns no Bundle.
            storage.putString(KEY, "");
            return null;
        }
        // Other method names go to the platform's default call.
        return super.call(method, arg, extras);
    }

    /**
     * Reads the whole raw resource in 8192-byte chunks and decodes it as UTF-8; an IOException
     * becomes an IllegalStateException, failing the get call.
     */
    String readDefault() {
        try (InputStream in = getContext().getResources().openRawResource(VpnConfigIds.core_vpn_config)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
