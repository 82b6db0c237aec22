/*
 * Launch-options type with no fields, which VpnController.startVpn takes as an argument.
 */
package app.vpn.data.session;

public class LaunchOptions {
}
