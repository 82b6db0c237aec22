/*
 * Binds Main4Activity's region list and progress bar from the given root view by id.
 * findRequiredViewAsType checks each view's type and throws if it is missing, naming the field in
 * its message.
 */
package com.norvitix.proxymaster.bestvpn.shaheentech;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Main4Activity_ViewBinding implements Unbinder {
    @Override
    public void unbind() {

    }

    public Main4Activity_ViewBinding(Main4Activity mainActivity, View view) {
        mainActivity.regionsRecyclerView = Utils.findRequiredViewAsType(view, R.id.regions_recycler_view, "field 'regionsRecyclerView'", RecyclerView.class);
        mainActivity.regionsProgressBar = Utils.findRequiredViewAsType(view, R.id.regions_progress, "field 'regionsProgressBar'", ProgressBar.class);
    }
}
