/*
 * Builds a new CarrierSettings for each client info passed in, giving every instance the same
 * backend held here.
 */
package app.vpn;

import app.api.Backend;
import app.config.CarrierSettings;

import com.anchorfree.partner.api.ClientInfo;

public class CarrierSettingsProvider {
    public final Backend backend;

    public CarrierSettingsProvider(Backend backend) {
        this.backend = backend;
    }

    public CarrierSettings get(ClientInfo clientInfo) {
        return new CarrierSettings(clientInfo, backend);
    }
}
