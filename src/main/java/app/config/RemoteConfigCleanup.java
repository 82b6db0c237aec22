/*
 * A shared, stateless Bolts continuation that ignores the incoming task's outcome, calls
 * RemoteConfigLoader.cleanup and yields null.
 */
package app.config;

import bolts.Continuation;
import bolts.Task;

import com.anchorfree.sdk.RemoteConfigLoader;

public final class RemoteConfigCleanup implements Continuation<Void, Object> {
    public static final RemoteConfigCleanup INSTANCE = new RemoteConfigCleanup();

    private RemoteConfigCleanup() {
    }

    @Override
    public final Object then(Task<Void> task) {
        RemoteConfigLoader.cleanup();
        return null;
    }
}
