/*
 * Gson-mapped country entry with its name and a server count.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class Country {

    @SerializedName("country")
    public String country;

    @SerializedName("servers")
    public int servers;

    /**
     * Returns the raw field, which is null when the JSON omits the country key.
     */
    public String getCountry() {
        return country;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Country{");
        sb.append("country='").append(country).append('\'');
        sb.append(", servers=").append(servers);
        sb.append('}');
        return sb.toString();
    }
}
