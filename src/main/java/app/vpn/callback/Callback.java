package app.vpn.callback;

import app.vpn.exceptions.VpnException;

/**
 * Receives either the result of an SDK call or the error that ended it.
 */
public interface Callback<T> {

    /**
     * Exactly one of success or failure ends a call.
     */
    void success(T result);

    void failure(VpnException e);
}
