/*
 * Turns calls on a VpnController into Bolts tasks the caller can wait on. Each method creates its
 * own result holder, starts a chain that first obtains the service, and returns the holder's task
 * at once. That task completes later, when a forwarder or finish step sets it. Start and connect
 * bind the service before acting and run their steps on the background executor.
 */
package app.config;

import android.os.Bundle;

import app.vpn.control.LocationsForwarder;
import app.vpn.control.StateForwarder;
import app.vpn.control.StatusForwarder;
import app.vpn.control.VpnController;
import app.vpn.data.ConnectionStatus;
import app.vpn.data.VpnState;
import app.vpn.data.session.LaunchOptions;
import app.vpn.data.session.Locations;
import app.vpn.logging.Logger;
import bolts.Task;

/**
 * Facade over the vpn controller.
 */
public class VpnFacade {
    public VpnFacade(VpnController controller) {
        this.controller = controller;
    }

    public final VpnController controller;

    public Task<ConnectionStatus> observeStatus() {
        final ResultSource<ConnectionStatus> result = new ResultSource<>();
        controller
                .serviceTask()
                .onSuccessTask(VpnController::fetchStatus)
                .continueWith(new StatusForwarder(result));
        return result.source.getTask();
    }

    public Task<Locations> observeLocations() {
        final ResultSource<Locations> result = new ResultSource<>();
        controller
                .serviceTask()
                .continueWith(new LocationsForwarder(result));
        return result.source.getTask();
    }

    public Task<VpnState> observeConnectionState() {
        ResultSource<VpnState> result = new ResultSource<>();
        // While a connect is in progress, the state is answered at once as CONNECTING_VPN without
        // contacting the service.
        if (controller.isConnecting) {
            result.setResult(VpnState.CONNECTING_VPN);
        } else {
            controller
                    .serviceTask()
                    .onSuccessTask(VpnController::fetchState)
                    .continueWith(new StateForwarder(result));
        }
        return result.source.getTask();
    }

    public Task<Void> startVpn(
            final String callerPackage,
            String options,
            LaunchOptions launchOptions,
            Bundle extraClientInfo
    ) {
        final TaskCallback startResult = new TaskCallback();
        Logger logger = controller.logger;
        Logger.delegate.debug(logger.tag, "Start vpn and check bound");
        // The service must be bound before the start call, and the finish step runs after it; both
        // continuations run on Task.BACKGROUND_EXECUTOR.
        controller.serviceBinder
                .bind(controller.bindTarget)
                .continueWithTask(task -> controller.startVpn(callerPackage, options, launchOptions, extraClientInfo, task), Task.BACKGROUND_EXECUTOR, null)
                .continueWith(task -> controller.finishStart(startResult, task), Task.BACKGROUND_EXECUTOR, null);

        // The caller's task completes through startResult when finishStart runs, not when this
        // method returns.
        return startResult.source.getTask();
    }

    public Task<Void> connectVpn(final String callerPackage) {
        final TaskCallback startResult = new TaskCallback();
        // The connecting flag is cleared before binding, so observeConnectionState queries the
        // service instead of reporting CONNECTING_VPN.
        controller.isConnecting = false;
        controller.serviceBinder
            .bind(controller.bindTarget)
            .continueWithTask(task -> controller.connectVpn(callerPackage, task), Task.BACKGROUND_EXECUTOR, null)
            .continueWith(task -> controller.finishConnect(startResult, task), Task.BACKGROUND_EXECUTOR, null);
        return startResult.source.getTask();
    }
}
