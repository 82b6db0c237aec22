package app.vpn.config.events;

import android.os.Parcel;
import android.os.Parcelable;

import app.vpn.session.SessionConfig;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * The VPN config: the components of the network part and the service selector, and the session
 * config. Read from JSON, and parceled as that JSON.
 */
public class VpnConfig implements Parcelable {

    @SerializedName("network_settings")
    public ComponentRef networkSettings;

    @SerializedName("probe_factory")
    public ComponentRef probeFactory;

    @SerializedName("service_selector")
    public ComponentRef serviceSelector;

    @SerializedName("session_config")
    public SessionConfig sessionConfig;

    public ComponentRef getNetworkSettingsRef() {
        return networkSettings;
    }

    /**
     * Null means the default probe factory.
     */
    public ComponentRef getProbeFactoryRef() {
        return probeFactory;
    }

    /**
     * Null means the default service selector.
     */
    public ComponentRef getServiceSelectorRef() {
        return serviceSelector;
    }

    public SessionConfig getSessionConfig() {
        return sessionConfig;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The config goes into the parcel as one JSON string, so every field, including the
        // session config, must be something Gson can read and write.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<VpnConfig> CREATOR = new Creator<VpnConfig>() {
        @Override
        public VpnConfig createFromParcel(Parcel in) {
            // Read with the same default Gson, so the @SerializedName keys match on both sides.
            return new Gson().fromJson(in.readString(), VpnConfig.class);
        }

        @Override
        public VpnConfig[] newArray(int size) {
            return new VpnConfig[size];
        }
    };
}
