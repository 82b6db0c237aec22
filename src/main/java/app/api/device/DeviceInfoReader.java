/*
 * Builds the field map that login sends: carrier_id from the caller and device_id from
 * DeviceIdStore, which makes and saves a random UUID on first read.
 */
package app.api.device;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The device fields that the backend is told about.
 */
public class DeviceInfoReader {
    public final DeviceIdStore idStore;

    public DeviceInfoReader(Context context, DeviceIdStore idStore) {
        this.idStore = idStore;
    }

    public Map<String, String> read(String carrierId) {
        Map<String, String> info = new HashMap<>();
        info.put("carrier_id", carrierId);
        info.put("device_id", idStore.getDeviceId());
        return info;
    }
}
