/*
 * Serializable session settings whose Builder supplies the defaults: an empty reason and location
 * and no rules.
 */
package com.anchorfree.sdk;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * What a VPN session is started with: the reason, the virtual location, the transport and the
 * traffic rules.
 */
public class SessionConfig {

    @SerializedName("reason")
    public String reason;

    @SerializedName("virtual_location")
    public String virtualLocation;

    @SerializedName("transport")
    public String transport;

    @SerializedName("rules")
    public List<TrafficRule> rules;

    /**
     * empty() yields reason "", virtualLocation "", transport "hydra" and an empty rule list.
     */
    public static SessionConfig empty() {
        return new Builder().build();
    }

    public String getTransport() {
        return transport;
    }

    public static class Builder {
        public final List<TrafficRule> rules = new ArrayList<>();
        public String reason = "";
        public String virtualLocation = "";

        public SessionConfig build() {
            SessionConfig config = new SessionConfig();
            config.reason = reason;
            config.virtualLocation = virtualLocation;
            // transport is not a Builder field; every built config gets "hydra".
            config.transport = "hydra";
            // Copying the rules means later adds to the Builder's list leave configs already built
            // unchanged.
            config.rules = new ArrayList<>(rules);
            return config;
        }
    }
}
