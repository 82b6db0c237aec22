package app.config;

import com.anchorfree.sdk.SessionConfig;
import com.google.gson.annotations.SerializedName;

/**
 * The transport part of the start arguments: the session config it is built for.
 */
public class TransportFactories {

    @SerializedName("session_config")
    public SessionConfig sessionConfig;

    public TransportFactories(SessionConfig sessionConfig) {
        this.sessionConfig = sessionConfig;
    }

    public SessionConfig getSessionConfig() {
        return sessionConfig;
    }
}
