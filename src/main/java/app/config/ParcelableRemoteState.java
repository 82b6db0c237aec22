/*
 * Carries a remote's info across a Parcel by converting the RemoteInfo into a ParcelableRemoteInfo
 * when it is constructed and writing that as its single value.
 */
package app.config;

import android.os.Parcel;
import android.os.Parcelable;

import app.vpn.data.ParcelableRemoteInfo;
import app.vpn.remote.RemoteInfo;

public class ParcelableRemoteState implements Parcelable {
    public final ParcelableRemoteInfo state;

    public ParcelableRemoteState(Parcel in) {
        // Uses ParcelableRemoteInfo's class loader so the nested object can be rebuilt; the read
        // mirrors the single write in writeToParcel.
        state = in.readParcelable(ParcelableRemoteInfo.class.getClassLoader());
    }

    public ParcelableRemoteState(RemoteInfo remote) {
        this.state = new ParcelableRemoteInfo(remote);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(state, flags);
    }

    public static final Creator<ParcelableRemoteState> CREATOR = new Creator<ParcelableRemoteState>() {
        @Override
        public ParcelableRemoteState createFromParcel(Parcel source) {
            return new ParcelableRemoteState(source);
        }

        @Override
        public ParcelableRemoteState[] newArray(int size) {
            return new ParcelableRemoteState[size];
        }
    };
}
