package com.norvitix.proxymaster.bestvpn.shaheentech;

import static org.junit.Assert.assertTrue;

import app.config.Storage;

import com.anchorfree.sdk.RemoteConfigLoader;
import com.google.android.gms.ads.InterstitialAd;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import standin.BackendServer;

/**
 * The app as tests run it: the stored host points at the stand-in backend on loopback.
 */
public class TestApplication extends MainApplication {
    /** The carrier id the app logs in with and the stand-in backend knows. */
    public static final String CARRIER_ID = "test_carrier";
    public static BackendServer server;

    @Override
    public void onCreate() {
        // The backend is static: started once per JVM, and each new application only points at it.
        if (server == null) {
            server = new BackendServer(BackendServer.defaultDataDir());
            server.carriers.add(CARRIER_ID);
            server.start();
        }
        // Written before super.onCreate, so the SDK starts with this host and carrier.
        getPrefs().edit()
                .putString("com.northghost.afvclient.STORED_HOST_KEY", server.url())
                .putString("com.northghost.afvclient.CARRIER_ID_KEY", CARRIER_ID)
                .commit();
        // each test has an SDK of its own: no ad fill or remote config load is left from the last one
        InterstitialAd.fillLoads(false);
        RemoteConfigLoader.cleanup();
        // Remote files are fetched from the test backend too; the three %s are filled in per
        // request.
        Storage.create(this).putString("remote:files:url", server.url() + "/storage/project/%s/files/%s/%s");
        super.onCreate();
    }

    /**
     * Runs the main looper until the condition holds (background work goes on meanwhile).
     */
    public static void await(BooleanSupplier condition) {
        // Fails the test after 10 s of wall time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more looper run, so work posted as the condition came true is done.
        ShadowLooper.idleMainLooper();
    }
}
