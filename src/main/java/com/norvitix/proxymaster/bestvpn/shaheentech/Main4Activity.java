/*
 * Region picker: it shows a spinner while the backend's country list loads, fills the list adapter
 * with the result and returns the chosen country to the caller. The adapter is given this
 * activity, which receives onRegionSelected. That method puts the country string under the
 * "result" extra, sets RESULT_OK and finishes. A banner ad is built after layout so that its width
 * can follow the container; bannerAd gets b() on pause and a() on destroy.
 */
package com.norvitix.proxymaster.bestvpn.shaheentech;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.config.VpnSdk;
import app.config.VpnSdkImpl;
import app.api.model.Country;
import app.api.response.CountriesResponse;
import app.vpn.callback.Callback;
import app.vpn.exceptions.VpnException;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.norvitix.proxymaster.bestvpn.shaheentech.adapter.RegionListAdapter;

import java.util.List;

public class Main4Activity extends AppCompatActivity implements RegionListAdapter.OnRegionSelectedListener {

    public RecyclerView regionsRecyclerView;
    public RegionListAdapter regionAdapter;
    public ProgressBar regionsProgressBar;
    /**
     * Empty until a region is picked; it then holds the same country string that is sent back to
     * the caller.
     */
    public String selectedRegion = "";

    public FrameLayout adContainer;
    public AdView bannerAd;

    /**
     * Static helper that the success callback uses to swap the spinner for the list.
     */
    public static void showRegionList(Main4Activity mainActivity) {
        mainActivity.regionsProgressBar.setVisibility(View.GONE);
        mainActivity.regionsRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);
        // Binding must come before the recycler view is touched, because it is what sets
        // regionsRecyclerView and regionsProgressBar.
        ButterKnife.bind(this);

        // Tells RecyclerView that adapter changes don't alter its own size, so it can skip some
        // relayouts.
        regionsRecyclerView.setHasFixedSize(true);
        regionsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        regionAdapter = new RegionListAdapter(this);

        regionsRecyclerView.setAdapter(regionAdapter);
        // The request starts before the adapter has any data; the spinner stays up until one of
        // the callbacks arrives.
        loadRegions();
        adContainer = findViewById(R.id.ad_view_container);
        // Posting delays the banner until the container has been laid out, so getWidth returns its
        // real width rather than 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });
    }

    public final void loadBannerAd() {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner));

        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The ad size is in density-independent pixels. For example, a container 1080 px wide at
        // density 3.0 gives 360; the cast drops any fraction, so 1081 px also gives 360.
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.a(this, adWidth);
        bannerAd.setAdSize(adSize);

        // Load the adView.
        AdRequest adRequest = new AdRequest.Builder().build();

        bannerAd.loadAd(adRequest);
    }

    public final void loadRegions() {
        regionsProgressBar.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the list's space in the layout while the spinner shows.
        regionsRecyclerView.setVisibility(View.INVISIBLE);

        VpnSdkImpl sdk = (VpnSdkImpl) VpnSdk.getInstance();
        sdk.backend.countries(new Callback<CountriesResponse>() {
            @Override
            public void failure(VpnException vpnException) {
                // On failure a message shows and the list is shown as it is, with no regions.
                Toast.makeText(Main4Activity.this, "Couldn't Connect to Server, Try Again", Toast.LENGTH_SHORT).show();
                regionsProgressBar.setVisibility(View.GONE);
                regionsRecyclerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void success(CountriesResponse response) {
                showRegionList(Main4Activity.this);
                List<Country> countries = response.getCountries();
                regionAdapter.setRegions(countries);
            }
        });
    }

    @Override
    public void onRegionSelected(Country selectedRegion) {
        // The caller reads this string back from the "result" extra of the returned intent.
        this.selectedRegion = selectedRegion.getCountry();
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", this.selectedRegion);
        // setResult must come before finish so that the caller receives RESULT_OK together with
        // the intent.
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // bannerAd is still null if the activity ends before the posted loadBannerAd has run.
        if (bannerAd != null) {
            bannerAd.a();
        }
        super.onDestroy();
    }

    /** Called when the activity is paused. */
    @Override
    public void onPause() {
        // Null for the same reason as in onDestroy: the banner is created only by the posted
        // runnable.
        if (bannerAd != null) {
            bannerAd.b();
        }
        super.onPause();
    }
}
