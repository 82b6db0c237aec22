/*
 * Robolectric tests of remote config loading and file downloads against the SDK taken from
 * ServiceLocator. Before each test the Scheduler's events are recorded, an anonymous login is
 * awaited and then the first ConfigLoadedEvent, so the store already holds the config for
 * CARRIER_ID. Loads for other carriers go through loader(), and connect() starts a fresh session
 * whose connection triggers the file downloads, checked through FileSpec hash keys.
 */
package app.config;

import static com.norvitix.proxymaster.bestvpn.shaheentech.TestApplication.CARRIER_ID;
import static com.norvitix.proxymaster.bestvpn.shaheentech.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import app.api.BackendTest.Result;
import app.api.auth.AuthMethod;
import app.api.model.CallbackData;
import app.di.ServiceLocator;
import app.vpn.callback.CompletableCallback;
import app.vpn.data.VpnState;
import app.vpn.exceptions.VpnException;
import bolts.Task;

import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;
import com.anchorfree.sdk.SessionConfig;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private final VpnSdkImpl sdk = (VpnSdkImpl) VpnSdk.getInstance();
    private final ServiceLocator locator = ServiceLocator.getInstance();
    private final Gson gson = locator.get(Gson.class);
    private final ConfigStore store = locator.get(ConfigStore.class);
    private final Storage storage = Storage.create(RuntimeEnvironment.getApplication());
    /**
     * Every Scheduler event seen since setup, in arrival order.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void logInAndLoadTheConfig() {
        // Subscribing before login means the ConfigLoadedEvent waited for below cannot be missed.
        locator.get(Scheduler.class).addListener(events::add);
        Result<Object> login = new Result<>();
        sdk.backend.login(new AuthMethod("anonymous"), (Result) login);
        login.await();
        await(() -> events.stream().anyMatch(e -> e instanceof ConfigLoadedEvent));
    }

    private RemoteConfigLoader loader(String carrierId) {
        // running is static, so without this reset the new loader would hand back the task of an
        // earlier load, whatever its carrier.
        RemoteConfigLoader.cleanup();
        Bundle args = new Bundle();
        // Same base URL as the SDK, but with the given carrier id.
        args.putString("client", "{\"base_url\":\"" + sdk.backend.clientInfo.getBaseUrl() + "\",\"carrier_id\":\"" + carrierId + "\"}");
        return locator.resolve(RemoteConfigLoader.class, args);
    }

    @Test
    public void aLoadSavesTheConfigAndAFailedLoadGivesTheCachedOneOrTheError() {
        CallbackData saved = store.getConfig(CARRIER_ID);
        assertTrue(saved.body.contains("\"analytics\""));

        // an unknown carrier is refused by the backend
        Task<CallbackData> failed = loader("other").loadConfig();
        await(failed::isCompleted);
        // With nothing cached for "other", the backend's refusal surfaces as the task's error.
        assertTrue(failed.getError() instanceof VpnException);

        CallbackData cached = new CallbackData("{\"result\":\"OK\"}", 200);
        store.putConfig("other", cached);
        // loader() cleared the failed task, so this is a new load, which falls back to the cached
        // config.
        Task<CallbackData> fallback = loader("other").loadConfig();
        await(fallback::isCompleted);
        // assertSame shows that the stored body string itself is returned.
        assertSame(cached.body, fallback.getResult().body);
    }

    /**
     * Stops any running session, starts one with the default SessionConfig and waits for CONNECTED
     * in a list new to this call, so an earlier connection cannot satisfy the wait; each call adds
     * one more Scheduler listener.
     */
    private void connect() {
        List<VpnState> states = new ArrayList<>();
        locator.get(Scheduler.class).addListener(e -> {
            if (e instanceof ParcelableConnectionState) {
                states.add(((ParcelableConnectionState) e).state);
            }
        });
        CompletableCallback ignored = new CompletableCallback() {
            @Override
            public void complete() {
            }

            @Override
            public void error(VpnException e) {
            }
        };
        sdk.vpn.stop("m_ui", ignored);
        sdk.vpn.start(new SessionConfig.Builder().build(), ignored);
        await(() -> states.contains(VpnState.CONNECTED));
    }

    @Test
    public void onceConnectedChangedFilesAreDownloadedAndTheCnlListIsRead() throws Exception {
        // The real hashes come from the config saved during setup; a key the config lacks would
        // give "".
        RemoteConfigLoader.FilesObject files = new RemoteConfigRepository(gson, store, CARRIER_ID).getFiles();
        String cnlHash = files.getValueForKey("cnl");
        String bplHash = files.getValueForKey("bpl");
        FileSpec cnl = new FileSpec(storage, CARRIER_ID, "cnl");
        FileSpec bpl = new FileSpec(storage, CARRIER_ID, "bpl");

        // offered: cnl only; an empty hash (bpl) downloads nothing
        store.putConfig(CARRIER_ID, new CallbackData("{\"files\":{\"cnl\":\"" + cnlHash + "\"}}", 200));
        connect();
        await(() -> cnlHash.equals(storage.getString(cnl.getHashKey(), "")));
        assertTrue(new File(cnl.getPath()).exists());
        // bpl was not offered, so nothing was stored under its hash key.
        assertEquals("", storage.getString(bpl.getHashKey(), ""));

        LocalCnlRepository local = new LocalCnlRepository(gson, storage);
        assertEquals("office", local.loadCnl(CARRIER_ID).get(0).name);
        // Two copies of the same repository give two entries in total.
        assertEquals(2, new CompositeConfigRepository(Arrays.asList(local, local)).loadCnl(CARRIER_ID).size());

        // unchanged cnl with its file present is not downloaded again; the newly offered bpl is
        Files.write(new File(cnl.getPath()).toPath(), "kept".getBytes());
        store.putConfig(CARRIER_ID, new CallbackData("{\"files\":{\"cnl\":\"" + cnlHash + "\",\"bpl\":\"" + bplHash + "\"}}", 200));
        connect();
        await(() -> bplHash.equals(storage.getString(bpl.getHashKey(), "")));
        // The cnl file kept the marker, so it was not fetched again.
        assertEquals("kept", new String(Files.readAllBytes(new File(cnl.getPath()).toPath())));
    }
}
