/*
 * Accepts tunnel-start reports through the binder interface and sends each one as a JSON POST.
 * startTunnel copies the caller's bundle, adds the session fields, and moves the rest of the work
 * to a background task. That task lets the params provider add its values, takes the URL from the
 * remote provider or else the embedded one, and calls post(). post() adds Basic authorization when
 * a username is set. The credentials are volatile fields read at send time, so a later
 * setCredentials also applies to reports still pending.
 */
package app.ucr;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import app.analytics.params.ExtraParamsProvider;
import app.remoteconfig.BaseUrlProvider;
import app.ucr.aidl.UcrService;
import app.vpn.logging.Logger;
import bolts.Task;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The report service: a tunnel start is reported in the background as a JSON object of the
 * event's parameters and the session's service, host, tag and code, completed by the params
 * provider, to the URL of the remote config or, when that gives none, of the embedded one,
 * with the credentials it was given as Basic authorization.
 */
public class UcrServiceImpl extends UcrService.Stub {
    public static final Logger LOGGER = new Logger("UcrService");

    public final Context context;
    public final Gson gson;
    public final ExtraParamsProvider paramsProvider;
    public final BaseUrlProvider remoteUrlProvider;
    public final BaseUrlProvider embeddedUrlProvider;
    /**
     * Only a non-null username turns on the Authorization header; the password is read alongside
     * it when the header is built.
     */
    public volatile String username;
    public volatile String password;

    public UcrServiceImpl(Context context, Gson gson, ExtraParamsProvider paramsProvider,
                          BaseUrlProvider remoteUrlProvider, BaseUrlProvider embeddedUrlProvider) {
        this.context = context;
        this.gson = gson;
        this.paramsProvider = paramsProvider;
        this.remoteUrlProvider = remoteUrlProvider;
        this.embeddedUrlProvider = embeddedUrlProvider;
    }

    /**
     * Sets only the username and keeps any password set earlier.
     */
    public void setCredentials(String username) {
        this.username = username;
    }

    @Override
    public void setCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @Override
    public void startTunnel(String service, Bundle bundle, String host, String tag, int code) {
        LOGGER.debug("startTunnel service: %s host: %s tag: %s code: %d", service, host, tag, code);
        // Copies the bundle so the background task does not share the caller's instance; a null
        // bundle starts an empty one.
        Bundle params = bundle == null ? new Bundle() : new Bundle(bundle);
        params.putString("service", service);
        params.putString("host", host);
        params.putString("tag", tag);
        // These four keys overwrite any entries of the same name in the caller's bundle, and the
        // params provider may still add or replace keys afterwards.
        params.putInt("code", code);
        Task.callInBackground(() -> {
            paramsProvider.addParams(context, params);
            String url = remoteUrlProvider.provideUrl();
            // A null or empty remote URL falls back to the embedded provider; when both are empty,
            // nothing is sent.
            if (TextUtils.isEmpty(url)) {
                url = embeddedUrlProvider.provideUrl();
            }
            if (TextUtils.isEmpty(url)) {
                LOGGER.debug("No url to report to");
                return null;
            }
            Map<String, Object> report = new HashMap<>();
            // Flattens the bundle into a map so Gson writes one JSON property per key, for example
            // {"service":"s","code":3,...}.
            for (String key : params.keySet()) {
                report.put(key, params.get(key));
            }
            post(url, gson.toJson(report));
            return null;
        }).continueWith(task -> {
            // Failures, including IO errors from post(), are only logged here, so the caller of
            // startTunnel never sees them.
            if (task.isFaulted()) {
                LOGGER.error(task.getError());
            }
            return null;
        });
    }

    void post(String url, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            if (username != null) {
                String credentials = username + ":" + password;
                // Basic authorization is the Base64 of the UTF-8 text "user:password". NO_WRAP
                // keeps a line break out of the header value, so for example "a:b" becomes "YTpi".
                connection.setRequestProperty("Authorization", "Basic "
                        + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // Reading the response code completes the request before disconnect runs; the code is
            // only logged and is not checked.
            LOGGER.debug("Report sent to %s: %d", url, connection.getResponseCode());
        } finally {
            connection.disconnect();
        }
    }
}
