/*
 * Ad listener whose failure callback and constructor do nothing with their arguments.
 */
package app.ads.callbacks;

import com.google.android.gms.ads.AdListener;

public class AdLoadAdapter extends AdListener {
    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    public AdLoadAdapter(AdHolder holder) {
    }
}
