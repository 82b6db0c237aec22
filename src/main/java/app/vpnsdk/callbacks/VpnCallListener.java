package app.vpnsdk.callbacks;

import android.os.Parcelable;

/**
 * Receives calls that the VPN side sends to the app.
 */
public interface VpnCallListener {
    /**
     * Payloads arrive as Parcelable, so they can cross a process boundary.
     */
    void onVpnCall(Parcelable data);
}
