/*
 * Sends the app's requests to the backend at ClientInfo's base URL. login posts the device fields,
 * stores the returned access token in Storage, passes the token to UcrService and starts a remote
 * config load. Every later GET built by source carries that token as access_token. Each request
 * goes through call, which runs BodyCallable in the background and then ResultCallable on the same
 * source to produce a ResponseData. VpnSdk.deliver then hands the result or error to the callback.
 */
package app.api;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.api.auth.AuthMethod;
import app.api.client.BodyCallable;
import app.api.client.ResultCallable;
import app.api.client.ValueProvider;
import app.api.credentials.Credentials;
import app.api.device.DeviceIdStore;
import app.api.device.DeviceInfoReader;
import app.api.model.CallbackData;
import app.api.parser.ResponseParser;
import app.api.response.BaseResponse;
import app.api.response.CountriesResponse;
import app.api.response.ResponseData;
import app.api.response.User;
import app.config.RemoteConfigCleanup;
import app.config.Storage;
import app.config.StorageAdapter;
import app.config.VpnSdk;
import app.core.DefaultRequestSource;
import app.di.ServiceLocator;
import app.ucr.aidl.UcrService;
import app.vpn.callback.Callback;
import bolts.Task;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.google.gson.Gson;

import java.util.Map;

/**
 * The client of the VPN backend that ClientInfo names. Calls run in the background; callbacks run
 * on the main thread.
 */
public class Backend {
    /**
     * Storage key of the access token; an empty string at this key is what isLoggedIn counts as
     * logged out.
     */
    static final String TOKEN_KEY = "backend:access_token";

    public final ClientInfo clientInfo;
    public final ResponseParser parser;
    public final Storage storage;
    public final DeviceInfoReader deviceInfo;

    public Backend(Context context, ClientInfo clientInfo, Gson gson, Storage storage) {
        this.clientInfo = clientInfo;
        this.parser = new ResponseParser(gson);
        this.storage = storage;
        this.deviceInfo = new DeviceInfoReader(context, new DeviceIdStore(context, new StorageAdapter(storage)));
    }

    /**
     * Returns "" rather than null before the first login, so isLoggedIn and source can use the
     * value directly.
     */
    public String getAccessToken() {
        return storage.getString(TOKEN_KEY, "");
    }

    public void isLoggedIn(Callback<Boolean> callback) {
        // The answer is known at once, but it still goes through deliver so the callback runs on
        // SdkClient.sharedExecutor like every other answer.
        VpnSdk.deliver(Task.forResult(!TextUtils.isEmpty(getAccessToken())), callback);
    }

    /**
     * Logs in with the carrier id and this device's id, and keeps the access token it gets.
     */
    public void login(AuthMethod authMethod, Callback<User> callback) {
        // The form is built as a URL query and sent as the POST body through getEncodedQuery, for
        // example "auth_method=X&carrier_id=C&device_id=D"; the device fields come from a HashMap,
        // so their order is not fixed.
        Uri.Builder form = new Uri.Builder().appendQueryParameter("auth_method", authMethod.type);
        for (Map.Entry<String, String> field : deviceInfo.read(clientInfo.getCarrierId()).entrySet()) {
            form.appendQueryParameter(field.getKey(), field.getValue());
        }
        ApiRequest request = new ApiRequest("/user/login", "POST", form.build().getEncodedQuery());
        // login builds its DefaultRequestSource directly instead of through source, so no
        // access_token is appended to this request.
        VpnSdk.deliver(call(new DefaultRequestSource<>(clientInfo.getBaseUrl(), request, parser, User.class)).onSuccessTask(task -> {
            ResponseData<User> data = task.getResult();
            // The side effects run in Task.call, and the chain then continues with
            // ValueProvider(data); the final onSuccess casts that result back to
            // ResponseData<User> and hands only the User to the callback.
            return Task.call(() -> {
                // putString applies to the in-memory preferences at once, so getAccessToken sees
                // the new token before loadRemoteConfig and any later request run.
                storage.putString(TOKEN_KEY, data.response.accessToken);
                loadRemoteConfig();
                // resolve may give null; the credentials are passed on only when a UcrService is
                // bound, as VpnSdk.init does.
                UcrService ucr = ServiceLocator.getInstance().resolve(UcrService.class, null);
                if (ucr != null) {
                    ucr.setCredentials(clientInfo.getCarrierId(), data.response.accessToken);
                }
                return null;
            }).continueWith(new ValueProvider(data));
        }).onSuccess(task -> ((ResponseData<User>) task.getResult()).response), callback);
    }

    public void countries(Callback<CountriesResponse> callback) {
        VpnSdk.deliver(get("/user/countries", CountriesResponse.class), callback);
    }

    /**
     * The credentials of a virtual location; an empty location lets the backend choose.
     */
    public void credentials(String country, Callback<Credentials> callback) {
        // A null country is sent as an empty value, letting the backend choose; for "de" the path
        // becomes "/user/credentials?country=de", and source then appends "&access_token=...".
        VpnSdk.deliver(get("/user/credentials?country=" + Uri.encode(country == null ? "" : country), Credentials.class), callback);
    }

    /**
     * The carrier's remote config as the backend sent it.
     */
    public void remoteConfig(String carrierId, Callback<CallbackData> callback) {
        // The source is kept in a local so that the callback gets source.data after the call
        // succeeds, instead of the parsed BaseResponse.
        DefaultRequestSource<BaseResponse> source = source("/user/remoteConfig?carrier_id=" + Uri.encode(carrierId), BaseResponse.class);
        VpnSdk.deliver(call(source).onSuccess(task -> source.data), callback);
    }

    /**
     * Once logged in, the SDK loads its carrier's remote config.
     */
    void loadRemoteConfig() {
        Bundle args = new Bundle();
        // The client info is serialised with the parser's Gson and handed to resolve, whose
        // binding for RemoteConfigLoader holds a factory rather than an instance.
        args.putString("client", parser.gson.toJson(clientInfo));
        RemoteConfigLoader loader = ServiceLocator.getInstance().resolve(RemoteConfigLoader.class, args);
        if (loader != null) {
            // makeVoid drops the loaded value, and RemoteConfigCleanup runs whether the load
            // succeeded or failed; login does not wait for either.
            loader.loadConfig().makeVoid().continueWith(RemoteConfigCleanup.INSTANCE);
        }
    }

    private <T> Task<T> get(String path, Class<T> type) {
        // Unwraps ResponseData to its parsed body; a faulted call skips the mapping and keeps its
        // error.
        return call(source(path, type)).onSuccess(task -> task.getResult().response);
    }

    private <T> DefaultRequestSource<T> source(String path, Class<T> type) {
        // Picks the separator from the path: "/user/countries" becomes
        // "/user/countries?access_token=T", while "/user/remoteConfig?carrier_id=c" gets
        // "&access_token=T".
        String url = path + (path.contains("?") ? "&" : "?") + "access_token=" + Uri.encode(getAccessToken());
        return new DefaultRequestSource<>(clientInfo.getBaseUrl(), new ApiRequest(url, "GET", null), parser, type);
    }

    /**
     * The raw-type cast only adapts the generic type of ResultCallable's task; if BodyCallable
     * fails, onSuccessTask skips the second step and the error flows on.
     */
    private <T> Task<ResponseData<T>> call(DefaultRequestSource<T> source) {
        //noinspection unchecked
        return Task.callInBackground(new BodyCallable(source))
                .onSuccessTask(task -> (Task<ResponseData<T>>) (Task) Task.call(new ResultCallable(source)));
    }
}
