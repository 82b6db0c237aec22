package com.anchorfree.sdk;

import app.api.model.CallbackData;
import app.config.ConfigStore;

import com.google.gson.Gson;

/**
 * The stored remote config of one carrier.
 */
public class RemoteConfigRepository {
    public final Gson gson;
    public final ConfigStore store;
    /**
     * Configs are stored per carrier id, so repositories with the same id and store see the same
     * config.
     */
    public final String carrierId;

    public RemoteConfigRepository(Gson gson, ConfigStore store, String carrierId) {
        this.gson = gson;
        this.store = store;
        this.carrierId = carrierId;
    }

    public void save(CallbackData config) {
        store.putConfig(carrierId, config);
    }

    public CallbackData fetchConfig() {
        return store.getConfig(carrierId);
    }

    /**
     * The hashes of the files that the stored config offers; none without a config.
     */
    public RemoteConfigLoader.FilesObject getFiles() {
        CallbackData config = fetchConfig();
        // Gson returns null for a null or empty body; that case and "no stored config" both become
        // an empty FilesObject.
        RemoteConfigLoader.FilesObject files = config == null ? null : gson.fromJson(config.body, RemoteConfigLoader.FilesObject.class);
        return files == null ? new RemoteConfigLoader.FilesObject() : files;
    }
}
