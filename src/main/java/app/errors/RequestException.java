/*
 * Carries the HTTP status and the backend's result string of a failed request. fromResponse builds
 * it from an error response and puts the result and the error in the message. fromBody handles an
 * answer that could not be parsed, with httpCode 0 and no result.
 */
package app.errors;

import app.api.ApiRequest;
import app.api.response.BaseResponse;
import app.vpn.exceptions.VpnException;

/**
 * A backend request that failed: an error result, or a body that could not be read.
 */
public class RequestException extends VpnException {
    public final int httpCode;
    public final String result;

    public RequestException(ApiRequest request, int httpCode, String result, String message) {
        super(message);
        this.httpCode = httpCode;
        this.result = result;
    }

    public static RequestException fromResponse(ApiRequest request, int httpCode, BaseResponse status) {
        return new RequestException(request, httpCode, status.getResult(), status.getResult() + ": " + status.error);
    }

    public static RequestException fromBody(ApiRequest request, String body) {
        return new RequestException(request, 0, null, "Unreadable answer to " + request.url + ": " + body);
    }
}
