package app.vpn.callback;

import app.vpn.exceptions.VpnException;

/**
 * Receives the end of an SDK call that has no result.
 */
public interface CompletableCallback {

    /**
     * Exactly one of complete or error ends a call.
     */
    void complete();

    void error(VpnException e);
}
