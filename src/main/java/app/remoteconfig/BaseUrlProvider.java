package app.remoteconfig;

import app.config.ClientStore;
import app.config.ParcelableConnectionState;
import app.config.Scheduler;
import app.config.SdkConfig;
import app.config.StorageHolder;
import app.vpn.data.VpnState;
import app.vpn.logging.Logger;
import com.google.gson.Gson;

import java.util.List;

/**
 * Gives the URL that reports are sent to; keeps the VPN state from the scheduler's events, since
 * the backup domains count only while the VPN is not connected.
 */
public abstract class BaseUrlProvider {
    public static final Logger LOGGER = new Logger("UrlProvider");

    public final Gson jsonMapper;
    public final ClientStore clientStore;
    /**
     * Volatile: the scheduler's listener writes it and provideUrl may read it on another thread.
     */
    public volatile VpnState vpnState = VpnState.IDLE;

    public BaseUrlProvider(Gson jsonMapper, ClientStore clientStore, StorageHolder configHolder, Scheduler scheduler) {
        this.jsonMapper = jsonMapper;
        this.clientStore = clientStore;
        // Only connection-state events change vpnState; other event types are ignored.
        scheduler.addListener(e -> {
            if (e instanceof ParcelableConnectionState) {
                vpnState = ((ParcelableConnectionState) e).state;
            }
        });
    }

    /**
     * The report's URL on the first domain (a base URL); null without domains.
     */
    public String selectUrl(SdkConfig.AnalyticsConfig config, List<String> domains) {
        // Only the first domain is used. For example, domains ["d1", "d2"] with report name "r"
        // give "d1/r".
        return domains.isEmpty() ? null : domains.get(0) + "/" + config.getReportName();
    }

    public abstract String provideUrl();
}
