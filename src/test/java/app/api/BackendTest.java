/*
 * Robolectric test of ResponseHandler's error path: a ResponseCallback that fails on any success
 * records each RequestException, and two responses are fed in directly. Result is a Callback
 * collector, also used by other tests, whose await blocks until anything arrives.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.api.callback.ResponseCallback;
import app.api.client.ResponseHandler;
import app.api.model.CallbackData;
import app.api.parser.ResponseParser;
import app.api.response.User;
import app.errors.RequestException;
import app.vpn.callback.Callback;
import app.vpn.exceptions.VpnException;

import com.google.gson.Gson;
import com.norvitix.proxymaster.bestvpn.shaheentech.TestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    /** Collects what a callback receives. */
    public static class Result<T> implements Callback<T> {
        public final List<Object> received = new ArrayList<>();

        @Override
        public void success(T result) {
            received.add(result);
        }

        @Override
        public void failure(VpnException e) {
            received.add(e);
        }

        /**
         * Returns the first received item, either a success value or a VpnException; callers check
         * its type themselves.
         */
        public Object await() {
            TestApplication.await(() -> !received.isEmpty());
            return received.get(0);
        }
    }

    @Test
    public void errorResultsAndUnreadableBodiesBecomeRequestExceptions() {
        List<RequestException> errors = new ArrayList<>();
        ResponseHandler<User> handler = new ResponseHandler<>(new ResponseParser(new Gson()), User.class, new ResponseCallback<User>() {
            @Override
            public void onResponse(ApiRequest request, User response) {
                throw new AssertionError("not a success");
            }

            @Override
            public void onError(RequestException error) {
                errors.add(error);
            }
        });
        ApiRequest request = new ApiRequest("/user/login", "POST", "");
        // HTTP 200 still goes to onError when the JSON result is INVALID; the error keeps both
        // that result and the code.
        handler.onResponse(request, new CallbackData("{\"result\":\"INVALID\",\"error\":\"no device\"}", 200));
        // A non-JSON body at 502 gives an error whose result is null and whose message includes
        // the raw body.
        handler.onResponse(request, new CallbackData("<html>gateway</html>", 502));

        assertEquals("INVALID", errors.get(0).result);
        assertEquals(200, errors.get(0).httpCode);
        assertEquals(null, errors.get(1).result);
        assertTrue(errors.get(1).getMessage().contains("<html>gateway</html>"));
    }
}
