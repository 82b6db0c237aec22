package com.norvitix.proxymaster.bestvpn.shaheentech;

import android.content.Intent;

import app.api.model.Country;

/**
 * Favourite picker: the region list of Main4Activity, returning the chosen country code as the
 * "fav_result" extra.
 */
public class SelectFavActivity extends Main4Activity {

    @Override
    public void onRegionSelected(Country selectedRegion) {
        // Keeps the code in the inherited field before returning it.
        this.selectedRegion = selectedRegion.getCountry();
        Intent returnIntent = new Intent();
        returnIntent.putExtra("fav_result", this.selectedRegion);
        setResult(RESULT_OK, returnIntent);
        // Finishing ends the picker, so the caller receives RESULT_OK with the code.
        finish();
    }
}
