/*
 * Adds SDK and device fields to an analytics Bundle, filling each key only when the caller has not
 * already set it.
 */
package app.config;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.analytics.params.ExtraParamsProvider;
import app.api.device.DeviceIdStore;
import app.api.device.DeviceInfoReader;

import java.util.Map;

public class SdkInfoEnricher extends ExtraParamsProvider {

    @Override
    public void addParams(Context context, Bundle values) {
        // A fixed version string and version code are used, but values already in the bundle take
        // precedence.
        if (!values.containsKey("sdk_version")) {
            values.putString("sdk_version", "tags/3.0.0-0-3.0.0");
        }
        final String versionCode = Integer.toString(2986);
        if (!values.containsKey("sdk_version_code")) {
            values.putString("sdk_version_code", versionCode);
        }

        String partnerCarrier = values.getString("partner_carrier");
        // The id store and the info reader are created again on every call from the context's
        // Storage.
        DeviceIdStore deviceIdStore = new DeviceIdStore(
                        context,
                        new StorageAdapter(
                                Storage.create(context)
                        )
                );
        DeviceInfoReader deviceInfoReader = new DeviceInfoReader(
                context,
                deviceIdStore
        );
        // Device info is read only when a partner carrier is present; its device_id becomes
        // af_hash unless that key is already set or the id is null.
        if (!TextUtils.isEmpty(partnerCarrier)) {
            Map<?, ?> stringStringMap = deviceInfoReader.read(partnerCarrier);
            String value = (String) stringStringMap.get("device_id");

            if (value != null && !values.containsKey("af_hash")) {
                values.putString("af_hash", value);
            }
        }


    }
}
