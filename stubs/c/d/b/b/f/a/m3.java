// Stand-in for the ads SDK (Google Mobile Ads is not rebuilt here).
package c.d.b.b.f.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class m3 {
    public m3(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
    }
}
