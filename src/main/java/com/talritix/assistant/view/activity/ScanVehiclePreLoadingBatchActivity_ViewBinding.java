package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.common.SearchPanelView;

public class ScanVehiclePreLoadingBatchActivity_ViewBinding implements Unbinder {
    private ScanVehiclePreLoadingBatchActivity target;

    @UiThread
    public ScanVehiclePreLoadingBatchActivity_ViewBinding(ScanVehiclePreLoadingBatchActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ScanVehiclePreLoadingBatchActivity_ViewBinding(ScanVehiclePreLoadingBatchActivity target, View source) {
        this.target = target;
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchPanelView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanVehiclePreLoadingBatchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mSearchView = null;
        }
    }
}
