/*
 * Adapts the Callback interface to a bolts TaskCompletionSource, so a callback-style operation can
 * complete a Task with a Boolean result or an error.
 */
package app.config;

import app.vpn.callback.Callback;
import app.vpn.exceptions.VpnException;
import bolts.TaskCompletionSource;

import com.anchorfree.sdk.RemoteConfigLoader;

public class ErrorCallbackAdapter implements Callback {

    public final TaskCompletionSource listener;


    @Override
    public void success(Object data) {
        // trySetResult and trySetError leave an already completed source unchanged instead of
        // throwing.
        listener.trySetResult((Boolean) data);
    }

    @Override
    public void failure(VpnException error) {
        listener.trySetError(error);
    }

    public ErrorCallbackAdapter(final RemoteConfigLoader runner, final TaskCompletionSource listener) {
        this.listener = listener;
    }
}
