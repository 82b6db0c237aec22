/*
 * Tests how VpnConfigReceiver hands config changes to a VpnConfigListener. The listener records
 * each callback as a string in calls, so each test asserts on the exact sequence and order of
 * callbacks. Configs are built from JSON with Gson; every config has the same network settings, an
 * optional probe factory and a given session part.
 */
package app.vpn.config.events;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.config.Storage;
import app.vpn.NetworkSettings;
import app.vpn.config.service.ServiceSelector;
import app.vpn.network.probe.NetworkProbeFactory;
import app.vpn.session.SessionConfig;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VpnConfigReceiverTest {
    private final List<String> calls = new ArrayList<>();
    private final VpnConfigListener listener = new VpnConfigListener() {
        @Override
        public void onNetworkChanged(NetworkSettings networkSettings, NetworkProbeFactory networkProbeFactory) {
            calls.add("network " + networkProbeFactory.getClass().getSimpleName());
        }

        @Override
        public void onServiceChanged(ServiceSelector serviceSelector) {
            calls.add("service");
        }

        @Override
        public void onSessionConfigChanged(SessionConfig sessionConfig) {
            calls.add("session " + sessionConfig.transport);
        }
    };

    /**
     * When probeFactory is null, the probe_factory key is left out entirely. session is raw JSON
     * spliced in as session_config.
     */
    private static VpnConfig config(String probeFactory, String session) {
        return new Gson().fromJson("{\"network_settings\":{\"class\":\"app.vpn.NetworkSettings\"},"
                + (probeFactory == null ? "" : "\"probe_factory\":{\"class\":\"" + probeFactory + "\"},")
                + "\"session_config\":" + session + "}", VpnConfig.class);
    }

    @Test
    public void aChangedNetworkPartAloneReachesOnlyOnNetworkChanged() throws ConfigException {
        VpnConfig previous = config(null, "{\"transport\":\"hydra\"}");
        VpnConfig next = config("com.anchorfree.vpnsdk.network.probe.DefaultNetworkProbeFactory", "{\"transport\":\"hydra\"}");

        // Only the probe factory differs between previous and next, so only onNetworkChanged
        // fires, reporting the factory's simple class name.
        VpnConfigReceiver.applyConfigChanges(listener, next, previous);

        assertEquals(List.of("network DefaultNetworkProbeFactory"), calls);
    }

    @Test
    public void anInvalidSessionPartResetsToTheDefaultAndReloads() {
        Context context = RuntimeEnvironment.getApplication();
        Storage storage = Storage.create(context);
        // Stores a config whose session part is an empty JSON object.
        storage.putString("vpn:config", new Gson().toJson(config(null, "{}")));

        new VpnConfigReceiver(context).loadConfig(listener, false);

        // The empty session part is rejected, so the receiver falls back to a default that reports
        // all three parts in order: DefaultNetworkProbeFactory, the service, then transport hydra.
        // The stored entry is also emptied.
        assertEquals(List.of("network DefaultNetworkProbeFactory", "service", "session hydra"), calls);
        assertEquals("", storage.getString("vpn:config", ""));
    }
}
