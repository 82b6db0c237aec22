/*
 * Carries a request's url, method and body strings as an immutable value that Android can pass
 * between components through a Parcel. writeToParcel writes the three strings in the same order
 * the Parcel constructor reads them back, so the two must be changed together or values would land
 * in the wrong fields.
 */
package app.api;

import android.os.Parcel;
import android.os.Parcelable;

public class ApiRequest implements Parcelable {
    public final String url;
    public final String method;
    public final String body;

    public ApiRequest(String url, String method, String body) {
        this.url = url;
        this.method = method;
        this.body = body;
    }

    public ApiRequest(Parcel in) {
        url = in.readString();
        method = in.readString();
        body = in.readString();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(method);
        dest.writeString(body);
    }

    /**
     * Android's Parcelable machinery looks up this static field to rebuild instances; newArray
     * only allocates the array, and its elements stay null.
     */
    public static final Creator<ApiRequest> CREATOR = new Creator<ApiRequest>() {
        @Override
        public ApiRequest createFromParcel(Parcel in) {
            return new ApiRequest(in);
        }

        @Override
        public ApiRequest[] newArray(int size) {
            return new ApiRequest[size];
        }
    };

    @Override public String toString() {
        final StringBuilder sb = new StringBuilder("ApiRequest{");
        sb.append("url='").append(url).append('\'');
        sb.append(", method='").append(method).append('\'');
        sb.append(", body='").append(body).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
