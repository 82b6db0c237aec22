/*
 * Builder has mutable public fields that the continuations work on. The constructor copies only
 * name, transport and credentials, so the other Builder fields do not reach the built config.
 */
package app.config;

import app.api.credentials.Credentials;
import app.vpnsdk.data.ConnectionInfo;
import app.vpnsdk.data.CountryInfo;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.SessionConfig;

/**
 * The config that a VPN session is built from.
 */
public class ConfigBuilder {
    public final String name;
    public final String transport;
    public final Credentials credentials;

    /**
     * Copies field values, so later reassignments on the builder do not change this object.
     */
    public ConfigBuilder(Builder builder) {
        name = builder.name;
        transport = builder.transport;
        credentials = builder.credentials;
    }

    public static class Builder {
        public SessionConfig sessionConfig;
        public String name;
        public ClientInfo clientInfo;
        public String transport;
        public Credentials credentials;
        public CountryInfo selectedCountry;
        public ConnectionInfo connectionInfo;
    }
}
