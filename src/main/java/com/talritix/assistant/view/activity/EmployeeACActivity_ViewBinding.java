/*
 * Binds the views of the employee account screen onto fields of EmployeeACActivity, sends taps on
 * five of them to its click methods, and undoes all of this on unbind. The constructor looks up
 * each id under the given root and fails with the quoted field or method description when an id is
 * missing or has the wrong type. Views that get a listener are also kept here so unbind can detach
 * them. unbind may run only once, after construction, and it nulls the activity's fields before
 * clearing the listeners.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.common.AutoHeightListView;

public class EmployeeACActivity_ViewBinding implements Unbinder {
    private EmployeeACActivity activity;
    /**
     * Each of these five views carries a listener that calls back into the activity; keeping them
     * lets unbind remove the listeners without looking the views up again.
     */
    private View submitView;
    private View verifyPassView;
    private View verifyRefuseView;
    private View settleView;
    private View orderListView;

    @UiThread
    public EmployeeACActivity_ViewBinding(EmployeeACActivity activity) {
        // With no explicit root, the window's decor view is searched, so every id below must exist
        // somewhere in the activity's layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public EmployeeACActivity_ViewBinding(final EmployeeACActivity activity, View source) {
        this.activity = activity;

        View view;

        // The quoted text only feeds the exception message raised when the view is absent or is
        // not a TextView.
        activity.tvAccountNum = Utils.findRequiredViewAsType(source, R.id.tv_account_num, "field 'tvAccountNum'", TextView.class);
        activity.tvNetPoint = Utils.findRequiredViewAsType(source, R.id.tv_net_point, "field 'tvNetPoint'", TextView.class);
        activity.tvMgr = Utils.findRequiredViewAsType(source, R.id.tv_mgr, "field 'tvMgr'", TextView.class);
        activity.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", TextView.class);
        activity.tvMgrTime = Utils.findRequiredViewAsType(source, R.id.tv_mgr_time, "field 'tvMgrTime'", TextView.class);
        activity.lvFreight = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'lvFreight'", AutoHeightListView.class);
        activity.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        activity.ivStatus = Utils.findRequiredViewAsType(source, R.id.icon_status, "field 'ivStatus'", ImageView.class);
        activity.flEmployeeAcBottom = Utils.findRequiredViewAsType(source, R.id.employee_ac_bottom, "field 'flEmployeeAcBottom'", FrameLayout.class);
        // The view is found once and then cast, so one lookup serves both the tvSubmit field and
        // the click handler. The debouncing listener drops taps that arrive before clicks are
        // re-enabled by a runnable posted to the main thread.
        view = Utils.findRequiredView(source, R.id.submit, "field 'tvSubmit' and method 'clickSubmit'");
        activity.tvSubmit = Utils.castView(view, R.id.submit, "field 'tvSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.clickSubmit();
            }
        });
        activity.llVerifyFrame = Utils.findRequiredViewAsType(source, R.id.verify_frame, "field 'llVerifyFrame'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.verify_pass, "field 'tvVerifyPass' and method 'clickVerifyPass'");
        activity.tvVerifyPass = Utils.castView(view, R.id.verify_pass, "field 'tvVerifyPass'", TextView.class);
        verifyPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.clickVerifyPass();
            }
        });
        view = Utils.findRequiredView(source, R.id.verify_refuse, "field 'tvVerifyRefuse' and method 'clickVerifyRefuse'");
        activity.tvVerifyRefuse = Utils.castView(view, R.id.verify_refuse, "field 'tvVerifyRefuse'", TextView.class);
        verifyRefuseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.clickVerifyRefuse();
            }
        });
        view = Utils.findRequiredView(source, R.id.settle, "field 'tvSettle' and method 'clickSettle'");
        activity.tvSettle = Utils.castView(view, R.id.settle, "field 'tvSettle'", TextView.class);
        settleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.clickSettle();
            }
        });
        // This view gets only a click handler; the activity has no field for it, so unbind has
        // nothing of it to null on the activity.
        view = Utils.findRequiredView(source, R.id.order_list, "method 'clickOrderList'");
        orderListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.clickOrderList();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading the field into a local and nulling it first means a second unbind call hits the
        // null check and throws instead of clearing twice.
        EmployeeACActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.tvAccountNum = null;
        activity.tvNetPoint = null;
        activity.tvMgr = null;
        activity.tvVerify = null;
        activity.tvMgrTime = null;
        activity.lvFreight = null;
        activity.tvTotal = null;
        activity.ivStatus = null;
        activity.flEmployeeAcBottom = null;
        activity.tvSubmit = null;
        activity.llVerifyFrame = null;
        activity.tvVerifyPass = null;
        activity.tvVerifyRefuse = null;
        activity.tvSettle = null;

        // Removing the listeners drops the anonymous handlers' references to the activity, so a
        // view that outlives this binding no longer calls into the activity or holds it.
        submitView.setOnClickListener(null);
        submitView = null;
        verifyPassView.setOnClickListener(null);
        verifyPassView = null;
        verifyRefuseView.setOnClickListener(null);
        verifyRefuseView = null;
        settleView.setOnClickListener(null);
        settleView = null;
        orderListView.setOnClickListener(null);
        orderListView = null;
    }
}
