/*
 * Gson-mapped description of a bundle that binds the JSON keys id, name, devices_limit and
 * sessions_limit to fields. A missing numeric key leaves its long field at 0, and a missing name
 * leaves null.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class Bundle {

    @SerializedName("id")
    public long bundleId;

    @SerializedName("name")
    public String name;

    @SerializedName("devices_limit")
    public long devicesLimit;

    @SerializedName("sessions_limit")
    public long sessionsLimit;

    @Override public String toString() {
        final StringBuilder sb = new StringBuilder("Bundle{");
        // Labels bundleId as id, matching its JSON key.
        sb.append("id=").append(bundleId);
        sb.append(", name='").append(name).append('\'');
        sb.append(", devicesLimit=").append(devicesLimit);
        sb.append(", sessionsLimit=").append(sessionsLimit);
        sb.append('}');
        return sb.toString();
    }
}
