package app.config;

import app.api.Backend;

import com.anchorfree.partner.api.ClientInfo;

/**
 * A carrier and the backend that serves it.
 */
public class CarrierSettings {
    /**
     * Final; set once when the settings are made.
     */
    public final Backend backend;

    public CarrierSettings(ClientInfo clientInfo, Backend backend) {
        this.backend = backend;
    }
}
