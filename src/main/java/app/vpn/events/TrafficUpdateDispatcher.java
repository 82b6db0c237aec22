/*
 * Forwards each traffic update to every listener in the shared list and logs the values first.
 */
package app.vpn.events;

import app.vpnsdk.callbacks.TrafficListener;
import app.vpn.logging.Logger;

import java.util.List;

public class TrafficUpdateDispatcher implements TrafficListener {
    public final List<TrafficListener> listeners;
    public final Logger logger;

    public TrafficUpdateDispatcher(List<TrafficListener> listeners, Logger logger) {
        this.listeners = listeners;
        this.logger = logger;
    }

    @Override
    public void onTrafficUpdate(long tx, long rx) {
        logger.debug("onTrafficUpdate tx: " + tx + " rx: " + rx);
        // Holding the list's lock stops other code that synchronizes on the same list from
        // changing it during the loop.
        synchronized (listeners) {
            for (TrafficListener listener : listeners) {
                // Each listener's exception is logged and caught here, so one failing listener
                // does not stop the rest.
                try {
                    listener.onTrafficUpdate(tx, rx);
                } catch (Throwable e) {
                    logger.error(e);
                }
            }
        }
    }
}
