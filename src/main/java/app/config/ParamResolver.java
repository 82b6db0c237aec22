/*
 * Resolves a keyed string from a ConfigSource, falling back to a default.
 */
package app.config;

import app.api.config.ConfigSource;

public interface ParamResolver {
    String resolve(ConfigSource configRepository, String key, String defaultValue);
}
