/*
 * A Bolts continuation that passes the finished start-arguments task and the held builder to
 * SdkClient.applySessionConfig, then returns that same builder to the next step in the chain.
 */
package app.config;

import app.vpnsdk.data.start.StartArguments;
import bolts.Continuation;
import bolts.Task;

public final class ConfigInitTask implements Continuation<StartArguments, ConfigBuilder.Builder> {
    private final ConfigBuilder.Builder source;

    public ConfigInitTask(ConfigBuilder.Builder source) {
        this.source = source;
    }

    @Override
    public final ConfigBuilder.Builder then(Task<StartArguments> task) {
        SdkClient.applySessionConfig(source, task);
        return source;
    }
}
