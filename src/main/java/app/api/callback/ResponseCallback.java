/*
 * Generic callback that receives either a parsed response with its originating request or an
 * error.
 */
package app.api.callback;

import app.api.ApiRequest;
import app.errors.RequestException;

public interface ResponseCallback<T> {

    void onResponse(ApiRequest request, T response);

    void onError(RequestException error);
}
