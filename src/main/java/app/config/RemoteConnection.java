/*
 * Keeps only each carrier's config body, under "remote:config:" + carrierId. getConfig returns
 * null when nothing is stored or the body is empty; otherwise it rebuilds a CallbackData with code
 * 200.
 */
package app.config;

import app.api.model.CallbackData;

/**
 * The remote configs as received from the backend, kept in storage.
 */
public class RemoteConnection implements ConfigStore {
    static final String KEY = "remote:config:";
    public final Storage storage;

    public RemoteConnection(Storage storage) {
        this.storage = storage;
    }

    @Override
    public void putConfig(String carrierId, CallbackData config) {
        storage.putString(KEY + carrierId, config.body);
    }

    @Override
    public CallbackData getConfig(String carrierId) {
        String body = storage.getString(KEY + carrierId, "");
        return body.isEmpty() ? null : new CallbackData(body, 200);
    }
}
