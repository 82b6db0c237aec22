package app.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * The subscriber that a login returns, with its access token.
 */
public class User {

    /**
     * Backend stores this value as the access token at login.
     */
    @SerializedName("access_token")
    public String accessToken;
}
