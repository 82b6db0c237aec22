/*
 * Holds the transport name read from the JSON key "transport"; validate rejects a null or empty
 * name with a ConfigException, and equality and hash code depend on the transport alone, so two
 * configs naming the same transport are equal.
 */
package app.vpn.session;

import android.text.TextUtils;

import app.vpn.config.events.ConfigException;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * The session part of a VPN config: the transport that sessions run on.
 */
public class SessionConfig {

    @SerializedName("transport")
    public String transport;

    public void validate() throws ConfigException {
        if (TextUtils.isEmpty(transport)) {
            throw new ConfigException("The session config names no transport");
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SessionConfig && Objects.equals(transport, ((SessionConfig) o).transport);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(transport);
    }
}
