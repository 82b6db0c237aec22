/*
 * RecyclerView adapter that draws one row per Country in its list, showing a localized country
 * name and a server count. The owning Main4Activity is both the inflation context and the
 * OnRegionSelectedListener. A RegionClickListener built from the adapter and the row's holder is
 * attached to each row view, and the adapter's interstitial field is shared by all rows.
 */
package com.norvitix.proxymaster.bestvpn.shaheentech.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.region.RegionClickListener;
import app.api.model.Country;

import com.google.android.gms.ads.InterstitialAd;
import com.norvitix.proxymaster.bestvpn.shaheentech.Main4Activity;
import com.norvitix.proxymaster.bestvpn.shaheentech.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rows of regions with their server counts; a tap goes through RegionClickListener to the listener.
 */
public class RegionListAdapter extends RecyclerView.Adapter<RegionListAdapter.ViewHolder> {
    public final Context context;
    public final OnRegionSelectedListener listener;
    /** Created by RegionClickListener on the first tap and kept for later ones. */
    public InterstitialAd interstitial;
    /**
     * Starts empty, so the list shows no rows until setRegions is called.
     */
    public List<Country> regions = new ArrayList<>();

    public RegionListAdapter(Main4Activity activity) {
        this.context = activity;
        this.listener = activity;
    }

    public void setRegions(List<Country> regions) {
        // Keeps the caller's list itself, not a copy; notifyDataSetChanged then rebinds every row.
        this.regions = regions;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.region_list_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The listener reads the holder's position when it fires, so one per row view is enough.
        view.setOnClickListener(new RegionClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Country region = regions.get(position);
        // The code becomes a Locale's country: under an English default locale, "de" shows as
        // "Germany".
        holder.regionName.setText(new Locale("", region.getCountry()).getDisplayCountry());
        // With servers 12 the row reads "12 servers".
        holder.serverCount.setText(region.servers + " servers");
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView regionName;
        public final TextView serverCount;

        public ViewHolder(View itemView) {
            super(itemView);
            regionName = itemView.findViewById(R.id.region_name);
            serverCount = itemView.findViewById(R.id.region_servers);
        }
    }

    public interface OnRegionSelectedListener {
        void onRegionSelected(Country region);
    }
}
