package app.api.config;

/**
 * A source of config values, as ParamResolver reads them.
 */
public interface ConfigSource {
}
