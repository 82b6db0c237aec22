package app.api.device;

import android.content.Context;

import app.config.StorageAdapter;

import java.util.UUID;

/**
 * Keeps the one id that this device is known by, made on first use.
 */
public class DeviceIdStore {
    static final String KEY = "device:id";
    public final StorageAdapter storage;

    public DeviceIdStore(Context context, StorageAdapter storage) {
        this.storage = storage;
    }

    public synchronized String getDeviceId() {
        // Synchronized, so two concurrent first calls on this store cannot make two ids.
        String id = storage.storage.getString(KEY, "");
        if (id.isEmpty()) {
            // Made once and kept, so the id lasts until the storage is cleared.
            id = UUID.randomUUID().toString();
            storage.storage.putString(KEY, id);
        }
        return id;
    }
}
