package app.vpn.config.service;

import android.content.Context;

/**
 * Picks the VPN service that runs the tunnel.
 */
public interface ServiceSelector {

    /**
     * Returns the service class to run the tunnel, not an instance.
     */
    Class<?> select(Context context);
}
