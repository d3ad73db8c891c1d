/*
 * Fills the fields of one list-row holder from the views of its inflated row and clears them again
 * on unbind. ButterKnife.bind in the holder's constructor creates this binding, so each row's
 * views are looked up once, at inflation, and reused while the row is recycled.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

/**
 * ViewHolder View Binding.
 */
public class LoanInstalmentHistoryListActivity$ViewHolder_ViewBinding implements Unbinder {

    private LoanInstalmentHistoryListActivity.ViewHolder target;

    @UiThread
    public LoanInstalmentHistoryListActivity$ViewHolder_ViewBinding(LoanInstalmentHistoryListActivity.ViewHolder target, View view) {
        this.target = target;

        // The row must contain all seven ids; a missing id or a wrong widget type throws, naming
        // the field in the message.
        target.account = Utils.findRequiredViewAsType(view, R.id.account, "field 'account'", TextView.class);
        target.remainTimes = Utils.findRequiredViewAsType(view, R.id.remain_times, "field 'remainTimes'", TextView.class);
        target.state = Utils.findRequiredViewAsType(view, R.id.state, "field 'state'", TextView.class);
        target.date = Utils.findRequiredViewAsType(view, R.id.date, "field 'date'", TextView.class);
        // The split views are plain Views, so no cast is needed.
        target.vSplit0 = Utils.findRequiredView(view, R.id.split0, "field 'vSplit0'");
        target.vSplit1 = Utils.findRequiredView(view, R.id.split1, "field 'vSplit1'");
        target.vSplit2 = Utils.findRequiredView(view, R.id.split2, "field 'vSplit2'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LoanInstalmentHistoryListActivity.ViewHolder target = this.target;
        // Calling unbind a second time throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.account = null;
        target.remainTimes = null;
        target.state = null;
        target.date = null;
        target.vSplit0 = null;
        target.vSplit1 = null;
        target.vSplit2 = null;
    }
}
