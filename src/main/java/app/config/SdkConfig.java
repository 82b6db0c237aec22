/*
 * Gson-mapped SDK configuration: an application section with analytics settings (domain lists,
 * country, report name) plus an IDFA flag. The getters for domains, domain lists and report name
 * return an empty object, empty list or empty string when the JSON field was missing. isComplete
 * checks the raw fields instead, and the Builder sets only the IDFA flag.
 */
package app.config;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SdkConfig {

    @SerializedName("application")
    public ApplicationConfig application;

    @SerializedName("idfa_enabled")
    public boolean idfaEnabled;

    public SdkConfig() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Returns the raw field, so it is null when the JSON had no application section; getAnalytics
     * behaves the same way.
     */
    public ApplicationConfig getApplication() {
        return application;
    }

    public static class ApplicationConfig {
        @SerializedName("analytics")
        public AnalyticsConfig analytics;

        public ApplicationConfig() {
        }

        public AnalyticsConfig getAnalytics() {
            return analytics;
        }
    }

    public static class AnalyticsConfig {
        @SerializedName("domains")
        public DomainList domains;
        @SerializedName("country")
        public String country;
        @SerializedName("report_name")
        public String reportName;

        public AnalyticsConfig() {
        }

        public DomainList getDomains() {
            return domains == null ? new DomainList() : domains;
        }

        /**
         * Builds a new list with the primary hosts first and the backup hosts after them. For
         * example, primary [a, b] and backup [c] give [a, b, c] with backup and [a, b] without;
         * changes to the result do not touch the config's lists.
         */
        public List<String> getDomainNames(boolean withBackup) {
            List<String> hosts = new ArrayList<>(getDomains().getPrimary());
            if (withBackup) {
                hosts.addAll(getDomains().getBackup());
            }
            return hosts;
        }

        public String getReportName() {
            return reportName == null ? "" : reportName;
        }

        /**
         * Checks the raw fields, so an empty domains object still counts as present, while a
         * missing report name makes this false even though getReportName returns an empty string.
         */
        public boolean isComplete(){
            return country != null && reportName != null && domains != null;
        }
    }

    public static class Builder {
        /**
         * build returns this same object every time, so later builder calls also change configs
         * already built.
         */
        private final SdkConfig config = new SdkConfig();

        public Builder idfaEnabled(boolean enabled) {
            config.idfaEnabled = enabled;
            return this;
        }

        public SdkConfig build() {
            return config;
        }
    }

    public static class DomainList {
        @SerializedName("primary")
        public List<String> primary;

        @SerializedName("backup")
        public List<String> backup;

        public DomainList() {
        }

        /**
         * When the list is present the stored list itself is returned, and only a missing list
         * yields a new empty one.
         */
        public List<String> getBackup() {
            return backup == null ? new ArrayList<>() : backup;
        }

        public List<String> getPrimary() {
            return primary == null ? new ArrayList<>() : primary;
        }
    }
}
