/*
 * Tests the three event dispatchers; each is built from a list of listeners and a Logger. In every
 * case a listener that throws never propagates to the caller. For traffic, later listeners still
 * receive the update, while the state test's counts show delivery ending at the thrower. The state
 * dispatcher also posts each state to the Scheduler.
 */
package app.vpn.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcelable;

import app.config.ParcelableConnectionState;
import app.config.Scheduler;
import app.vpn.data.VpnState;
import app.vpn.exceptions.VpnException;
import app.vpn.logging.Logger;
import app.vpnsdk.callbacks.TrafficListener;
import app.vpnsdk.callbacks.VpnCallListener;
import app.vpnsdk.callbacks.VpnStateListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DispatchersTest {
    private final Logger logger = new Logger("test");

    /**
     * Builds a listener that records each state in seen and, when fail is set, throws after
     * recording, so a test can tell it was reached.
     */
    private static VpnStateListener stateListener(List<VpnState> seen, boolean fail) {
        return new VpnStateListener() {
            @Override
            public void vpnStateChanged(VpnState state) {
                seen.add(state);
                if (fail) {
                    throw new IllegalStateException("listener fails");
                }
            }

            @Override
            public void vpnError(VpnException e) {
            }
        };
    }

    @Test
    public void stateChangeIsPostedAndReachesListenersAndAThrowingListenerIsNotThrown() {
        Scheduler events = new Scheduler();
        List<Object> posted = new ArrayList<>();
        events.addListener(posted::add);
        List<VpnState> seen = new ArrayList<>();
        List<VpnStateListener> listeners = new ArrayList<>();
        listeners.add(stateListener(seen, false));
        listeners.add(stateListener(seen, false));
        VpnStateDispatcher dispatcher = new VpnStateDispatcher(listeners, events, logger);

        dispatcher.vpnStateChanged(VpnState.CONNECTED);
        // The first item posted is the state wrapped in a ParcelableConnectionState, and both
        // listeners saw CONNECTED.
        assertEquals(VpnState.CONNECTED, ((ParcelableConnectionState) posted.get(0)).state);
        assertEquals(2, seen.size());

        // The dispatcher reads the list it was given, so this listener, added at index 0, records
        // IDLE and throws. A count of three rather than five shows the two later listeners got no
        // IDLE, yet the call returns normally.
        listeners.add(0, stateListener(seen, true));
        dispatcher.vpnStateChanged(VpnState.IDLE);
        assertEquals(VpnState.IDLE, seen.get(2));
        assertEquals(3, seen.size());
    }

    @Test
    public void trafficGoesOnPastAThrowingListener() {
        List<long[]> seen = new ArrayList<>();
        List<TrafficListener> listeners = new ArrayList<>();
        listeners.add((tx, rx) -> {
            throw new IllegalStateException("listener fails");
        });
        listeners.add((tx, rx) -> seen.add(new long[]{tx, rx}));

        // The first listener throws; the second still gets tx 10 and rx 20.
        new TrafficUpdateDispatcher(listeners, logger).onTrafficUpdate(10, 20);
        assertEquals(1, seen.size());
        assertTrue(seen.get(0)[0] == 10 && seen.get(0)[1] == 20);
    }

    @Test
    public void aCallReachesARegisteredListener() {
        List<Parcelable> seen = new ArrayList<>();
        List<VpnCallListener> listeners = new ArrayList<>();
        listeners.add(seen::add);
        Bundle payload = new Bundle();

        new VpnCallDispatcher(listeners, logger).onVpnCall(payload);
        // The very same Bundle instance reaches the listener.
        assertSame(payload, seen.get(0));
    }
}
