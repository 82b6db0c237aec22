package app.config;

import app.vpnsdk.callbacks.Callback;
import app.vpnsdk.exceptions.VpnException;
import c.b.d.l;

import com.anchorfree.sdk.RemoteConfigLoader;

public class ErrorCallbackAdapter implements Callback {

    public final l listener;


    @Override
    public void onSuccess(Object data) {
        // Success data is cast to Boolean, so any other payload type throws ClassCastException.
        listener.a.a((Boolean) data);
    }

    @Override
    public void onError(VpnException error) {
        listener.a.a(error);
    }

    /**
     * The runner is not stored. Only the listener is kept.
     */
    public ErrorCallbackAdapter(final RemoteConfigLoader runner, final l listener) {
        this.listener = listener;
    }
}
