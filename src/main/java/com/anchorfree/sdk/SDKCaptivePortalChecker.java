/*
 * Checks for a captive portal by running a network probe and turning its outcome into a callback.
 * checkCaptivePortal builds a probe from the current factory and starts it, then hands the
 * finished task to onProbeResult. onProbeResult calls complete when the probe succeeded and error
 * otherwise.
 */
package com.anchorfree.sdk;

import bolts.Task;
import app.vpn.callback.CompletableCallback;
import app.vpn.exceptions.VpnException;
import app.vpn.network.probe.NetworkProbe;
import app.vpn.network.probe.NetworkProbeFactory;
import app.vpn.network.probe.ProbeResult;
import app.vpn.network.probe.SocketProtector;
import app.vpn.service.captive.CaptivePortalChecker;
import app.vpn.service.captive.CaptivePortalException;

import com.anchorfree.vpnsdk.network.probe.DefaultNetworkProbeFactory;

import common.compat.util.ObjectUtils;

import java.net.DatagramSocket;
import java.net.Socket;

public class SDKCaptivePortalChecker implements CaptivePortalChecker {
    /** Makes the probe; the VPN config's network part replaces it. */
    public volatile NetworkProbeFactory probeFactory = new DefaultNetworkProbeFactory();

    /** Completes the callback when the probe succeeded, otherwise reports an error. */
    public static Object onProbeResult(CompletableCallback callback, Task task) {
        // There are three outcomes. A faulted task passes its error through VpnException.cast, and
        // a result whose success is false becomes a CaptivePortalException. Only a successful
        // result completes the callback.
        VpnException exception;
        if (task.isFaulted()) {
            exception = VpnException.cast(task.getError());
        } else {
            ProbeResult result = (ProbeResult) task.getResult();
            ObjectUtils.checkNotNull(result, null);
            if (result.success) {
                callback.complete();
                return null;
            }
            exception = new CaptivePortalException();
        }
        callback.error(exception);
        // The continuation's return value is ignored by checkCaptivePortal, so null is enough.
        return null;
    }

    @Override
    public void checkCaptivePortal(CompletableCallback callback) {
        // The probe's sockets are left unprotected
        probeFactory.create(new SocketProtector() {
            @Override
            public boolean protect(int fd) {
                return false;
            }

            @Override
            public boolean protect(DatagramSocket datagramSocket) {
                return false;
            }

            @Override
            public boolean protect(Socket socket) {
                return false;
            }
        }).probe().continueWith(task -> onProbeResult(callback, task));
    }
}
