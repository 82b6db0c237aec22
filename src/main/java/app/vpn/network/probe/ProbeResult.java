/*
 * Immutable holder for one probe outcome: whether it succeeded.
 */
package app.vpn.network.probe;

public class ProbeResult {
    public final boolean success;

    public ProbeResult(boolean success) {
        this.success = success;
    }
}
