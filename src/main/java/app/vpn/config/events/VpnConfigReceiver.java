/*
 * Turns VPN configuration snapshots into listener callbacks, sending only the parts that differ
 * from the last snapshot applied. A snapshot arrives either from a broadcast handled in onReceive
 * or from loadConfig, which asks a content provider for it. Both paths go through
 * applyConfigSafely, which diffs against lastConfig and records the new snapshot only when
 * applying succeeds. If applying fails, the provider is told to reset to its default config, and
 * that default is loaded in a mode that throws on failure.
 */
package app.vpn.config.events;

import common.compat.util.ObjectUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.vpn.NetworkSettings;
import app.vpn.config.service.ServiceSelector;
import app.vpn.internal.DefaultServiceSelector;
import app.vpn.network.probe.NetworkProbeFactory;
import app.vpn.session.SessionConfig;

import com.anchorfree.vpnsdk.network.probe.DefaultNetworkProbeFactory;
import com.anchorfree.vpnsdk.vpnservice.config.VpnConfigProvider;

public class VpnConfigReceiver extends BroadcastReceiver {

    /**
     * The package name prefix gives each app embedding this code its own action string.
     */
    public static String getConfigChangedAction(@NonNull Context context) {
        return String.format("%s.%s", context.getPackageName(), "com.anchorfree.vpnsdk.action.VPN_CONFIG_CHANGED");
    }

    @Nullable
    public VpnConfigListener listener;
    @NonNull
    public final Context context;
    @Nullable
    public VpnConfig lastConfig;

    public VpnConfigReceiver(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        VpnConfig config = intent.getParcelableExtra("vpn_config");
        // The field is read once so a concurrent reassignment cannot turn it null between the
        // check and the call.
        VpnConfigListener listener = this.listener;
        if (listener != null) {
            applyConfigSafely(listener, config, false);
        }
    }

    public final void loadConfig(@NonNull VpnConfigListener listener, boolean throwConfigException) {
        Uri providerUri = VpnConfigProvider.getProviderUri(context);
        Bundle result = context.getContentResolver().call(providerUri, "get_vpn_config", null, null);
        ObjectUtils.checkNotNull(result, null);
        // The returned Bundle has to unmarshal the VpnConfig parcelable with this app's classes,
        // so the class loader is set before reading it.
        result.setClassLoader(VpnConfigReceiver.class.getClassLoader());
        applyConfigSafely(listener, result.getParcelable("vpn_config"), throwConfigException);
    }

    public final void applyConfigSafely(@NonNull VpnConfigListener listener, @NonNull VpnConfig vpnConfig, boolean throwConfigException) {
        try {
            VpnConfigReceiver.applyConfigChanges(listener, vpnConfig, lastConfig);
            // Updated only after success, so after a failure the next diff is still against the
            // last config that worked.
            lastConfig = vpnConfig;
        } catch (ConfigException e) {
            // rethrow, or reset broken config to default and reload it
            if (throwConfigException) {
                throw new RuntimeException(e);
            } else {
                Uri providerUri = VpnConfigProvider.getProviderUri(context);
                context.getContentResolver().call(providerUri, "reset_to_default_vpn_config", null, null);
                // Reloads with throwing enabled, so a default config that also fails raises an
                // exception instead of triggering another reset and reload.
                loadConfig(listener, true);
            }
        }
    }

    public static void applyConfigChanges(@NonNull VpnConfigListener vpnConfigMergeListener,
                                          @NonNull VpnConfig vpnConfig,
                                          @Nullable VpnConfig prevConfig) throws ConfigException {
        ServiceSelector serviceSelector = null;
        NetworkSettings vpnNetworkConfig = null;
        NetworkProbeFactory networkProbeFactory = null;
        SessionConfig sessionConfig = null;

        // Network settings and probe factory are resolved together, so a change to either one
        // re-sends both.
        if (prevConfig == null ||
                !ObjectUtils.areEqual(prevConfig.getNetworkSettingsRef(), vpnConfig.getNetworkSettingsRef()) ||
                !ObjectUtils.areEqual(prevConfig.getProbeFactoryRef(), vpnConfig.getProbeFactoryRef())) {

            vpnNetworkConfig = ComponentResolver.INSTANCE.resolve(vpnConfig.getNetworkSettingsRef());
            ComponentRef probeFactory = vpnConfig.getProbeFactoryRef();
            if (probeFactory != null) {
                networkProbeFactory = ComponentResolver.INSTANCE.resolve(probeFactory);
            } else {
                // With no probe factory reference, a default factory is created.
                networkProbeFactory = new DefaultNetworkProbeFactory();
            }
        }
        // Example: if only the selector reference differs from prevConfig, only this block runs
        // and only onServiceChanged is called.
        if (prevConfig == null || !ObjectUtils.areEqual(prevConfig.getServiceSelectorRef(), vpnConfig.getServiceSelectorRef())) {
            ComponentRef signature = vpnConfig.getServiceSelectorRef();
            if (signature == null) {
                // no selector configured: use the default one
                serviceSelector = DefaultServiceSelector::select;
            } else {
                serviceSelector = ComponentResolver.INSTANCE.resolve(signature);
            }
        }
        if (prevConfig == null
                || !ObjectUtils.areEqual(prevConfig.getSessionConfig(), vpnConfig.getSessionConfig())) {

            sessionConfig = vpnConfig.getSessionConfig();
            // Validation runs before any callback, so a session config that fails here stops the
            // whole apply and no part is sent.
            sessionConfig.validate();
        }

        // Callbacks come only after every needed part has been resolved, so a failure in any step
        // leaves the listener untouched.
        if (vpnNetworkConfig != null && networkProbeFactory != null) {
            vpnConfigMergeListener.onNetworkChanged(vpnNetworkConfig, networkProbeFactory);
        }
        if (serviceSelector != null) {
            vpnConfigMergeListener.onServiceChanged(serviceSelector);
        }
        if (sessionConfig != null) {
            vpnConfigMergeListener.onSessionConfigChanged(sessionConfig);
        }
    }
}
