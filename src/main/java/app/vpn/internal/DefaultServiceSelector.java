package app.vpn.internal;

import android.content.Context;

import standin.VpnTunnel;

/**
 * Picks the SDK's own VPN service.
 */
public final class DefaultServiceSelector {

    private DefaultServiceSelector() {
    }

    public static Class<?> select(Context context) {
        return VpnTunnel.class;
    }
}
