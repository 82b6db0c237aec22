/*
 * Robolectric tests of how a start ends. Before each test an anonymous login is awaited and a
 * VpnStateListener records every state; start() launches a session with reason m_ui and the given
 * virtual location and returns its first outcome, "complete" or the VpnException. Location "zz"
 * makes the credentials request fail, so the kind of error that comes back shows which step
 * stopped the start.
 */
package app.config;

import static com.norvitix.proxymaster.bestvpn.shaheentech.TestApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.api.BackendTest.Result;
import app.api.auth.AuthMethod;
import app.errors.RequestException;
import app.vpn.callback.CompletableCallback;
import app.vpn.data.VpnState;
import app.vpn.exceptions.VpnException;
import app.vpn.network.probe.NetworkProbe;
import app.vpn.service.captive.CaptivePortalException;
import app.vpnsdk.callbacks.VpnStateListener;

import com.anchorfree.sdk.SessionConfig;
import com.norvitix.proxymaster.bestvpn.shaheentech.TestApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VpnSessionTest {
    private final VpnSdkImpl sdk = (VpnSdkImpl) VpnSdk.getInstance();
    private final List<VpnState> states = new ArrayList<>();
    /**
     * Outcomes in arrival order: the string "complete" or a VpnException.
     */
    private final List<Object> ends = new ArrayList<>();

    @Before
    public void logIn() {
        Result<Object> login = new Result<>();
        sdk.backend.login(new AuthMethod("anonymous"), (Result) login);
        login.await();
        VpnSdk.addVpnStateListener(new VpnStateListener() {
            @Override
            public void vpnStateChanged(VpnState state) {
                states.add(state);
            }

            @Override
            public void vpnError(VpnException e) {
            }
        });
    }

    private Object start(String location) {
        SessionConfig.Builder session = new SessionConfig.Builder();
        session.reason = "m_ui";
        session.virtualLocation = location;
        sdk.vpn.start(session.build(), new CompletableCallback() {
            @Override
            public void complete() {
                ends.add("complete");
            }

            @Override
            public void error(VpnException e) {
                ends.add(e);
            }
        });
        await(() -> !ends.isEmpty());
        // Removing the outcome lets a later start wait for its own.
        return ends.remove(0);
    }

    @Test
    public void aFailingCaptivePortalProbeEndsTheStartBeforeTheCredentialsRequest() {
        // the backend answers this path with 401 and a body, as a captive portal answers with its page
        NetworkProbe.probeUrl = TestApplication.server.url() + "/user/countries";
        // a credentials request for a location the backend lacks would end in its RequestException
        assertTrue(start("zz") instanceof CaptivePortalException);
        // A start stopped by the probe never reports CONNECTED.
        assertFalse(states.contains(VpnState.CONNECTED));
    }

    @Test
    public void aLocationTheBackendLacksReportsTheError() {
        RequestException error = (RequestException) start("zz");
        // The RequestException carries the backend's result code, SERVER_UNAVAILABLE for the
        // unknown location.
        assertEquals("SERVER_UNAVAILABLE", error.result);
        assertFalse(states.contains(VpnState.CONNECTED));
    }
}
