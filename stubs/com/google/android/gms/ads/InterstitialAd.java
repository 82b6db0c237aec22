// Stand-in for the ads SDK (Google Mobile Ads is not rebuilt here).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/** Never loads an ad by itself; after a test calls fillLoads(true), load requests complete as loaded. A load completes on the main looper and tells the listener set then. */
public class InterstitialAd {
    private static boolean fillLoads;

    /** For tests: whether later load requests complete as loaded (true) or fail with no fill. */
    public static void fillLoads(boolean fill) {
        fillLoads = fill;
    }

    public final Delegate a_5 = new Delegate();
    private AdListener listener;
    private boolean loaded;
    private boolean loading;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Is loading. */
    public boolean b() {
        return loading;
    }

    public class Delegate {
        /** Requests a load. */
        public void a(Bundle request) {
            // No ad is requested: the outcome follows fillLoads, unlike the SDK, which fetches one
            // over the network.
            boolean fill = fillLoads;
            loading = true;
            new Handler(Looper.getMainLooper()).post(() -> {
                loading = false;
                loaded = fill;
                if (listener == null) {
                    return;
                }
                if (fill) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            });
        }

        /** Shows a loaded ad; it reports closed, on the main looper, to the listener current then. */
        public void d() {
            if (!loaded) {
                return;
            }
            loaded = false;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.a();
                }
            });
        }
    }
}
