// Stand-in for the ads SDK (Google Mobile Ads is not rebuilt here).
package c.d.b.b.f.a;

import com.google.android.gms.ads.AdListener;

public class v02 {
    public v02(AdListener listener) {
    }
}
