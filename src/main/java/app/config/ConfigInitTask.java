package app.config;

import c.b.d.h;
import c.b.d.j;

public final class ConfigInitTask implements h<Void, ConfigBuilder.Builder> {
    private final ConfigBuilder.Builder source;

    public ConfigInitTask(ConfigBuilder.Builder source) {
        this.source = source;
    }

    @Override
    public final ConfigBuilder.Builder a(j<Void> task) {
        ConfigBuilder.Builder builder = source;
        SdkClient.applySessionConfig(builder, task);
        return builder;
    }
}
