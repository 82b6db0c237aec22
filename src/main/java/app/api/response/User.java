package app.api.response;

import app.api.model.Bundle2;
import app.api.model.Social;

import com.google.gson.annotations.SerializedName;

/**
 * The subscriber that a login returns, with its access token.
 */
public class User {

    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("bundle")
    public Bundle2 bundle;

    @SerializedName("social")
    public Social social;
}
