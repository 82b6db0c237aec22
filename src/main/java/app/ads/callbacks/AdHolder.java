package app.ads.callbacks;

import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.norvitix.proxymaster.bestvpn.shaheentech.R;

/**
 * Holds the native ad shown in the exit dialog, so the next one can replace it.
 */
public class AdHolder {
    public UnifiedNativeAd nativeAd;

    /** Fills the ad view with the ad's headline. */
    public void populate(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        headline.setText(ad.getHeadline());
    }
}
