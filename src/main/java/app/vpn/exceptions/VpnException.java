package app.vpn.exceptions;

import app.vpn.remote.RemoteInfo;

/**
 * Base of every error that the SDK hands to a callback or listener.
 */
public class VpnException extends Exception implements RemoteInfo {

    public VpnException(String message) {
        super(message);
    }

    public VpnException(Throwable cause) {
        // The message is the cause's own message, which may be null.
        super(cause.getMessage(), cause);
    }

    /**
     * Returns the throwable itself when it already is a VpnException, otherwise wraps it.
     */
    public static VpnException cast(Throwable e) {
        return e instanceof VpnException ? (VpnException) e : new VpnException(e);
    }
}
