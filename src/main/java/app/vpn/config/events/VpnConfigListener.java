/*
 * Receives the parts of a VPN configuration that changed, one callback per part: network settings
 * together with a probe factory, the service selector, and the session config.
 */
package app.vpn.config.events;

import androidx.annotation.NonNull;

import app.vpn.NetworkSettings;
import app.vpn.config.service.ServiceSelector;
import app.vpn.network.probe.NetworkProbeFactory;
import app.vpn.session.SessionConfig;

public interface VpnConfigListener {

    void onNetworkChanged(@NonNull NetworkSettings networkSettings, @NonNull NetworkProbeFactory networkProbeFactory);

    void onServiceChanged(@NonNull ServiceSelector serviceSelector);

    void onSessionConfigChanged(@NonNull SessionConfig sessionConfig);
}
