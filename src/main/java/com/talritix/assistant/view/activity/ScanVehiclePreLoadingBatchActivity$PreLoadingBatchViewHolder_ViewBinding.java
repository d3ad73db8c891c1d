package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class ScanVehiclePreLoadingBatchActivity$PreLoadingBatchViewHolder_ViewBinding implements Unbinder {
    private ScanVehiclePreLoadingBatchActivity.PreLoadingBatchViewHolder target;

    @UiThread
    public ScanVehiclePreLoadingBatchActivity$PreLoadingBatchViewHolder_ViewBinding(ScanVehiclePreLoadingBatchActivity.PreLoadingBatchViewHolder target, View source) {
        this.target = target;
        target.mTvBatchNum = Utils.findRequiredViewAsType(source, R.id.tv_batch_num, "field 'mTvBatchNum'", TextView.class);
        target.mTvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanVehiclePreLoadingBatchActivity.PreLoadingBatchViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTvBatchNum = null;
            target.mTvCarNum = null;
            target.mTvDesc = null;
        }
    }
}
