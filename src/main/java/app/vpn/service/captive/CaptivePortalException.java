/*
 * A VpnException with the fixed message "Captive portal detected" and no cause.
 */
package app.vpn.service.captive;

import app.vpn.exceptions.VpnException;

public class CaptivePortalException extends VpnException {

    public CaptivePortalException() {
        super("Captive portal detected");
    }
}
