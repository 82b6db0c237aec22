package app.config;

import bolts.TaskCompletionSource;

/**
 * The task that an answer of the VPN service fills.
 */
public class ResultSource<T> {
    public final TaskCompletionSource<T> source = new TaskCompletionSource<>();

    /**
     * The first result or error wins; later calls do nothing.
     */
    public void setResult(T result) {
        source.trySetResult(result);
    }

    public void setError(Exception error) {
        source.trySetError(error);
    }
}
