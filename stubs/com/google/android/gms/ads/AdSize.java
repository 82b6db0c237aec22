// Stand-in for the ads SDK (Google Mobile Ads is not rebuilt here).
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    /** An adaptive banner size for a width in dp. */
    public static AdSize a(Context context, int width) {
        return new AdSize();
    }
}
