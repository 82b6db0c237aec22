// Stand-in for the ads SDK (Google Mobile Ads is not rebuilt here).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner that never loads, so it stays empty. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    /** Empty, so it takes no room from the screen it sits on. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Loads nothing here, unlike the real AdView.
     */
    public void loadAd(AdRequest request) {
    }

    /** Destroy. */
    public void a() {
    }

    /** Pause. */
    public void b() {
    }
}
