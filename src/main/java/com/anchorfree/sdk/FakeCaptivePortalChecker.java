/*
 * Captive portal check that reports success at once, without probing the network.
 */
package com.anchorfree.sdk;

import app.vpn.callback.CompletableCallback;
import app.vpn.service.captive.CaptivePortalChecker;

public class FakeCaptivePortalChecker implements CaptivePortalChecker {
    @Override
    public void checkCaptivePortal(CompletableCallback callback) {
        callback.complete();
    }
}
