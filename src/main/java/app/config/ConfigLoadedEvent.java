package app.config;

/**
 * Posted once a carrier's remote config has been loaded and saved.
 */
public class ConfigLoadedEvent {
}
