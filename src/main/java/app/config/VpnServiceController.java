package app.config;

import android.content.Context;

import bolts.Task;

import java.util.concurrent.Callable;

/**
 * What the VPN service asks, when its tunnel starts, for the session's config.
 */
public class VpnServiceController {
    /**
     * Called on every buildConfig(), so each tunnel start gets a new chain.
     */
    public final Callable<Task<ConfigBuilder>> connectChain;

    public VpnServiceController(Context context, SessionManager sessionManager, Scheduler scheduler, Callable<Task<ConfigBuilder>> connectChain) {
        this.connectChain = connectChain;
    }

    /**
     * Any exception thrown while building the chain reaches the caller directly, not through the
     * returned task.
     */
    public Task<ConfigBuilder> buildConfig() throws Exception {
        return connectChain.call();
    }
}
