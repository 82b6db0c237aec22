/*
 * Callable that returns the source's result() when run; the source must be a DefaultRequestSource,
 * or call throws ClassCastException.
 */
package app.api.client;

import app.core.DefaultRequestSource;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    private final RequestSource source;

    public ResultCallable(RequestSource source) {
        this.source = source;
    }

    @Override public final Object call() throws Exception {
        return  ((DefaultRequestSource) source).result();
    }
}
