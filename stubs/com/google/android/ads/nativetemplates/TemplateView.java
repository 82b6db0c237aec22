// Stand-in for the ads SDK (the native-ad templates are not rebuilt here).
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.d.b.a.a.a_2;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Stays empty: no native ad ever loads here. */
public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(a_2 styles) {
    }

    /**
     * Ignores the ad; the real TemplateView shows it.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
    }
}
