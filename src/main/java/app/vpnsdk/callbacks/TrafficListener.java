/*
 * Callback taking two long counts, tx and rx, per traffic update.
 */
package app.vpnsdk.callbacks;

public interface TrafficListener {

    void onTrafficUpdate(long tx, long rx);
}
