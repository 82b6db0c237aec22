package app.config;

import app.api.Backend;

/**
 * The SDK instance: its backend client and its VPN control.
 */
public class VpnSdkImpl extends VpnSdk {
    /**
     * Both fields are fixed at construction, so one instance always pairs the same backend with
     * the same VPN control.
     */
    public final Backend backend;
    public final VpnControl vpn;

    public VpnSdkImpl(Backend backend, VpnControl vpn) {
        this.backend = backend;
        this.vpn = vpn;
    }
}
