/*
 * start serialises the session config to JSON and passes it with this client to SdkClient's
 * connect. stop gets the facade controller's service task, stops the service, then runs
 * ConfigFlusher. Both send their outcome to the caller's callback on SdkClient.sharedExecutor.
 */
package app.config;

import app.vpn.callback.CompletableCallback;
import app.vpn.exceptions.VpnException;
import bolts.Task;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.SessionConfig;
import com.google.gson.Gson;

/**
 * Starts and stops VPN sessions. Callbacks run on the main thread.
 */
public class VpnControl {
    public final Gson gson;
    public final ClientInfo clientInfo;
    public final VpnFacade facade;

    public VpnControl(Gson gson, ClientInfo clientInfo, VpnFacade facade) {
        this.gson = gson;
        this.clientInfo = clientInfo;
        this.facade = facade;
    }

    public void start(SessionConfig session, CompletableCallback callback) {
        SdkClient.getInstance().connect(gson.toJson(session), clientInfo, new SessionCallback() {
            @Override
            public void complete() {
                // Re-posted onto sharedExecutor so the caller's callback runs there, whatever
                // thread SessionManager finishes on.
                SdkClient.sharedExecutor.execute(callback::complete);
            }

            @Override
            public void error(VpnException e) {
                SdkClient.sharedExecutor.execute(() -> callback.error(e));
            }
        });
    }

    /**
     * Ends the session; the session's start arguments are reset after it.
     */
    public void stop(String reason, CompletableCallback callback) {
        // ConfigFlusher is attached with continueWith, so it runs even when getting the service or
        // stopping it fails. The final step checks the task that ConfigFlusher returns.
        facade.controller.serviceTask()
                .onSuccessTask(task -> task.getResult().stop(reason))
                .continueWith(ConfigFlusher.INSTANCE)
                .continueWith(task -> {
                    if (task.isFaulted()) {
                        callback.error(VpnException.cast(task.getError()));
                    } else {
                        callback.complete();
                    }
                    return null;
                }, SdkClient.sharedExecutor);
    }
}
