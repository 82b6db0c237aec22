/*
 * Gson-mapped holder for three optional string identifiers under the keys email, idfa and vpnhub.
 * Any key absent from the JSON leaves its field null, and toString prints null for it.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class Social {

    @SerializedName("email")
    public String email;

    @SerializedName("idfa")
    public String idfa;

    @SerializedName("vpnhub")
    public String vpnhub;

    @Override public String toString() {
        final StringBuilder sb = new StringBuilder("Social{");
        sb.append("email='").append(email).append('\'');
        sb.append(", idfa='").append(idfa).append('\'');
        sb.append(", vpnhub='").append(vpnhub).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
