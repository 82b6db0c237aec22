package app.vpn.control;

import bolts.Task;

import standin.VpnTunnel;

/**
 * Binds the client to the VPN service. The service runs in this process, so it is bound at once.
 */
public class ServiceBinder {

    public Task<VpnTunnel> bind(VpnTunnel target) {
        // The task is already complete, so continuations on it run without waiting.
        return Task.forResult(target);
    }
}
