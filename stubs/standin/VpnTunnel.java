// Stand-in for the VPN service and its native transport (not rebuilt here): it takes the start
// arguments, reports connecting then connected (or an error), counts the bytes passed through it.
package standin;

import app.config.ConfigBuilder;
import app.config.SdkClient;
import app.vpn.control.VpnController;
import app.vpn.data.VpnState;
import app.vpn.exceptions.VpnException;
import app.vpnsdk.callbacks.TrafficListener;
import app.vpnsdk.callbacks.VpnStateListener;
import app.vpnsdk.data.start.StartArguments;
import app.vpnsdk.vpnservice.VpnServiceHolder;
import bolts.Task;

public class VpnTunnel {
    public VpnController controller;
    public volatile VpnState state = VpnState.IDLE;
    public volatile StartArguments arguments;
    public volatile String country;
    /** Set by a test: the next connect fails with this error. */
    public volatile VpnException failure;
    private long sent;
    private long received;

    /**
     * Asks the VPN service controller for the session's config and connects with its credentials.
     */
    public Task<Void> connect() {
        setState(VpnState.CONNECTING_VPN);
        Task<ConfigBuilder> config;
        try {
            config = VpnServiceHolder.instance.controller.buildConfig();
        } catch (Exception e) {
            config = Task.forError(e);
        }
        return config.onSuccess(task -> {
            ConfigBuilder session = task.getResult();
            VpnException error = failure;
            failure = null;
            if (error == null && (session.credentials == null || session.credentials.getServers() == null
                    || session.credentials.getServers().isEmpty())) {
                error = new VpnException("No server to connect to");
            }
            if (error != null) {
                throw error;
            }
            synchronized (this) {
                sent = 0;
                received = 0;
            }
            country = session.credentials.getCountry();
            setState(VpnState.CONNECTED);
            return (Void) null;
        }).continueWith(task -> {
            if (task.isFaulted()) {
                VpnException error = VpnException.cast(task.getError());
                reset();
                post(() -> {
                    for (VpnStateListener listener : controller.stateListeners) {
                        listener.vpnError(error);
                    }
                });
                throw error;
            }
            return null;
        });
    }

    public Task<Void> stop(String reason) {
        if (state != VpnState.IDLE) {
            setState(VpnState.DISCONNECTING);
            reset();
        }
        return Task.forResult(null);
    }

    /**
     * Passes packets through the tunnel while connected and reports the totals as traffic.
     */
    public void transfer(byte[] outgoing, byte[] incoming) {
        if (state != VpnState.CONNECTED) {
            return;
        }
        long tx;
        long rx;
        synchronized (this) {
            tx = sent += outgoing.length;
            rx = received += incoming.length;
        }
        post(() -> {
            for (TrafficListener listener : controller.trafficListeners) {
                listener.onTrafficUpdate(tx, rx);
            }
        });
    }

    private void reset() {
        arguments = null;
        country = null;
        setState(VpnState.IDLE);
    }

    private void setState(VpnState newState) {
        state = newState;
        post(() -> {
            for (VpnStateListener listener : controller.stateListeners) {
                listener.vpnStateChanged(newState);
            }
        });
    }

    /** The service's events reach the client on its main thread. */
    private static void post(Runnable event) {
        SdkClient.sharedExecutor.execute(event);
    }
}
