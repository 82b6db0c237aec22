package app.config;

import android.content.Context;
import android.os.Bundle;

import app.api.Backend;
import app.api.credentials.Credentials;
import app.vpn.callback.Callback;
import app.vpn.callback.CompletableCallback;
import app.vpn.data.session.LaunchOptions;
import app.vpn.exceptions.VpnException;
import app.vpn.service.captive.CaptivePortalChecker;
import bolts.Task;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.SDKCaptivePortalChecker;
import com.anchorfree.sdk.SessionConfig;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

/**
 * Starts sessions: the credentials of the virtual location, the captive-portal check, then the
 * start arguments through the facade to the VPN service.
 */
public class SessionManager implements ClientStore {
    public final Context context;
    public final ClientInfo clientInfo;
    public final Backend backend;
    public final Gson gson;
    public final VpnFacade facade;
    public final CaptivePortalChecker captivePortalChecker = new SDKCaptivePortalChecker();

    public SessionManager(Context context, ClientInfo clientInfo, Backend backend, Gson gson, VpnFacade facade) {
        this.context = context;
        this.clientInfo = clientInfo;
        this.backend = backend;
        this.gson = gson;
        this.facade = facade;
    }

    @Override
    public Task<List<ClientInfo>> getClients() {
        return Task.forResult(Collections.singletonList(clientInfo));
    }

    public void connect(String session, ClientInfo clientInfo, SessionCallback callback) {
        SessionConfig config = gson.fromJson(session, SessionConfig.class);
        backend.credentials(config.virtualLocation, new Callback<Credentials>() {
            @Override
            public void success(Credentials credentials) {
                captivePortalChecker.checkCaptivePortal(new CompletableCallback() {
                    @Override
                    public void complete() {
                        start(config, credentials, clientInfo, callback);
                    }

                    @Override
                    public void error(VpnException e) {
                        callback.error(e);
                    }
                });
            }

            @Override
            public void failure(VpnException e) {
                callback.error(e);
            }
        });
    }

    void start(SessionConfig config, Credentials credentials, ClientInfo clientInfo, SessionCallback callback) {
        Bundle extras = new Bundle();
        extras.putString("key:transport:factories", gson.toJson(new TransportFactories(config)));
        extras.putString("params:credentials", gson.toJson(credentials));
        extras.putString("extra:client:info", gson.toJson(clientInfo));
        String callerPackage = context.getPackageName();
        facade.startVpn(callerPackage, config.reason, new LaunchOptions(), extras)
                .onSuccessTask(task -> facade.connectVpn(callerPackage))
                .continueWith(task -> {
                    if (task.isFaulted()) {
                        callback.error(VpnException.cast(task.getError()));
                    } else {
                        callback.complete();
                    }
                    return null;
                });
    }
}
