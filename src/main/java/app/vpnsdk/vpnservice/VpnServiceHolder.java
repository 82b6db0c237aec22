package app.vpnsdk.vpnservice;

import app.config.VpnServiceController;

/**
 * Where the VPN service finds the controller that builds its session config.
 */
public class VpnServiceHolder {
    public static final VpnServiceHolder instance = new VpnServiceHolder();
    /**
     * It is volatile, so a controller set on one thread is visible on others.
     */
    public volatile VpnServiceController controller;
}
