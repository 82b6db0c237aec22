package app.config;

/**
 * Simple holder for a storage instance.
 */
public class StorageHolder {
    public final Storage storage;

    public StorageHolder(Storage storage) {
        this.storage = storage;
    }
}
