/*
 * Binds and releases the fragment's expandList: the constructor finds expand_list in the given
 * view and stores it on the fragment, and unbind clears it.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class WaybillHandingRecordsFragment_ViewBinding implements Unbinder {
    private WaybillHandingRecordsFragment target;

    @UiThread
    public WaybillHandingRecordsFragment_ViewBinding(WaybillHandingRecordsFragment target, View source) {
        this.target = target;

        target.expandList = Utils.findRequiredViewAsType(source, R.id.expand_list, "field 'expandList'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaybillHandingRecordsFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expandList = null;
    }
}
