/*
 * Tests the URL providers that turn a carrier's analytics config into a report URL. Both providers
 * share one Scheduler, one StorageHolder and a ClientStore whose single client has carrier id "c",
 * so the config stored under "c" is the one they read. The scheduler is also the event bus:
 * posting a connection state to it changes what the remote provider returns.
 */
package app.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import app.api.model.CallbackData;
import app.config.ClientStore;
import app.config.ParcelableConnectionState;
import app.config.RemoteConnection;
import app.config.Scheduler;
import app.config.Storage;
import app.config.StorageHolder;
import app.config.ConfigIds;
import app.context.ContextHolder;
import app.vpn.data.VpnState;
import bolts.Task;

import com.anchorfree.partner.api.ClientInfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UrlProvidersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Gson gson = new Gson();
    private final Scheduler scheduler = new Scheduler();
    private final StorageHolder holder = new StorageHolder(Storage.create(context));
    private final ClientStore clients = () -> Task.forResult(Collections.singletonList(ClientInfo.newBuilder().carrierId("c").build()));

    @Test
    public void backupDomainsCountOnlyWhileNotConnected() {
        RemoteConnection configs = new RemoteConnection(holder.storage);
        configs.putConfig("c", new CallbackData("{\"application\":{\"analytics\":{\"country\":\"nl\",\"report_name\":\"ucr\","
                + "\"domains\":{\"primary\":[],\"backup\":[\"http://127.0.0.1:1\"]}}}}", 200));
        RemoteConfigUrlProvider provider = new RemoteConfigUrlProvider(gson, clients, holder, configs, scheduler);

        assertEquals("http://127.0.0.1:1/ucr", provider.provideUrl());
        // Once CONNECTED is posted, backup domains no longer count, and with no primary domain the
        // provider returns null.
        scheduler.post(new ParcelableConnectionState(VpnState.CONNECTED));
        assertNull(provider.provideUrl());
    }

    @Test
    public void theEmbeddedProviderGivesTheReportUrlOnItsDomain() {
        assertEquals("https://backend.northghost.com/ucr", new EmbeddedConfigUrlProvider(gson, clients, holder, scheduler, new ContextHolder(context),
                ConfigIds.vpn_report_config).provideUrl());
    }
}
