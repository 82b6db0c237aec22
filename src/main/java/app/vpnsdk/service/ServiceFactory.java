/*
 * Keeps only the Gson it is built with, in a static field that getGson returns; every other
 * constructor argument is ignored.
 */
package app.vpnsdk.service;

import app.config.ConnectionStateStorage;
import app.config.Scheduler;
import app.config.SessionManager;
import app.config.Storage;
import app.vpnsdk.ServiceConnectionHelper;

import com.google.gson.Gson;

/**
 * Holds the parts that the VPN service side is built from.
 */
public class ServiceFactory {
    static Gson gson;

    public ServiceFactory(Gson gson, Storage storage, SessionManager sessionManager, ConnectionStateStorage stateStorage,
                          Scheduler scheduler, ServiceConnectionHelper connectionHelper, SchedulerFactory schedulerFactory) {
        // Each construction overwrites the shared field, so getGson returns the Gson of the latest
        // instance, or null before any.
        ServiceFactory.gson = gson;
    }

    public static Gson getGson() {
        return gson;
    }
}
