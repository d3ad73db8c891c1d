/*
 * Binds the stock search filter screen's views to the activity's fields, wires two click handlers,
 * and undoes both on unbind. The constructor looks up each required view in the source tree and
 * assigns it to the target. The time label and the confirm button also get debounced listeners
 * that call clickTime and clickConfirm. Those two views are kept in fields so unbind can detach
 * their listeners, and unbind may run only once per binding.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.assistant.view.view.InstantAutoComplete;

public class StockSearchFilterActivity_ViewBinding implements Unbinder {
    private StockSearchFilterActivity target;

    private View viewTvTime;

    private View viewTvBtnConfirm;

    @UiThread
    public StockSearchFilterActivity_ViewBinding(StockSearchFilterActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set, otherwise the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StockSearchFilterActivity_ViewBinding(final StockSearchFilterActivity target, View source) {
        this.target = target;

        // Each findRequired call throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mEtNetPoint = Utils.findRequiredViewAsType(source, R.id.et_net_point, "field 'mEtNetPoint'", TextView.class);
        // The time label is both a bound field and a click target, so it is fetched once as a
        // plain View, cast for the field, and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'clickTime'");
        target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
        viewTvTime = view;
        // The debouncing listener drops taps that land before the earlier click has been
        // processed, so a quick double tap calls clickTime once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTime();
            }
        });
        target.mEtStartStation = Utils.findRequiredViewAsType(source, R.id.et_start_station, "field 'mEtStartStation'", InstantAutoComplete.class);
        target.mEtEndStation = Utils.findRequiredViewAsType(source, R.id.et_end_station, "field 'mEtEndStation'", InstantAutoComplete.class);
        target.mEtRoute = Utils.findRequiredViewAsType(source, R.id.et_route, "field 'mEtRoute'", InstantAutoComplete.class);
        target.mEtOrderNum = Utils.findRequiredViewAsType(source, R.id.et_order_num, "field 'mEtOrderNum'", EditText.class);
        target.mEtObsolete = Utils.findRequiredViewAsType(source, R.id.et_obsolete, "field 'mEtObsolete'", TextView.class);
        target.mLlObsolete = Utils.findRequiredViewAsType(source, R.id.ll_obsolete, "field 'mLlObsolete'", LinearLayout.class);
        target.mEtArrPoint = Utils.findRequiredViewAsType(source, R.id.et_arr_point, "field 'mEtArrPoint'", InstantAutoComplete.class);
        target.mLlArrPoint = Utils.findRequiredViewAsType(source, R.id.ll_arr_point, "field 'mLlArrPoint'", LinearLayout.class);
        target.mIacMgr = Utils.findRequiredViewAsType(source, R.id.iac_mgr, "field 'mIacMgr'", InstantAutoComplete.class);
        target.mEtMgrDepartment = Utils.findRequiredViewAsType(source, R.id.et_mgr_department, "field 'mEtMgrDepartment'", InstantAutoComplete.class);
        target.mLlMgrDepartment = Utils.findRequiredViewAsType(source, R.id.ll_mgr_department, "field 'mLlMgrDepartment'", LinearLayout.class);
        target.mEtMgrUser = Utils.findRequiredViewAsType(source, R.id.et_mgr_user, "field 'mEtMgrUser'", InstantAutoComplete.class);
        // The confirm button has no field on the activity; it is held here only so its listener
        // can be removed later.
        viewTvBtnConfirm = Utils.findRequiredView(source, R.id.tv_btn_confirm, "method 'clickConfirm'");
        viewTvBtnConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickConfirm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StockSearchFilterActivity target = this.target;
        // A second unbind throws, because target is nulled just below on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtNetPoint = null;
        target.mTvTime = null;
        target.mEtStartStation = null;
        target.mEtEndStation = null;
        target.mEtRoute = null;
        target.mEtOrderNum = null;
        target.mEtObsolete = null;
        target.mLlObsolete = null;
        target.mEtArrPoint = null;
        target.mLlArrPoint = null;
        target.mIacMgr = null;
        target.mEtMgrDepartment = null;
        target.mLlMgrDepartment = null;
        target.mEtMgrUser = null;

        // Removing the listeners stops these views from holding the anonymous classes that
        // reference the activity.
        viewTvTime.setOnClickListener(null);
        viewTvTime = null;
        viewTvBtnConfirm.setOnClickListener(null);
        viewTvBtnConfirm = null;
    }
}
