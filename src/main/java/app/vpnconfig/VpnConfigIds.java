/*
 * Public int constants that give names to identifiers for VPN configuration entries.
 */
package app.vpnconfig;

public final class VpnConfigIds {
    public static final int anchorfree_ucr_settings = 2131558400;
    public static final int core_vpn_config = 2131558401;
    public static final int empty_vpn_config;
    public static final int example_vpn_config = 2131558403;
    public static final int hydra = 2131558404;
    public static final int hydra2 = 2131558405;
    public static final int hydra_categorization = 2131558406;
    public static final int hydra_torrent_ports = 2131558407;
    public static final int vpn_report_config = 2131558410;

    static {
        // Because it is assigned in a static block, empty_vpn_config is not a compile-time
        // constant, so callers read it at runtime instead of inlining the value.
        empty_vpn_config = 2131558402;
    }
}
