/*
 * Empty type that VpnSdk.init binds in the service locator.
 */
package app.config;

public class RemoteFileServiceConnection {
}
