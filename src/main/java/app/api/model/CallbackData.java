/*
 * Pairs a raw response body with its HTTP status code. ResponseHandler decodes the body as JSON
 * and passes the code along when it builds an error from a non-success status.
 */
package app.api.model;

import java.io.Serializable;

public class CallbackData implements Serializable {
    public final String body;
    public final int httpCode;

    public CallbackData(String body, int httpCode) {
        this.body = body;
        this.httpCode = httpCode;
    }

    @Override public String toString() {
        final StringBuilder sb = new StringBuilder("CallbackData{");
        sb.append("body='").append(body).append('\'');
        sb.append(", httpCode=").append(httpCode);
        sb.append('}');
        return sb.toString();
    }
}
