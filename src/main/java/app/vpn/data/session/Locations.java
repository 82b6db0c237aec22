/*
 * Holds the country of the current servers; current may be null.
 */
package app.vpn.data.session;

import app.vpnsdk.data.CountryInfo;

public class Locations {
    public final CountryInfo current;

    public Locations(CountryInfo current) {
        this.current = current;
    }
}
