/*
 * Immutable wrapper around a single country string, fixed at construction.
 */
package app.vpnsdk.data;

public class CountryInfo {
    public final String country;

    public CountryInfo(String country) {
        this.country = country;
    }
}
