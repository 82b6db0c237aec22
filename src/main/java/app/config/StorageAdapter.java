package app.config;

/**
 * Hands the SDK storage to the device id store.
 */
public class StorageAdapter {
    public final Storage storage;

    public StorageAdapter(Storage storage) {
        this.storage = storage;
    }
}
