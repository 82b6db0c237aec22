/*
 * Completes a TaskCompletionSource from the outcome of a remote config request, doing the work on
 * a bolts background thread. On success the CallbackData is saved to the loader's config storage,
 * a ConfigLoadedEvent is posted on its event bus, and only then is the task given the data. On
 * failure the loader's cached config is returned if there is one, and the error otherwise.
 */
package app.config;

import android.util.Log;

import app.api.model.CallbackData;
import app.vpn.callback.Callback;
import app.vpn.exceptions.VpnException;
import bolts.Task;
import bolts.TaskCompletionSource;

import com.anchorfree.sdk.RemoteConfigLoader;

public class RemoteConfigCallback implements Callback {
    public final RemoteConfigLoader loader;
    public final TaskCompletionSource listener;

    public RemoteConfigCallback(final RemoteConfigLoader loader, final TaskCompletionSource listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void success(Object data) {
        // The cast runs on the calling thread, before the background work is queued.
        CallbackData response = (CallbackData) data;
        Task.callInBackground(() -> {
            RemoteConfigLoader.LOGGER.debug("loadConfig carrier: " + loader.carrierId + "  got config:" + response.toString());
            loader.configStorage.save(response);
            loader.eventBus.post(new ConfigLoadedEvent());
            // This is set after the save and the event post, so code waiting on the task sees the
            // new config already stored.
            listener.setResult(response);
            return null;
        });
    }

    @Override
    public void failure(final VpnException error) {
        Task.callInBackground(() -> {
            RemoteConfigLoader.LOGGER.debug("loadConfig carrier: " + loader.carrierId + " got config error %s", Log.getStackTraceString(error));
            // A cached config counts as success, so callers get stale config rather than an error.
            final CallbackData oldConfig = loader.getCachedConfig();
            if (oldConfig != null) {
                listener.setResult(oldConfig);
            } else listener.setError(error);
            return null;
        });
    }
}
