package app.api.credentials;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * What a session needs to connect to a virtual location.
 */
public class Credentials {

    /**
     * Gson fills both fields from these keys; missing keys stay null.
     */
    @SerializedName("country")
    public String country;

    @SerializedName("servers")
    public List<Server> servers;

    public String getCountry() {
        return country;
    }

    public List<Server> getServers() {
        return servers;
    }
}
