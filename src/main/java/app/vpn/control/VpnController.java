/*
 * Client-side controller for a VpnTunnel. The constructor links the tunnel back to this
 * controller, serviceTask() obtains the tunnel through the binder, and the other methods take that
 * task. A start runs startVpn, which stores the start arguments and sets isConnecting, and then
 * finishStart. A connect runs connectVpn and then finishConnect. Both finish methods report the
 * outcome to a callback. fetchState and fetchStatus read the tunnel's current state and arguments.
 */
package app.vpn.control;

import android.os.Bundle;

import app.vpn.callback.Callback;
import app.vpn.data.ConnectionStatus;
import app.vpn.data.VpnState;
import app.vpn.data.session.LaunchOptions;
import app.vpn.exceptions.VpnException;
import app.vpn.logging.Logger;
import app.vpnsdk.callbacks.TrafficListener;
import app.vpnsdk.callbacks.TypedVpnCallback;
import app.vpnsdk.callbacks.VpnStateListener;
import app.vpnsdk.data.start.StartArguments;
import bolts.Task;

import standin.VpnTunnel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The client side of the VPN service: binds it, hands it the session and receives its events in
 * the three listener lists.
 */
public class VpnController {
    public final ServiceBinder serviceBinder;
    public final VpnTunnel bindTarget;
    public final Logger logger = new Logger("VpnController");
    /**
     * Set by startVpn and cleared only when finishStart sees a failed start.
     */
    public volatile boolean isConnecting;
    public final List<VpnStateListener> stateListeners = new CopyOnWriteArrayList<>();
    public final List<TypedVpnCallback<?>> callListeners = new CopyOnWriteArrayList<>();
    public final List<TrafficListener> trafficListeners = new CopyOnWriteArrayList<>();

    public VpnController(ServiceBinder serviceBinder, VpnTunnel bindTarget) {
        this.serviceBinder = serviceBinder;
        this.bindTarget = bindTarget;
        // Registers this controller on the tunnel during construction, so the tunnel holds it from
        // the moment the controller exists.
        bindTarget.controller = this;
    }

    public Task<VpnTunnel> serviceTask() {
        return serviceBinder.bind(bindTarget);
    }

    public static Task<VpnState> fetchState(Task<VpnTunnel> service) {
        return Task.forResult(service.getResult().state);
    }

    public static Task<ConnectionStatus> fetchStatus(Task<VpnTunnel> service) {
        // Wraps the tunnel's current arguments, which stay null until startVpn has stored some.
        return Task.forResult(new ConnectionStatus(service.getResult().arguments));
    }

    public Task<Void> startVpn(String callerPackage, String options, LaunchOptions launchOptions, Bundle extras, Task<VpnTunnel> service) {
        // A failed bind ends the start with the bind's error through makeVoid, before isConnecting
        // or the arguments change.
        if (service.isFaulted()) {
            return service.makeVoid();
        }
        logger.debug("startVpn from %s reason %s", callerPackage, options);
        isConnecting = true;
        service.getResult().arguments = new StartArguments(options, extras);
        return Task.forResult(null);
    }

    public Void finishStart(Callback callback, Task<Void> task) {
        if (task.isFaulted()) {
            isConnecting = false;
        }
        return finish(callback, task);
    }

    public Task<Void> connectVpn(String callerPackage, Task<VpnTunnel> service) {
        return service.isFaulted() ? service.makeVoid() : service.getResult().connect();
    }

    public Void finishConnect(Callback callback, Task<Void> task) {
        return finish(callback, task);
    }

    private static Void finish(Callback callback, Task<Void> task) {
        if (task.isFaulted()) {
            // Errors pass through VpnException.cast, so a VpnException reaches the callback
            // unchanged and any other throwable arrives wrapped in one.
            callback.failure(VpnException.cast(task.getError()));
        } else {
            callback.success(null);
        }
        return null;
    }
}
