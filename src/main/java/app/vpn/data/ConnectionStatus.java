package app.vpn.data;

import app.vpnsdk.data.start.StartArguments;

/**
 * What the VPN service runs with: the start arguments of its session, none when idle.
 */
public class ConnectionStatus {
    /**
     * Null when the service has no session.
     */
    public final StartArguments arguments;

    public ConnectionStatus(StartArguments arguments) {
        this.arguments = arguments;
    }
}
