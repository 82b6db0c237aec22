package app.config;

import app.vpn.callback.Callback;
import app.vpn.exceptions.VpnException;
import bolts.TaskCompletionSource;

/**
 * A callback that ends a task.
 */
public class TaskCallback implements Callback<Object> {
    /**
     * trySetResult and trySetError ignore any answer after the first, so a second callback has no
     * effect.
     */
    public final TaskCompletionSource<Void> source = new TaskCompletionSource<>();

    @Override
    public void success(Object result) {
        // The result is discarded; the task only tells that the call succeeded.
        source.trySetResult(null);
    }

    @Override
    public void failure(VpnException e) {
        source.trySetError(e);
    }
}
