/*
 * Relays each typed VPN call carrying a Parcelable to every listener in the shared list.
 * Parcelable.class is passed to super as the accepted type.
 */
package app.vpn.events;

import android.os.Parcelable;

import app.vpnsdk.callbacks.TypedVpnCallback;
import app.vpnsdk.callbacks.VpnCallListener;
import app.vpn.logging.Logger;

import java.util.List;

public class VpnCallDispatcher extends TypedVpnCallback<Parcelable> {
    public final List<VpnCallListener> listeners;
    public final Logger logger;

    public VpnCallDispatcher(List<VpnCallListener> listeners, Logger logger) {
        super(Parcelable.class);
        this.listeners = listeners;
        this.logger = logger;
    }

    @Override
    public void onVpnCall(Parcelable data) {
        logger.debug("onVpnCall " + data.toString());
        // The list's lock is held for the whole loop.
        synchronized (listeners) {
            for (VpnCallListener listener : listeners) {
                // Nothing catches per listener, so an exception skips the remaining listeners and
                // reaches the caller.
                listener.onVpnCall(data);
            }
        }
    }
}
