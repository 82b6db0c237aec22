package com.anchorfree.sdk;

import app.api.model.CallbackData;
import app.config.CarrierSettings;
import app.config.ErrorCallbackAdapter;
import app.config.RemoteConfigCallback;
import app.config.Scheduler;
import app.config.Storage;
import app.vpn.logging.Logger;
import bolts.Task;
import bolts.TaskCompletionSource;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads a carrier's remote config from the backend once logged in; one load at a time.
 */
public class RemoteConfigLoader {
    public static final Logger LOGGER = new Logger("RemoteConfigLoader");
    /**
     * Shared by every loader, whatever its carrier: while it is set, loadConfig hands it back
     * instead of starting a new load.
     */
    static Task<CallbackData> running;

    public final CarrierSettings carrierSettings;
    public final String carrierId;
    public final RemoteConfigRepository configStorage;
    public final Scheduler eventBus;

    public RemoteConfigLoader(Storage storage, CarrierSettings carrierSettings, String carrierId,
                              RemoteConfigRepository configStorage, Scheduler eventBus) {
        this.carrierSettings = carrierSettings;
        this.carrierId = carrierId;
        this.configStorage = configStorage;
        this.eventBus = eventBus;
    }

    public CallbackData getCachedConfig() {
        return configStorage.fetchConfig();
    }

    /**
     * The loaded config; the cached one when the load fails or nobody is logged in.
     */
    public Task<CallbackData> loadConfig() {
        // Locks on the class because running is static, so the null check and the set happen as
        // one step.
        synchronized (RemoteConfigLoader.class) {
            if (running == null) {
                TaskCompletionSource<Boolean> loggedIn = new TaskCompletionSource<>();
                carrierSettings.backend.isLoggedIn(new ErrorCallbackAdapter(this, loggedIn));
                // onSuccessTask skips this step when the login check fails, so that error becomes
                // the task's result.
                running = loggedIn.getTask().onSuccessTask(task -> {
                    TaskCompletionSource<CallbackData> config = new TaskCompletionSource<>();
                    if (task.getResult()) {
                        carrierSettings.backend.remoteConfig(carrierId, new RemoteConfigCallback(this, config));
                    } else {
                        // Not logged in: the stored config, possibly null, is used without asking
                        // the backend.
                        config.setResult(getCachedConfig());
                    }
                    return config.getTask();
                });
            }
            // A finished task is returned too, so later calls reuse its result until cleanup.
            return running;
        }
    }

    /**
     * Forgets the finished load, so the next one asks the backend again.
     */
    public static void cleanup() {
        synchronized (RemoteConfigLoader.class) {
            running = null;
        }
    }

    /**
     * The "files" part of a remote config: the current hash of each file the backend serves.
     */
    public static class FilesObject {

        @SerializedName("files")
        public Map<String, String> files = new HashMap<>();

        /**
         * A missing map (JSON "files": null) or a missing name gives an empty string, never null.
         */
        public String getValueForKey(String name) {
            String hash = files == null ? null : files.get(name);
            return hash == null ? "" : hash;
        }

        @Override
        public String toString() {
            return "FilesObject" + files;
        }
    }
}
