/*
 * Wires the VPN SDK client together. The constructor pulls shared services from the
 * ServiceLocator, builds a ServiceFactory and registers it with the credentials content provider,
 * and attaches dispatchers that pass controller events to this object's three listener lists. It
 * then installs a VpnServiceController that gets its connect configuration from buildConnectChain.
 * Remote file components are created only in the main process. buildConnectChain runs the
 * connection state, location and status lookups one after another, each filling the same
 * ConfigBuilder.Builder before it becomes a ConfigBuilder. The static accessors reach the instance
 * held in SdkHolder.
 */
package app.config;

import common.compat.util.ObjectUtils;

import android.content.Context;
import android.os.Bundle;

import app.api.credentials.Credentials;
import app.di.ServiceLocator;
import app.mainthread.MainThreadExecutor;
import app.vpn.events.TrafficUpdateDispatcher;
import app.vpn.events.VpnCallDispatcher;
import app.vpn.events.VpnStateDispatcher;
import app.vpnsdk.LogDelegate;
import app.vpnsdk.ServiceConnectionHelper;
import app.vpnsdk.callbacks.TrafficListener;
import app.vpnsdk.callbacks.VpnCallListener;
import app.vpnsdk.callbacks.VpnStateListener;
import app.vpnsdk.data.ConnectionInfo;
import app.vpnsdk.data.CountryInfo;
import app.vpnsdk.data.start.StartArguments;
import app.vpn.logging.Logger;
import app.vpnsdk.service.SchedulerFactory;
import app.vpnsdk.service.ServiceFactory;
import app.vpnsdk.vpnservice.VpnServiceHolder;
import bolts.Task;
import com.google.gson.Gson;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsContentProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SdkClient {

    public static final Logger LOGGER = new Logger("UnifiedSDK");
    /**
     * Static and single-threaded, so the continuations in buildConnectChain run one at a time on
     * the same thread across all instances.
     */
    public static final Executor executor = Executors.newSingleThreadExecutor();
    public static final Executor sharedExecutor = new MainThreadExecutor();
    /**
     * Handed to VpnStateDispatcher in the constructor; the next two lists go to VpnCallDispatcher
     * and TrafficUpdateDispatcher in the same way.
     */
    public final List<VpnStateListener> clientListeners = new ArrayList<>();
    public final List<VpnCallListener> statusListeners = new ArrayList<>();
    public final List<TrafficListener> transportListeners = new ArrayList<>();
    public final Context context;
    public final SessionManager sessionManager;
    public final VpnFacade dependencies;
    public final Scheduler vpnService;
    public final ServiceFactory serviceFactory;
    public final LogDelegate sdkCore;

    public SdkClient(Context context) {
        this.context = context;
        // One Storage instance is shared by the ServiceFactory, the RemoteFileUpdater and the
        // LogDelegate created below.
        Storage defaultStorage = Storage.create(context);


        sessionManager = ServiceLocator.getInstance().get(SessionManager.class);
        dependencies = ServiceLocator.getInstance().get(VpnFacade.class);
        vpnService = ServiceLocator.getInstance().get(Scheduler.class);
        Gson gson = ServiceLocator.getInstance().get(Gson.class);
        ConnectionStateStorage connectionStateStorage = ServiceLocator.getInstance().get(ConnectionStateStorage.class);
        ServiceConnectionHelper serviceConnectionHelper = ServiceLocator.getInstance().get(ServiceConnectionHelper.class);
        SchedulerFactory schedulerFactory = ServiceLocator.getInstance().get(SchedulerFactory.class);

        serviceFactory = new ServiceFactory(gson,
                defaultStorage,
                sessionManager,
                connectionStateStorage,
                vpnService,
                serviceConnectionHelper,
                schedulerFactory);

        // A static registration, so the content provider uses whichever factory the most recently
        // constructed SdkClient set.
        CredentialsContentProvider.setServiceFactory(serviceFactory);

        // Each dispatcher wraps one of this object's lists and is added to the controller's
        // matching listener list, so events reach clients through these lists.
        dependencies.controller.stateListeners.add(new VpnStateDispatcher(clientListeners, vpnService, LOGGER));

        dependencies.controller.callListeners.add(new VpnCallDispatcher(statusListeners, LOGGER));

        dependencies.controller.trafficListeners.add(new TrafficUpdateDispatcher(transportListeners, LOGGER));

        // The method reference lets the controller build a fresh connect configuration each time
        // it asks for one, rather than receiving a fixed value now.
        VpnServiceController vpnServiceController = new VpnServiceController(context, sessionManager, vpnService, this::buildConnectChain);
        VpnServiceHolder.instance.controller = vpnServiceController;

        // Remote file strategy, controller and updater are set up only when
        // ObjectUtils.isMainProcess reports the main process.
        if (ObjectUtils.isMainProcess(context)) {
            RemoteFileServiceConnection remoteFileServiceConnection = ServiceLocator.getInstance().get(RemoteFileServiceConnection.class);
            RemoteFileStateStorage remoteFileStateStorage = ServiceLocator.getInstance()
                    .get(RemoteFileStateStorage.class);

            final RemoteFileStrategy remoteFileStrategy = new RemoteFileStrategy(remoteFileServiceConnection,
                    remoteFileStateStorage,
                    vpnService, sessionManager,
                    Executors.newSingleThreadExecutor());

            new RemoteFileController(context, remoteFileStrategy, vpnService, sessionManager);

            RemoteConnection connection = ServiceLocator.getInstance()
                    .get(RemoteConnection.class);

            new RemoteFileUpdater(gson, connection, defaultStorage, vpnService, sessionManager);
        }
        sdkCore = new LogDelegate(gson, defaultStorage);
        // Installed last, once the LogDelegate exists, so Logger output is routed through it from
        // here on.
        Logger.delegate = sdkCore;
    }

    /**
     * Reads the context of the SdkHolder instance, not of any particular object, and passes it
     * through ObjectUtils.checkNotNull before returning it.
     */
    public static Context getContext() {
        Context context = getInstance().context;
        ObjectUtils.checkNotNull(context, null);
        return context;
    }

    /**
     * A null result leaves the builder's existing connectionInfo in place; the same builder is
     * returned so these helpers can be chained from continuations.
     */
    public static ConfigBuilder.Builder applyUserConfig(ConfigBuilder.Builder builder, Task result) {
        ConnectionInfo connectionInfo = (ConnectionInfo) result.getResult();
        if (connectionInfo != null) {
            builder.connectionInfo = connectionInfo;
        }
        return builder;
    }

    /**
     * Each onSuccessTask step waits for the previous one and skips itself if that step faulted or
     * was cancelled. The final continueWith always runs, and in that case getResult is null when
     * it reaches checkNotNull. The continuations for the three lookups run on the single-thread
     * executor and all write into the one Builder created at the start.
     */
    public Task<ConfigBuilder> buildConnectChain() {
        return Task.forResult(new ConfigBuilder.Builder())
                .onSuccessTask(result -> {
                    ConfigBuilder.Builder builder = result.getResult();
                    ObjectUtils.checkNotNull(builder, null);
                    // ConnectionStateContinuation receives the builder and yields the value that
                    // the next step reads back with getResult.
                    return dependencies.observeConnectionState().continueWith(new ConnectionStateContinuation(builder), executor);
                })
                .onSuccessTask(result -> {
                    ConfigBuilder.Builder builder = result.getResult();
                    ObjectUtils.checkNotNull(builder, null);
                    return dependencies.observeLocations().continueWith(new LocationsContinuation(builder), executor);
                })
                .onSuccessTask(result -> {
                    ConfigBuilder.Builder builder = result.getResult();
                    ObjectUtils.checkNotNull(builder, null);
                    return dependencies.observeStatus().continueWith(new StatusContinuation(builder), executor);
                })
                .continueWith(result -> {
                    ConfigBuilder.Builder builder = result.getResult();
                    ObjectUtils.checkNotNull(builder, null);
                    return new ConfigBuilder(builder);
                });
    }

    /**
     * Synchronized on the class, so concurrent callers read SdkHolder.instance one at a time; the
     * instance is passed through checkNotNull before being returned.
     */
    public static synchronized SdkClient getInstance() {
        SdkClient instance = SdkHolder.instance;
        ObjectUtils.checkNotNull(instance, null);
        return instance;
    }

    /**
     * Takes the session fields from StartArguments extras, where the transport factories,
     * credentials and client info are each stored as JSON under their own key and parsed with the
     * ServiceFactory Gson. With no StartArguments, the builder gets an empty SessionConfig, empty
     * name and transport, and null credentials, while clientInfo keeps whatever it held.
     */
    public static ConfigBuilder.Builder applySessionConfig(ConfigBuilder.Builder builder, Task result) {
        final Gson gson = ServiceFactory.getGson();
        StartArguments connectOptions = (StartArguments) result.getResult();
        if (connectOptions != null) {
            Bundle bundle = connectOptions.extras;
            TransportFactories transportFactories = gson.fromJson(bundle.getString("key:transport:factories", ""), TransportFactories.class);
            Credentials credentials = gson.fromJson(bundle.getString("params:credentials", ""), Credentials.class);
            ClientInfo clientInfo = gson.fromJson(bundle.getString("extra:client:info", ""), ClientInfo.class);
            builder.sessionConfig = transportFactories.getSessionConfig();
            builder.name = connectOptions.name;
            builder.clientInfo = clientInfo;
            // The transport comes from the same SessionConfig that was stored in sessionConfig
            // above, so the two always agree.
            builder.transport = transportFactories.getSessionConfig().getTransport();
            builder.credentials = credentials;
        } else {
            builder.sessionConfig = SessionConfig.empty();
            builder.name = "";
            builder.transport = "";
            builder.credentials = null;
        }
        return builder;
    }

    /**
     * As with applyUserConfig, a null country keeps any country already set on the builder.
     */
    public static ConfigBuilder.Builder applyLocation(ConfigBuilder.Builder builder, Task result) {
        CountryInfo selectedCountry = (CountryInfo) result.getResult();
        if (selectedCountry != null) {
            builder.selectedCountry = selectedCountry;
        }
        return builder;
    }

    /**
     * The task argument is ignored; the method schedules a ResetSessionEvent on the singleton's
     * Scheduler and returns null so it can serve as a continuation.
     */
    public static Object resetSession(Task result) {
        getInstance().vpnService.schedule(new ResetSessionEvent());
        return null;
    }

    /**
     * This uses the SdkHolder instance's SessionManager rather than this object's own field.
     */
    public void connect(String session, ClientInfo clientInfo, SessionCallback callback) {
        getInstance().sessionManager.connect(session, clientInfo, callback);
    }
}
