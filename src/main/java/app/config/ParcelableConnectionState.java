/*
 * Wraps a VpnState so it can travel through a Parcel; RemoteFileUpdater acts on instances whose
 * state is CONNECTED.
 */
package app.config;

import android.os.Parcel;
import android.os.Parcelable;

import app.vpn.data.VpnState;

public class ParcelableConnectionState implements Parcelable {
    public final VpnState state;

    public ParcelableConnectionState(Parcel in) {
        // Reads the nested Parcelable with VpnState's class loader; this must mirror
        // writeToParcel, which writes only this one value.
        state = in.readParcelable(VpnState.class.getClassLoader());
    }

    public ParcelableConnectionState(VpnState state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(state, flags);
    }

    public static final Creator<ParcelableConnectionState> CREATOR = new Creator<ParcelableConnectionState>() {
        @Override
        public ParcelableConnectionState createFromParcel(Parcel source) {
            return new ParcelableConnectionState(source);
        }

        @Override
        public ParcelableConnectionState[] newArray(int size) {
            return new ParcelableConnectionState[size];
        }
    };
}
