/*
 * Factory that builds a NetworkProbe around the given SocketProtector, a new one on every create
 * call.
 */
package com.anchorfree.vpnsdk.network.probe;

import app.vpn.network.probe.NetworkProbe;
import app.vpn.network.probe.NetworkProbeFactory;
import app.vpn.network.probe.SocketProtector;

/**
 * The probe of the SDK, asking NetworkProbe.probeUrl.
 */
public class DefaultNetworkProbeFactory implements NetworkProbeFactory {

    @Override
    public NetworkProbe create(SocketProtector protector) {
        return new NetworkProbe(protector);
    }
}
