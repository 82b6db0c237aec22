/*
 * Gson model of the countries answer; countries stays null when the field is missing.
 */
package app.api.response;

import app.api.model.Country;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountriesResponse {

    @SerializedName("countries")
    public List<Country> countries;

    public List<Country> getCountries() {
        return countries;
    }
}
