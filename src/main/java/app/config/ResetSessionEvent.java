package app.config;

/**
 * Posted when a session has ended and its start arguments are dropped.
 */
public class ResetSessionEvent {
}
