// Stand-in for the ads SDK (Google Mobile Ads is not rebuilt here).
package c.d.b.b.f.a;

import android.content.Context;

public class s12 {
    public static final s12 j = new s12();

    public final LoaderFactory b = new LoaderFactory();

    public static class LoaderFactory {
        /** A native ad loader builder for an ad unit. */
        public z12 a(Context context, String adUnitId, i9 adapterCreator) {
            return new z12();
        }
    }
}
