/*
 * Performs one backend request in two steps that must run in that order. body() opens an HTTP
 * connection to the base URL joined with the request's url, sends the request body as a form when
 * there is one, and stores the status code and UTF-8 text of the answer in data. result() then
 * passes that stored data to a ResponseHandler with the parser and the expected type, and turns
 * the handler's callback into either a return value or a thrown RequestException.
 */
package app.core;

import app.api.ApiRequest;
import app.api.callback.ResponseCallback;
import app.api.client.RequestSource;
import app.api.client.ResponseHandler;
import app.api.model.CallbackData;
import app.api.parser.ResponseParser;
import app.api.response.ResponseData;
import app.errors.RequestException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One backend request: body() sends it over HTTP, result() parses the answer.
 */
public class DefaultRequestSource<T> implements RequestSource {
    public final String baseUrl;
    public final ApiRequest request;
    public final ResponseParser parser;
    public final Class<T> responseType;
    /**
     * Written by body() and read by result(); it stays null until body() has run.
     */
    public CallbackData data;

    public DefaultRequestSource(String baseUrl, ApiRequest request, ResponseParser parser, Class<T> responseType) {
        this.baseUrl = baseUrl;
        this.request = request;
        this.parser = parser;
        this.responseType = responseType;
    }

    public CallbackData body() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + request.url).openConnection();
        try {
            connection.setRequestMethod(request.method);
            if (request.body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // Statuses of 400 and above are read through getErrorStream, so an error answer still
            // gives its body to the parser; getInputStream would throw for those codes instead.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[8192];
                    // Copies in chunks of up to 8 KB until read signals end of stream; the buffer
                    // size limits each chunk, not the size of the body.
                    for (int n; (n = stream.read(buffer)) > 0; ) {
                        bytes.write(buffer, 0, n);
                    }
                }
            }
            data = new CallbackData(bytes.toString("UTF-8"), code);
            return data;
        } finally {
            // Disconnect runs even when sending or reading throws, and the IOException still
            // reaches the caller.
            connection.disconnect();
        }
    }

    public ResponseData<T> result() throws RequestException {
        // The one-slot array lets the anonymous callback store its outcome. The slot is read right
        // after onResponse returns, so only a callback made during that call counts; if none is
        // made, result() returns null.
        final Object[] outcome = new Object[1];
        new ResponseHandler<>(parser, responseType, new ResponseCallback<T>() {
            @Override
            public void onResponse(ApiRequest request, T response) {
                outcome[0] = new ResponseData<>(request, response);
            }

            @Override
            public void onError(RequestException error) {
                outcome[0] = error;
            }
        }).onResponse(request, data);
        // An error outcome is rethrown, so callers see a failure as a RequestException and not as
        // a returned value.
        if (outcome[0] instanceof RequestException) {
            throw (RequestException) outcome[0];
        }
        //noinspection unchecked
        return (ResponseData<T>) outcome[0];
    }
}
