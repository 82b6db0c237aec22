package app.config;

/**
 * Holds the one SDK client.
 */
public class SdkHolder {
    /**
     * Set by VpnSdk.init; null before it and replaced by each later init.
     */
    public static SdkClient instance;
}
