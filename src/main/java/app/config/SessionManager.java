/*
 * connect runs three asynchronous steps in order: the captive-portal check, Backend.credentials
 * for the session's virtual location, then start. start bundles the transport config, credentials
 * and client info, asks the facade to start and then connect, and on success tells UcrService to
 * open the tunnel to the first server. A failure at any step goes to the SessionCallback's error
 * and ends the chain. The constructor registers the config receiver with this object as its
 * listener, so network changes replace the checker's probe factory.
 */
package app.config;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import app.api.Backend;
import app.api.credentials.Credentials;
import app.di.ServiceLocator;
import app.ucr.aidl.UcrService;
import app.vpn.NetworkSettings;
import app.vpn.callback.Callback;
import app.vpn.callback.CompletableCallback;
import app.vpn.config.events.VpnConfigListener;
import app.vpn.config.events.VpnConfigReceiver;
import app.vpn.config.service.ServiceSelector;
import app.vpn.data.session.LaunchOptions;
import app.vpn.exceptions.VpnException;
import app.vpn.network.probe.NetworkProbeFactory;
import bolts.Task;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.SDKCaptivePortalChecker;
import com.anchorfree.sdk.SessionConfig;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

/**
 * Starts sessions: the captive-portal check, the credentials of the virtual location, then the
 * start arguments through the facade to the VPN service. The VPN config's parts reach it as the
 * config receiver's listener.
 */
public class SessionManager implements ClientStore, VpnConfigListener {
    public final Context context;
    public final ClientInfo clientInfo;
    public final Backend backend;
    public final Gson gson;
    public final VpnFacade facade;
    /**
     * One checker per manager; onNetworkChanged swaps in the latest probe factory.
     */
    public final SDKCaptivePortalChecker captivePortalChecker = new SDKCaptivePortalChecker();
    public final VpnConfigReceiver configReceiver;

    public SessionManager(Context context, ClientInfo clientInfo, Backend backend, Gson gson, VpnFacade facade) {
        this.context = context;
        this.clientInfo = clientInfo;
        this.backend = backend;
        this.gson = gson;
        this.facade = facade;
        configReceiver = new VpnConfigReceiver(context);
        // The listener is set before registration, so a broadcast arriving right after
        // registerReceiver already reaches this object.
        configReceiver.listener = this;
        IntentFilter filter = new IntentFilter(VpnConfigReceiver.getConfigChangedAction(context));
        // On API 33 and later the receiver is registered as not exported, so other apps cannot
        // deliver the config action to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(configReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(configReceiver, filter);
        }
    }

    @Override
    public Task<List<ClientInfo>> getClients() {
        // There is only ever the one client given to the constructor.
        return Task.forResult(Collections.singletonList(clientInfo));
    }

    /**
     * The clientInfo parameter shadows the field, and it is the parameter that start and the UCR
     * tunnel use. The session string is SessionConfig JSON, as VpnControl.start produces it.
     */
    public void connect(String session, ClientInfo clientInfo, SessionCallback callback) {
        configReceiver.loadConfig(this, false);
        SessionConfig config = gson.fromJson(session, SessionConfig.class);
        captivePortalChecker.checkCaptivePortal(new CompletableCallback() {
            @Override
            public void complete() {
                // A null virtualLocation reaches Backend.credentials as an empty country, letting
                // the backend choose.
                backend.credentials(config.virtualLocation, new Callback<Credentials>() {
                    @Override
                    public void success(Credentials credentials) {
                        start(config, credentials, clientInfo, callback);
                    }

                    @Override
                    public void failure(VpnException e) {
                        callback.error(e);
                    }
                });
            }

            @Override
            public void error(VpnException e) {
                callback.error(e);
            }
        });
    }

    void start(SessionConfig config, Credentials credentials, ClientInfo clientInfo, SessionCallback callback) {
        Bundle extras = new Bundle();
        // The three extras are JSON strings from the same Gson: the session config wrapped in
        // TransportFactories, the credentials, and the client info.
        extras.putString("key:transport:factories", gson.toJson(new TransportFactories(config)));
        extras.putString("params:credentials", gson.toJson(credentials));
        extras.putString("extra:client:info", gson.toJson(clientInfo));
        String callerPackage = context.getPackageName();
        // connectVpn runs only if startVpn succeeded; the continueWith after it sees a fault from
        // either call.
        facade.startVpn(callerPackage, config.reason, new LaunchOptions(), extras)
                .onSuccessTask(task -> facade.connectVpn(callerPackage))
                .continueWith(task -> {
                    if (task.isFaulted()) {
                        callback.error(VpnException.cast(task.getError()));
                    } else {
                        Bundle params = new Bundle();
                        params.putString("partner_carrier", clientInfo.getCarrierId());
                        // Fetched with get and no null check, unlike the resolve in Backend, so it
                        // relies on the UcrService binding made in VpnSdk.init. The tunnel is
                        // opened to the first server of the credentials, and the callback
                        // completes only after startTunnel returns.
                        ServiceLocator.getInstance().get(UcrService.class).startTunnel(config.getTransport(), params,
                                credentials.getServers().get(0).address, config.reason, 0);
                        callback.complete();
                    }
                    return null;
                });
    }

    @Override
    public void onNetworkChanged(NetworkSettings networkSettings, NetworkProbeFactory networkProbeFactory) {
        // The last network change wins; earlier probe factories are dropped.
        captivePortalChecker.probeFactory = networkProbeFactory;
    }

    @Override
    public void onServiceChanged(ServiceSelector serviceSelector) {
        // the tunnel stand-in is the only VPN service, so there is nothing to switch
    }

    @Override
    public void onSessionConfigChanged(app.vpn.session.SessionConfig sessionConfig) {
        // sessions take their transport from the com.anchorfree.sdk.SessionConfig they start with
    }
}
