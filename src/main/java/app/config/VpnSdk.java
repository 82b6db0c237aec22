/*
 * init wires the SDK by hand. It builds storage, the event scheduler, the backend client, the
 * facade over the VPN controller, the session manager and the UCR service, binds them in
 * ServiceLocator, then creates the SdkClient and the VpnSdkImpl that getInstance returns. The
 * static methods forward to SdkClient and pass task results to callbacks through deliver, on
 * SdkClient.sharedExecutor. NotificationListener reads the config set by update on each state
 * change, so a new config takes effect at the next change.
 */
package app.config;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import app.api.Backend;
import app.context.ContextHolder;
import app.di.ServiceLocator;
import app.remoteconfig.EmbeddedConfigUrlProvider;
import app.remoteconfig.RemoteConfigUrlProvider;
import app.ucr.UcrServiceImpl;
import app.ucr.aidl.UcrService;
import app.vpn.CarrierSettingsProvider;
import app.vpn.callback.Callback;
import app.vpn.control.ServiceBinder;
import app.vpn.control.VpnController;
import app.vpn.data.VpnState;
import app.vpn.exceptions.VpnException;
import app.vpn.logging.Logger;
import app.vpn.network.probe.NetworkProbe;
import app.vpnsdk.ServiceConnectionHelper;
import app.vpnsdk.callbacks.TrafficListener;
import app.vpnsdk.callbacks.VpnStateListener;
import app.vpnsdk.service.SchedulerFactory;
import bolts.Task;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.google.gson.Gson;

import java.util.List;

import standin.VpnTunnel;

/**
 * The app's entry to the VPN SDK.
 */
public class VpnSdk {
    /**
     * Null until init has run, so getInstance returns null before then.
     */
    static VpnSdkImpl instance;
    /**
     * Null until update is called; NotificationListener shows nothing while it is null.
     */
    static NotificationConfig notificationConfig;

    /**
     * Binds the SDK's parts and creates its client. Makes no network request.
     */
    public static synchronized void init(Context context, ClientInfo clientInfo, SdkConfig config) {
        // Only the application context is passed on, so the long-lived parts built here never hold
        // the caller's Activity.
        Context app = context.getApplicationContext();
        // One Gson shared by the backend, the session manager, the UCR providers and the locator
        // binding.
        Gson gson = new Gson();
        // The same Storage backs the backend's token, the device id, the remote configs and the
        // config loader factory.
        Storage storage = Storage.create(app);
        Scheduler scheduler = new Scheduler();
        Backend backend = new Backend(app, clientInfo, gson, storage);
        VpnFacade facade = new VpnFacade(new VpnController(new ServiceBinder(), new VpnTunnel()));
        // The SessionManager constructor registers a broadcast receiver, so each call to init
        // registers another one.
        SessionManager sessionManager = new SessionManager(app, clientInfo, backend, gson, facade);
        RemoteConnection remoteConnection = new RemoteConnection(storage);
        StorageHolder storageHolder = new StorageHolder(storage);
        // For a binder living in this process, Stub.asInterface returns the local UcrServiceImpl,
        // so calls on it are direct method calls.
        UcrService ucr = UcrService.Stub.asInterface(new UcrServiceImpl(app, gson, new SdkInfoEnricher(),
                new RemoteConfigUrlProvider(gson, sessionManager, storageHolder, remoteConnection, scheduler),
                new EmbeddedConfigUrlProvider(gson, sessionManager, storageHolder, scheduler, new ContextHolder(app), ConfigIds.vpn_report_config)));
        // The probe path is appended to the base URL as it stands, so the base URL is expected
        // without a trailing slash.
        NetworkProbe.probeUrl = clientInfo.getBaseUrl() + "/generate_204";

        ServiceLocator locator = ServiceLocator.getInstance();
        bind(locator, SessionManager.class, sessionManager);
        bind(locator, VpnFacade.class, facade);
        bind(locator, Scheduler.class, scheduler);
        bind(locator, Gson.class, gson);
        bind(locator, ConnectionStateStorage.class, new ConnectionStateStorage());
        bind(locator, ServiceConnectionHelper.class, new ServiceConnectionHelper());
        bind(locator, SchedulerFactory.class, new SchedulerFactory());
        bind(locator, RemoteFileServiceConnection.class, new RemoteFileServiceConnection());
        bind(locator, RemoteFileStateStorage.class, new RemoteFileStateStorage());
        bind(locator, RemoteConnection.class, remoteConnection);
        // RemoteConnection and ConfigStore are bound to the same object, so lookups by either type
        // share one store.
        bind(locator, ConfigStore.class, remoteConnection);
        bind(locator, UcrService.class, ucr);
        // Unlike the bindings made by bind, this one holds no instance but a
        // RemoteConfigLoaderFactory; Backend.loadRemoteConfig resolves it with a Bundle carrying
        // the client info.
        locator.bindings.put(RemoteConfigLoader.class, new ServiceLocator.Binding(null,
                new RemoteConfigLoaderFactory(gson, new CarrierSettingsProvider(backend), storage, scheduler)));

        // SdkClient is created only after every binding is in place, and NotificationListener is
        // its first state listener.
        SdkHolder.instance = new SdkClient(app);
        SdkHolder.instance.clientListeners.add(new NotificationListener(app));
        // The initializer is not stored, so all its work is set up by its constructor.
        new BackgroundInitializer(gson, storage, clientInfo.getCarrierId(), scheduler);
        // Assigned last, so getInstance returns non-null only once every part above exists.
        instance = new VpnSdkImpl(backend, new VpnControl(gson, clientInfo, facade));
    }

    static void bind(ServiceLocator locator, Class<?> type, Object value) {
        // A binding made here has a fixed instance and no factory.
        locator.bindings.put(type, new ServiceLocator.Binding(value, null));
    }

    public static VpnSdk getInstance() {
        return instance;
    }

    public static void update(NotificationConfig config) {
        notificationConfig = config;
    }

    public static void setLoggingLevel(int level) {
        Logger.level = level;
    }

    public static void getVpnState(Callback<VpnState> callback) {
        deliver(SdkClient.getInstance().dependencies.observeConnectionState(), callback);
    }

    /**
     * The running session, with the credentials it connected with (none when idle).
     */
    public static void getStatus(Callback<SessionInfo> callback) {
        // Builds the connect chain and keeps only its credentials; a faulted chain reaches the
        // callback as failure.
        deliver(SdkClient.getInstance().buildConnectChain().onSuccess(task -> new SessionInfo(task.getResult().credentials)), callback);
    }

    public static void addVpnStateListener(VpnStateListener listener) {
        add(SdkClient.getInstance().clientListeners, listener);
    }

    public static void removeVpnStateListener(VpnStateListener listener) {
        remove(SdkClient.getInstance().clientListeners, listener);
    }

    public static void addTrafficListener(TrafficListener listener) {
        add(SdkClient.getInstance().transportListeners, listener);
    }

    public static void removeTrafficListener(TrafficListener listener) {
        remove(SdkClient.getInstance().transportListeners, listener);
    }

    static <T> void add(List<T> listeners, T listener) {
        // Locks on the list object itself, so adds and removes made through these helpers do not
        // interleave.
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    static <T> void remove(List<T> listeners, T listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Hands the task's result or error to the callback on the main thread.
     */
    public static <T> void deliver(Task<T> task, Callback<T> callback) {
        // continueWith runs for both outcomes, so the callback always gets exactly one of failure
        // or success, with the error turned into a VpnException by cast.
        task.continueWith(result -> {
            if (result.isFaulted()) {
                callback.failure(VpnException.cast(result.getError()));
            } else {
                callback.success(result.getResult());
            }
            return null;
        }, SdkClient.sharedExecutor);
    }

    /**
     * Shows the notification of the update() config while a session is connected.
     */
    static class NotificationListener implements VpnStateListener {
        final Context context;

        NotificationListener(Context context) {
            this.context = context;
        }

        @Override
        public void vpnStateChanged(VpnState state) {
            // Notification id 1 is used both to show and to cancel. On CONNECTED with no config,
            // neither branch runs, so a notification already shown stays; any other state cancels
            // it.
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (state == VpnState.CONNECTED && notificationConfig != null) {
                // The config is read at each event, so a config set by update is used from the
                // next state change on.
                manager.notify(1, new NotificationCompat.Builder(context, notificationConfig.channelId)
                        .setContentTitle(notificationConfig.title)
                        .setSmallIcon(android.R.drawable.ic_lock_lock)
                        .setOngoing(true)
                        .build());
            } else if (state != VpnState.CONNECTED) {
                manager.cancel(1);
            }
        }

        @Override
        public void vpnError(VpnException e) {
        }
    }
}
