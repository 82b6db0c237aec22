/*
 * Callback for VPN state changes and for errors delivered as VpnException.
 */
package app.vpnsdk.callbacks;

import app.vpn.data.VpnState;
import app.vpn.exceptions.VpnException;

public interface VpnStateListener {

    void vpnStateChanged(VpnState state);

    void vpnError(VpnException e);
}
