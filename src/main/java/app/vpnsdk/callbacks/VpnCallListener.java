package app.vpnsdk.callbacks;

/**
 * Receives calls that the VPN side sends to the app.
 */
public interface VpnCallListener {
}
