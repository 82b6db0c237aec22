package app.config;

/**
 * A part that the SDK sets up when it starts.
 */
public interface Initializer {
}
