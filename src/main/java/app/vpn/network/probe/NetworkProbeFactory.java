package app.vpn.network.probe;

/**
 * Makes the network probe that the captive-portal check runs.
 */
public interface NetworkProbeFactory {

    /**
     * Each call gets the protector that keeps a socket's traffic out of the VPN.
     */
    NetworkProbe create(SocketProtector protector);
}
