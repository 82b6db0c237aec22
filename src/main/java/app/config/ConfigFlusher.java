package app.config;

import c.b.d.h;
import c.b.d.j;

/**
 * Stateless continuation that resets the session after the preceding task completes.
 */
public final class ConfigFlusher implements h<Void, Void> {
    public static final ConfigFlusher INSTANCE = new ConfigFlusher();

    private ConfigFlusher() {
    }

    @Override
    public final Void a(j<Void> task) {
        SdkClient.resetSession(task);
        return null;
    }
}
