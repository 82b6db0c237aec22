package app.vpn;

/**
 * The network part of a VPN config, created from the class its ref names. The SDK's own settings
 * need nothing beyond the defaults of the tunnel.
 */
public class NetworkSettings {
}
