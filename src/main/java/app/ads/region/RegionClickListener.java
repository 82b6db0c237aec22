/*
 * Handles a tap on a region row and reports the tapped region to the adapter's listener. First it
 * makes sure the adapter holds an interstitial with the configured unit id, and it requests an ad
 * for it when b() and a() both return false. When a() then returns true, the report waits for the
 * ad listener's a() callback; otherwise it happens at once.
 */
package app.ads.region;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import com.norvitix.proxymaster.bestvpn.shaheentech.R;
import com.norvitix.proxymaster.bestvpn.shaheentech.adapter.RegionListAdapter;

public class RegionClickListener implements View.OnClickListener {
    public final RegionListAdapter adapter;
    public final RegionListAdapter.ViewHolder holder;

    @Override
    public void onClick(View view) {
        // One InterstitialAd is kept on the adapter, so an ad requested on one tap can show on a
        // later one.
        if (adapter.interstitial == null) {
            adapter.interstitial = new InterstitialAd(adapter.context);
            adapter.interstitial.setAdUnitId(adapter.context.getString(R.string.interstitial));
        }
        // A tap while either b() or a() returns true sends no new request.
        if ( !adapter.interstitial.b() &&  !adapter.interstitial.a()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adapter.interstitial.a_5.a(adRequest.a);
        }
        if (adapter.interstitial != null && adapter.interstitial.a()) {
            adapter.interstitial.a_5.d();
            adapter.interstitial.setAdListener(new AdListener(){
                @Override
                public void a() {
                    // The position is read when the callback fires, not at tap time, so it
                    // reflects the row's position at that moment.
                    adapter.listener.onRegionSelected(adapter.regions.get(holder.getAdapterPosition()));
                }
            });
        }
        else {
            adapter.listener.onRegionSelected(adapter.regions.get(holder.getAdapterPosition()));
        }
    }

    public RegionClickListener(RegionListAdapter adapter, RegionListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
