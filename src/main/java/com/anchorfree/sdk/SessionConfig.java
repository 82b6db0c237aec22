package com.anchorfree.sdk;

import c.b.i.t4.a_2;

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
    public List<a_2> rules;

    public static SessionConfig empty() {
        return new b_2().a();
    }

    public String getTransport() {
        return transport;
    }

    /**
     * Builder: b the rules, d the reason, e the virtual location.
     */
    public static class b_2 {
        public final List<a_2> b = new ArrayList<>();
        public String d = "";
        public String e = "";

        public SessionConfig a() {
            SessionConfig config = new SessionConfig();
            config.reason = d;
            config.virtualLocation = e;
            config.transport = "hydra";
            config.rules = new ArrayList<>(b);
            return config;
        }
    }
}
