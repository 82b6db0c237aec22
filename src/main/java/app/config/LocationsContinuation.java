/*
 * Maps a Locations task to its current location and passes it, with the shared builder, to
 * SdkClient.applyLocation. A faulted input stays faulted because onSuccess skips the mapping.
 */
package app.config;

import app.vpn.data.session.Locations;
import bolts.Continuation;
import bolts.Task;

/**
 * Puts the session's location into the config.
 */
public final class LocationsContinuation implements Continuation<Locations, ConfigBuilder.Builder> {
    private final ConfigBuilder.Builder builder;

    public LocationsContinuation(ConfigBuilder.Builder builder) {
        this.builder = builder;
    }

    @Override
    public ConfigBuilder.Builder then(Task<Locations> task) {
        return SdkClient.applyLocation(builder, task.onSuccess(locations -> locations.getResult().current));
    }
}
