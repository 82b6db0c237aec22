package app.vpn.remote;

/**
 * What the VPN side reports to the app about a failure.
 */
public interface RemoteInfo {

    /**
     * The failure's text, as the VPN side reports it.
     */
    String getMessage();
}
