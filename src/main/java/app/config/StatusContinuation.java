/*
 * Maps a ConnectionStatus task to its start arguments and hands that task to a new ConfigInitTask
 * built on the shared builder, returning the builder that its then gives back.
 */
package app.config;

import app.vpn.data.ConnectionStatus;
import bolts.Continuation;
import bolts.Task;

/**
 * Puts the session's start arguments into the config.
 */
public final class StatusContinuation implements Continuation<ConnectionStatus, ConfigBuilder.Builder> {
    private final ConfigBuilder.Builder builder;

    public StatusContinuation(ConfigBuilder.Builder builder) {
        this.builder = builder;
    }

    @Override
    public ConfigBuilder.Builder then(Task<ConnectionStatus> task) {
        return new ConfigInitTask(builder).then(task.onSuccess(status -> status.getResult().arguments));
    }
}
