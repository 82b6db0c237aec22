package app.config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The SDK's event bus: every posted event reaches every listener.
 */
public class Scheduler {
    /**
     * Copy-on-write: post walks a snapshot, so listeners can be added during delivery.
     */
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
    public final Executor executor = Executors.newSingleThreadExecutor();

    public interface Listener {
        void onEvent(Object event);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * Delivers the event on the caller's thread.
     */
    public void post(Object event) {
        for (Listener listener : listeners) {
            // An exception from a listener stops delivery to the rest and reaches the poster.
            listener.onEvent(event);
        }
    }

    /**
     * Delivers the event later, on the bus's own thread.
     */
    public void schedule(Object event) {
        // One thread, so scheduled events arrive in the order they were scheduled.
        executor.execute(() -> post(event));
    }
}
