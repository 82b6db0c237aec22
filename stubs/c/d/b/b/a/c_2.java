// Stand-in for the ads SDK (Google Mobile Ads is not rebuilt here).
package c.d.b.b.a;

import android.content.Context;

import c.d.b.b.f.a.z12;
import com.google.android.gms.ads.AdRequest;

/** Native ad loader. */
public class c_2 {
    public c_2(Context context, z12 loader) {
    }

    /** Load request: never loads an ad. */
    public void a(AdRequest request) {
    }
}
