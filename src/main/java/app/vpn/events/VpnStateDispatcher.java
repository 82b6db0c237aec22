/*
 * Reports VPN errors and state changes twice. Each is first posted as a parcelable event to the
 * scheduler, then passed directly to each listener in the shared list while its lock is held.
 */
package app.vpn.events;

import app.config.ParcelableConnectionState;
import app.config.ParcelableRemoteState;
import app.config.Scheduler;
import app.vpnsdk.callbacks.VpnStateListener;
import app.vpn.exceptions.VpnException;
import app.vpn.logging.Logger;
import app.vpn.data.VpnState;

import java.util.List;

public class VpnStateDispatcher implements VpnStateListener {
    public final List<VpnStateListener> listeners;
    public final Scheduler events;
    public final Logger logger;

    public VpnStateDispatcher(List<VpnStateListener> listeners, Scheduler events, Logger logger) {
        this.listeners = listeners;
        this.events = events;
        this.logger = logger;
    }

    @Override
    public void vpnError(VpnException parcelableError) {
        // The post happens before listeners run. No failure is caught here, so a throwing listener
        // skips the rest and propagates to the caller.
        events.post(new ParcelableRemoteState(parcelableError));

        synchronized (listeners) {
            for (VpnStateListener listener : listeners) {
                listener.vpnError(parcelableError);
            }
        }
    }

    @Override
    public void vpnStateChanged(VpnState state) {
        // State changes, unlike errors, are wrapped, so a failure in the post or in any listener
        // is logged and the remaining listeners are skipped.
        try {
            logger.debug("Vpn state changed to " + state);

            events.post(new ParcelableConnectionState(state));

            synchronized (listeners) {
                for (VpnStateListener listener : listeners) {
                    listener.vpnStateChanged(state);
                }
            }
        } catch (Throwable e) {
            logger.error(e);
        }
    }
}
