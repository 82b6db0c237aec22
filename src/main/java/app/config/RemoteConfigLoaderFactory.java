/*
 * A ServiceLocator factory that builds a RemoteConfigLoader from a Bundle. It reads the client
 * info from JSON, looks up carrier settings for that client, and binds a repository over the
 * shared ConfigStore to the client's carrier. It then creates the loader with the storage and
 * scheduler.
 */
package app.config;

import android.os.Bundle;

import app.di.ServiceLocator;
import app.vpn.CarrierSettingsProvider;
import com.google.gson.Gson;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;

public class RemoteConfigLoaderFactory implements ServiceLocator.Factory<RemoteConfigLoader> {

    public final Gson gson;
    public final CarrierSettingsProvider carrierProvider;
    public final Storage storage;
    public final Scheduler scheduler;

    public RemoteConfigLoaderFactory(Gson gson, CarrierSettingsProvider carrierProvider, Storage storage, Scheduler scheduler) {
        this.gson = gson;
        this.carrierProvider = carrierProvider;
        this.storage = storage;
        this.scheduler = scheduler;
    }

    @Override
    public RemoteConfigLoader create(Bundle args) {

        // Without arguments there is no client to configure, so the factory returns null instead
        // of a loader.
        if (args == null) {
            return null;
        }

        // The client's JSON is expected under the "client" key.
        ClientInfo clientInfo = gson.fromJson(args.getString("client"), ClientInfo.class);
        CarrierSettings carrierSettings = carrierProvider.get(clientInfo);

        ConfigStore configStore = ServiceLocator.getInstance()
                .get(ConfigStore.class);

        RemoteConfigRepository repository = new RemoteConfigRepository(
                gson,
                configStore,
                clientInfo.getCarrierId()
        );

        return new RemoteConfigLoader(storage, carrierSettings, clientInfo.getCarrierId(), repository, scheduler);
    }


}
