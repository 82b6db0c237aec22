package app.config;

import app.api.credentials.Credentials;

/**
 * What getStatus tells about the running session.
 */
public class SessionInfo {
    /**
     * Taken from the connect chain's builder in VpnSdk.getStatus.
     */
    public final Credentials credentials;

    public SessionInfo(Credentials credentials) {
        this.credentials = credentials;
    }
}
