package app.config;

import app.api.model.CallbackData;

/**
 * Keeps the last remote config of each carrier.
 */
public interface ConfigStore {

    void putConfig(String carrierId, CallbackData config);

    /**
     * RemoteConnection returns null when the carrier has no stored config.
     */
    CallbackData getConfig(String carrierId);
}
