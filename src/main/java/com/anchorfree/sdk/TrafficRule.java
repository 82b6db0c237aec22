/*
 * Wraps a domain list serialized as "domains"; the Builder from bypass() makes rules holding a
 * copy.
 */
package com.anchorfree.sdk;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A traffic rule: the domains that bypass the VPN.
 */
public class TrafficRule {

    @SerializedName("domains")
    public final List<String> domains;

    public TrafficRule(List<String> domains) {
        this.domains = domains;
    }

    public static class Builder {

        public static Builder bypass() {
            return new Builder();
        }

        public TrafficRule fromDomains(List<String> domains) {
            // The copy detaches the rule from the caller's list; the constructor itself keeps the
            // list it is given.
            return new TrafficRule(new ArrayList<>(domains));
        }
    }
}
