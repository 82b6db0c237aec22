/*
 * A Parcelable that carries no data: writing adds nothing to the parcel and reading consumes
 * nothing, so it fits wherever a Parcelable is required but no payload is needed.
 */
package app.config;

import android.os.Parcel;
import android.os.Parcelable;

public class EmptyParcelable implements Parcelable {

    public EmptyParcelable() {
    }

    public EmptyParcelable(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * CREATOR is the static field the platform looks up to rebuild instances from a parcel.
     */
    public static final Creator<EmptyParcelable> CREATOR = new Creator<EmptyParcelable>() {
        @Override
        public EmptyParcelable createFromParcel(Parcel source) {
            return new EmptyParcelable(source);
        }

        @Override
        public EmptyParcelable[] newArray(int size) {
            return new EmptyParcelable[size];
        }
    };
}
