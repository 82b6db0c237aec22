package app.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * The status part that every backend answer has.
 */
public class BaseResponse {

    /**
     * Both fields stay null when the answer lacks their keys.
     */
    @SerializedName("result")
    public String result;

    @SerializedName("error")
    public String error;

    public String getResult() {
        return result;
    }
}
