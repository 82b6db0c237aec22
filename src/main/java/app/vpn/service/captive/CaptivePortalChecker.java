/*
 * Declares one asynchronous check whose outcome arrives through a CompletableCallback.
 */
package app.vpn.service.captive;

import app.vpn.callback.CompletableCallback;

public interface CaptivePortalChecker {

    void checkCaptivePortal(CompletableCallback callback);
}
