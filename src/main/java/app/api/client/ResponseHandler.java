/*
 * Turns raw callback data into a typed result for a wrapped callback. It decodes the body twice
 * with the parser's Gson: first as BaseResponse to read the result status, then as the requested
 * type when that status is in the success set. Non-success statuses and any exception thrown while
 * decoding become RequestExceptions, which are logged and passed to the wrapped callback's
 * onError.
 */
package app.api.client;

import app.api.ApiRequest;
import app.api.callback.ResponseCallback;
import app.api.model.CallbackData;
import app.api.parser.ResponseParser;
import app.api.response.BaseResponse;
import app.errors.RequestException;
import app.vpn.logging.Logger;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ResponseHandler<T> implements ResponseCallback<CallbackData> {
    public static final Logger logger = new Logger("NetworkCallback");

    /**
     * Result values that count as success; matching is exact and case-sensitive, so "ok" would go
     * to onError.
     */
    public static final Set<String> successStatuses = new HashSet<>(Arrays.asList(
            "OK",
            "UNLIMITED"
    ));

    public final Class<T> responseType;
    public final ResponseCallback<T> callback;
    public final ResponseParser client;

    public ResponseHandler(ResponseParser client,
                    Class<T> responseType,
                    ResponseCallback<T> callback) {
        this.client = client;
        this.callback = callback;
        this.responseType = responseType;
    }

    @Override public void onResponse(ApiRequest request, CallbackData data) {
        final String json = data.body;
        T res = null;
        try {
            // A null body makes Gson return null here, so status.getResult() throws and the catch
            // reports the failure as a body error.
            final BaseResponse status = client.gson.fromJson(json, BaseResponse.class);
            if (successStatuses.contains(status.getResult())) {
                res = client.gson.fromJson(json, responseType);
            } else {
                onError(RequestException.fromResponse(request, data.httpCode, status));
            }
        } catch (Exception e) {
            logger.error(e);
            onError(RequestException.fromBody(request, json));
        }
        // Outside the try, so a failure in the callback is not also reported as a parse error.
        if (res != null) {
            callback.onResponse(request, res);
        }
    }

    /**
     * Also called internally for status and parse failures, so each error is logged here before it
     * reaches the wrapped callback.
     */
    @Override public void onError(RequestException error) {
        logger.error(error);
        callback.onError(error);
    }
}
