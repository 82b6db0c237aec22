/*
 * A shared, stateless Bolts continuation that passes the finished task to SdkClient.resetSession
 * and yields null.
 */
package app.config;

import bolts.Continuation;
import bolts.Task;

public final class ConfigFlusher implements Continuation<Void, Void> {
    public static final ConfigFlusher INSTANCE = new ConfigFlusher();

    private ConfigFlusher() {
    }

    @Override
    public final Void then(Task<Void> task) {
        SdkClient.resetSession(task);
        return null;
    }
}
