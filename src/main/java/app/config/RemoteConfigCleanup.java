package app.config;

import c.b.d.h;
import c.b.d.j;

import com.anchorfree.sdk.RemoteConfigLoader;

/**
 * Stateless task continuation; the single shared instance is enough because it holds no fields.
 */
public final class RemoteConfigCleanup implements h<Void, Object> {
    public static final RemoteConfigCleanup INSTANCE = new RemoteConfigCleanup();

    private RemoteConfigCleanup() {
    }

    @Override
    public final Object a(j<Void> appStartTs) {
        // Runs only after the preceding task finishes; the task's result is ignored.
        RemoteConfigLoader.cleanup();
        return null;
    }
}
