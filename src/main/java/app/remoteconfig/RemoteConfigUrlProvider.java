/*
 * Looks up an analytics URL from remote configuration. For each client the store returns, a
 * repository fetches the config for that client's carrier id on the background executor, and the
 * caller blocks up to ten seconds for all fetches. Each response body is parsed with Gson into
 * SdkConfig. The first response with a complete analytics section whose inherited selectUrl result
 * is non-empty wins; otherwise the result is null.
 */
package app.remoteconfig;

import android.text.TextUtils;

import app.api.model.CallbackData;
import app.config.ClientStore;
import app.config.ConfigStore;
import app.config.Scheduler;
import app.config.SdkConfig;
import app.config.StorageHolder;
import bolts.Task;
import app.vpn.data.VpnState;
import com.google.gson.Gson;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.RemoteConfigRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RemoteConfigUrlProvider extends BaseUrlProvider {
    public final ConfigStore sdkConfig;

    public RemoteConfigUrlProvider(Gson gson,
                                   ClientStore clientStore,
                                   StorageHolder configHolder,
                                   ConfigStore sdkConfig,
                                   Scheduler scheduler) {
        super(gson, clientStore, configHolder, scheduler);

        this.sdkConfig = sdkConfig;
    }

    @Override
    public String provideUrl() {
        VpnState state = this.vpnState;

        final Task<List<CallbackData>> job = clientStore.getClients()
                .continueWith(task -> {
                    List<CallbackData> result = new ArrayList<>();

                    final List<ClientInfo> clients = task.getResult();
                    // A null client list leaves the result empty, so the method later returns null
                    // without parsing anything.
                    if (clients != null) {
                        for (ClientInfo info : clients) {
                            // One repository per client, keyed by its carrier id; fetches run one
                            // after another, and null responses are skipped.
                            final RemoteConfigRepository repository = new RemoteConfigRepository(jsonMapper, sdkConfig, info.getCarrierId());
                            final CallbackData configResponse = repository.fetchConfig();
                            if (configResponse != null) {
                                result.add(configResponse);
                            }
                        }
                    }

                    return result;
                }, Task.BACKGROUND_EXECUTOR, null);

        try {
            // This blocks the calling thread. An interruption is logged and execution goes on to
            // read whatever result exists.
            job.waitForCompletion(10L, TimeUnit.SECONDS);
        } catch (Throwable ex) {
            LOGGER.error(ex);
        }

        // If the ten seconds run out, the job is still running and getResult gives null, so the
        // method returns null.
        final List<CallbackData> result = job.getResult();
        if (result == null) {
            return null;
        }

        // Responses are tried in client order; a parse error or a missing application or analytics
        // section skips only that response.
        for (CallbackData response : result) {
            try {
                final SdkConfig config = jsonMapper.fromJson(response.body, SdkConfig.class);
                final SdkConfig.ApplicationConfig applicationConfig = config.getApplication();
                if (applicationConfig == null) {
                    continue;
                }

                final SdkConfig.AnalyticsConfig analytics = applicationConfig.getAnalytics();
                if (analytics == null || !analytics.isComplete()) {
                    continue;
                }

                // As in the embedded provider, the argument is true unless the VPN is CONNECTED.
                final List<String> domains = analytics.getDomainNames(state != VpnState.CONNECTED);

                LOGGER.debug("Got domains from remote config: %s", TextUtils.join(", ", domains));

                final String url = selectUrl(analytics, domains);
                LOGGER.debug("Return url from remote config: %s state: %s", url, state);

                // An empty URL moves on to the next response instead of ending the search.
                if (!TextUtils.isEmpty(url)) {
                    return url;
                }
            } catch (Throwable ex) {
                LOGGER.error(ex);
            }
        }

        return null;
    }
}
