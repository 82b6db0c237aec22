package app.api.client;

import app.api.response.ResponseData;
import bolts.Continuation;
import bolts.Task;

/**
 * Continuation that hands on a fixed ResponseData once the prior task finishes.
 */
public final class ValueProvider implements Continuation {
      private final ResponseData delegate;

      public ValueProvider(ResponseData delegate) {
        this.delegate = delegate;
      }

      // Passes the stored value on unless the previous task failed.
      @Override public final Object then(Task task) throws Exception {
        // Rethrows the prior task's error so the failure propagates instead of being replaced by
        // the value.
        if (task.isFaulted()) throw task.getError();
        return delegate;
      }
    }
