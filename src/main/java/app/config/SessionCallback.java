package app.config;

import app.vpn.callback.CompletableCallback;

/**
 * The end of a session start.
 */
public interface SessionCallback extends CompletableCallback {
}
