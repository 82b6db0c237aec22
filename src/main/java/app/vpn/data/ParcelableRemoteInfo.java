/*
 * Carries a remote failure across a Parcel as two strings, the simple class name of the RemoteInfo
 * and its message. writeToParcel and the Parcel constructor must keep the same order, name before
 * message, or the two values swap.
 */
package app.vpn.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.vpn.remote.RemoteInfo;

/**
 * Parcels the kind and message of a remote failure.
 */
public class ParcelableRemoteInfo implements Parcelable {
    public final String name;
    public final String message;

    public ParcelableRemoteInfo(RemoteInfo remote) {
        // Only the simple name is kept, so a VpnException arrives as "VpnException", with no
        // package and no cause.
        name = remote.getClass().getSimpleName();
        message = remote.getMessage();
    }

    public ParcelableRemoteInfo(Parcel in) {
        name = in.readString();
        message = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(message);
    }

    public static final Creator<ParcelableRemoteInfo> CREATOR = new Creator<ParcelableRemoteInfo>() {
        @Override
        public ParcelableRemoteInfo createFromParcel(Parcel source) {
            return new ParcelableRemoteInfo(source);
        }

        @Override
        public ParcelableRemoteInfo[] newArray(int size) {
            return new ParcelableRemoteInfo[size];
        }
    };
}
