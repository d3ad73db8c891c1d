package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.assistant.view.view.ScrollTableView;
import com.talritix.assistant.view.widget.filter.FilterView;

public class BIReportVolumeFragment_ViewBinding implements Unbinder {
    private BIReportVolumeFragment target;

    @UiThread
    public BIReportVolumeFragment_ViewBinding(BIReportVolumeFragment target, View source) {
        this.target = target;

        target.scrollTable = Utils.findRequiredViewAsType(source, R.id.scroll_table, "field 'scrollTable'", ScrollTableView.class);
        target.fvFilter = Utils.findRequiredViewAsType(source, R.id.fv_filter, "field 'fvFilter'", FilterView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BIReportVolumeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollTable = null;
        target.fvFilter = null;
    }
}
