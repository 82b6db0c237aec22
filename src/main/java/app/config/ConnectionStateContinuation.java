/*
 * A Bolts continuation that maps a VpnState task to a ConnectionInfo task and passes it, with the
 * shared builder, to SdkClient.applyUserConfig. A faulted input skips the mapping and stays
 * faulted.
 */
package app.config;

import app.vpn.data.VpnState;
import app.vpnsdk.data.ConnectionInfo;
import bolts.Continuation;
import bolts.Task;

/**
 * Puts the connection state into the config.
 */
public final class ConnectionStateContinuation implements Continuation<VpnState, ConfigBuilder.Builder> {
    private final ConfigBuilder.Builder builder;

    public ConnectionStateContinuation(ConfigBuilder.Builder builder) {
        this.builder = builder;
    }

    @Override
    public ConfigBuilder.Builder then(Task<VpnState> task) {
        return SdkClient.applyUserConfig(builder, task.onSuccess(state -> new ConnectionInfo(state.getResult())));
    }
}
