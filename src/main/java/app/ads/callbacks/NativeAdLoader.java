/*
 * Receives a loaded native ad, makes it the holder's current ad and shows it in a dialog's
 * placeholder frame. A previous ad on the holder gets a() before being replaced. The new ad is
 * inflated into a fresh view, filled by holder.populate, and then swapped in as the frame's only
 * child.
 */
package app.ads.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.norvitix.proxymaster.bestvpn.shaheentech.R;

public class NativeAdLoader implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final AdHolder holder;
    public final Dialog dialog;
    public final Activity activity;

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        if (holder.nativeAd != null) {
            holder.nativeAd.a();
        }
        holder.nativeAd = ad;
        FrameLayout fl = dialog.findViewById(R.id.fl_adplaceholder2);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.unified_sec_big, null);
        holder.populate(ad, adView);
        // Clearing first keeps a single ad view in the frame when ads arrive more than once.
        fl.removeAllViews();
        fl.addView(adView);
    }


    public NativeAdLoader(AdHolder holder, Dialog dialog, Activity activity) {
        this.holder = holder;
        this.dialog = dialog;
        this.activity = activity;
    }
}
