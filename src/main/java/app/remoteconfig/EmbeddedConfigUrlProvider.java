/*
 * Produces an analytics URL from a configuration bundled as a raw resource. It reads the resource
 * into a string and parses it with Gson into an analytics config. When that config is complete, it
 * picks domain names according to whether the VPN is connected and passes them to the inherited
 * selectUrl. Any failure is logged and yields null.
 */
package app.remoteconfig;

import android.content.res.Resources;
import android.text.TextUtils;

import app.config.ClientStore;
import app.config.Scheduler;
import app.config.SdkConfig;
import app.config.StorageHolder;
import app.context.ContextHolder;
import app.vpn.data.VpnState;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class EmbeddedConfigUrlProvider extends BaseUrlProvider {
    public final ContextHolder appHolder;
    public final int configResId;

    public EmbeddedConfigUrlProvider(Gson gson,
                                     ClientStore clientStore,
                                     StorageHolder configHolder,
                                     Scheduler scheduler,
                                     ContextHolder appHolder,
                                     int configResId) {
        super(gson, clientStore, configHolder, scheduler);

        this.appHolder = appHolder;
        this.configResId = configResId;
    }

    @Override
    public String provideUrl() {
        // The state is copied to a local, so the domain choice and the debug log see the same
        // value.
        VpnState state = this.vpnState;

        try {
            // read the embedded config from raw resources; no resource id means an empty config
            Resources resources = appHolder.context.getResources();
            String json;
            if (configResId != 0) {
                InputStream stream = resources.openRawResource(configResId);
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                StringBuilder builder = new StringBuilder();
                String line;
                // Lines are joined without separators, so line breaks are dropped; JSON parsing
                // tolerates that between tokens.
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                // Closing is attempted only after a full read; a close failure is ignored because
                // the text is already collected.
                try {
                    stream.close();
                } catch (Exception ignored) {
                }
                json = builder.toString();
            } else {
                json = "";
            }

            // For the empty-string case Gson returns null, so isComplete throws and the catch
            // below turns that into a null result.
            final SdkConfig.AnalyticsConfig config = jsonMapper.fromJson(json, SdkConfig.AnalyticsConfig.class);
            if (config.isComplete()) {

                // The argument is true for every state other than CONNECTED, so the domain list
                // differs between connected and other states.
                final List<String> domains = config.getDomainNames(state != VpnState.CONNECTED);

                LOGGER.debug("Got domains from embedded config: %s", TextUtils.join(", ", domains));

                final String url = selectUrl(config, domains);
                LOGGER.debug("Return url from embedded config: %s state: %s", url, state);
                return url;
            }
        } catch (Throwable ex) {
            LOGGER.error(ex);
        }

        // Reached when the config is incomplete or any step threw.
        return null;
    }
}
