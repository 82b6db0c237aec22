package app.api.response;

import app.api.ApiRequest;

/**
 * A parsed backend answer with the request it answers.
 */
public class ResponseData<T> {
    /**
     * Backend reads this only after the call has succeeded.
     */
    public final T response;

    public ResponseData(ApiRequest request, T response) {
        this.response = response;
    }
}
