package app.api.credentials;

import com.google.gson.annotations.SerializedName;

/**
 * One VPN server of a credentials answer.
 */
public class Server {

    /**
     * SessionManager hands the first server's address to the tunnel.
     */
    @SerializedName("address")
    public String address;

    @SerializedName("country")
    public String country;

    public String getCountry() {
        return country;
    }
}
