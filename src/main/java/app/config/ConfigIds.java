/*
 * Holds fixed integer identifiers, one per named configuration entry, as compile-time constants.
 */
package app.config;

public final class ConfigIds {

    public static final int anchorfree_ucr_settings = 2131558400;
    public static final int example_vpn_config  = 2131558403;
    public static final int vpn_report_config  = 2131558410;
}
