/*
 * End-to-end test of the report path. It logs in anonymously, waits for the carrier's config, then
 * calls startTunnel through the AIDL proxy and checks the report the backend server received. The
 * checked fields come from the bundle passed in, from the call arguments and from values added on
 * the way, including a Basic authorization value built from carrier id and access token.
 */
package app.ucr;

import static com.norvitix.proxymaster.bestvpn.shaheentech.TestApplication.CARRIER_ID;
import static com.norvitix.proxymaster.bestvpn.shaheentech.TestApplication.await;
import static com.norvitix.proxymaster.bestvpn.shaheentech.TestApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Base64;

import app.api.BackendTest;
import app.api.auth.AuthMethod;
import app.api.response.User;
import app.config.ConfigStore;
import app.config.VpnSdk;
import app.config.VpnSdkImpl;
import app.di.ServiceLocator;
import app.ucr.aidl.UcrService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UcrServiceImplTest {

    @Test
    public void aTunnelStartThroughTheProxyReachesTheServerWithTheEnrichersKeys() {
        BackendTest.Result<User> login = new BackendTest.Result<>();
        ((VpnSdkImpl) VpnSdk.getInstance()).backend.login(new AuthMethod("anonymous"), login);
        User user = (User) login.await();
        ConfigStore configs = ServiceLocator.getInstance().get(ConfigStore.class);
        // The call waits until the config store holds this carrier's config before starting a
        // tunnel.
        await(() -> configs.getConfig(CARRIER_ID) != null);

        Bundle params = new Bundle();
        params.putString("partner_carrier", CARRIER_ID);
        params.putString("sdk_version", "own");
        // Wrapping the bound object's binder in Stub.Proxy sends the call through Binder
        // marshalling, as a remote client would, rather than straight to the implementation.
        UcrService service = new UcrService.Stub.Proxy(ServiceLocator.getInstance().get(UcrService.class).asBinder());
        service.startTunnel("hydra", params, "nl1.vpn.test", "m_ui", 0);

        // Reports arrive asynchronously. The sdk_version "own" set above picks this test's report
        // out of any others the server holds.
        await(() -> server.reports.stream().anyMatch(r -> "own".equals(r.get("sdk_version"))));
        Map<String, Object> report = server.reports.stream().filter(r -> "own".equals(r.get("sdk_version"))).findFirst().get();
        assertEquals(CARRIER_ID, report.get("partner_carrier"));
        assertEquals("hydra", report.get("service"));
        assertEquals("nl1.vpn.test", report.get("host"));
        assertEquals("m_ui", report.get("tag"));
        assertEquals("2986", report.get("sdk_version_code"));
        assertTrue(report.containsKey("af_hash"));
        String authorization = (String) report.get("authorization");
        // The header carries "Basic " followed by Base64 of carrier id, a colon and the access
        // token from login.
        assertEquals(CARRIER_ID + ":" + user.accessToken,
                new String(Base64.decode(authorization.substring("Basic ".length()), Base64.NO_WRAP)));
    }
}
