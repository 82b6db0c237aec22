/*
 * Serializable pair of backend base URL and carrier id, mapped to the JSON keys base_url and
 * carrier_id and filled through a Builder.
 */
package com.anchorfree.partner.api;

import com.google.gson.annotations.SerializedName;

/**
 * Where the backend is and which carrier this app belongs to.
 */
public class ClientInfo {

    @SerializedName("base_url")
    public String baseUrl;

    @SerializedName("carrier_id")
    public String carrierId;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public static class Builder {
        /**
         * A Builder fills one ClientInfo in place and build returns that same object each time, so
         * setters called after build also change what was already returned.
         */
        private final ClientInfo info = new ClientInfo();

        public Builder baseUrl(String baseUrl) {
            info.baseUrl = baseUrl;
            return this;
        }

        public Builder carrierId(String carrierId) {
            info.carrierId = carrierId;
            return this;
        }

        public ClientInfo build() {
            return info;
        }
    }
}
