/*
 * States of the VPN session, parceled by constant name. createFromParcel uses valueOf, so reading
 * a name that is not in this enum throws IllegalArgumentException.
 */
package app.vpn.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * State of the VPN session.
 */
public enum VpnState implements Parcelable {
    IDLE,
    CONNECTED,
    DISCONNECTING,
    ERROR,
    CONNECTING_CREDENTIALS,
    CONNECTING_PERMISSIONS,
    CONNECTING_VPN;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the name and not the ordinal keeps parcels readable after the constants are
        // reordered.
        dest.writeString(name());
    }

    public static final Creator<VpnState> CREATOR = new Creator<VpnState>() {
        @Override
        public VpnState createFromParcel(Parcel source) {
            return VpnState.valueOf(source.readString());
        }

        @Override
        public VpnState[] newArray(int size) {
            return new VpnState[size];
        }
    };
}
