package app.vpn.config.events;

/**
 * A VPN config part that can't be used: a component that can't be created, or a session config
 * that fails validation.
 */
public class ConfigException extends Exception {

    public ConfigException(String message) {
        super(message);
    }

    public ConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
