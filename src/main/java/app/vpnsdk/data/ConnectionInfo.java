/*
 * Immutable wrapper around a single VpnState value, fixed at construction.
 */
package app.vpnsdk.data;

import app.vpn.data.VpnState;

public class ConnectionInfo {
    public final VpnState state;

    public ConnectionInfo(VpnState state) {
        this.state = state;
    }
}
