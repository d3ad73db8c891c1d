/*
 * Connects CarManagementFilterActivity's view fields and click handlers to its layout, and undoes
 * that on unbind. The constructor looks up each required view by id and casts it into the target's
 * field. For the five clickable views it also installs a listener that forwards to the matching
 * click method and keeps the view in a field. unbind nulls the target's fields and removes those
 * listeners. Construction must come after the content layout is set, since every lookup is
 * required.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class CarManagementFilterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the binding as already cleared.
     */
    private CarManagementFilterActivity target;

    /**
     * Kept only so unbind can detach the listeners; the three EditTexts get no listener and no
     * such field.
     */
    private View viewStatus;

    private View viewPointStation;

    private View viewStartStation;

    private View viewTime;

    private View viewConfirm;

    @UiThread
    public CarManagementFilterActivity_ViewBinding(CarManagementFilterActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarManagementFilterActivity_ViewBinding(final CarManagementFilterActivity target,
                                                   View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method from this description, if the id is
        // absent, rather than leaving a null field.
        view = Utils.findRequiredView(source, R.id.tv_status, "field 'mTvStatus' and method 'clickStatus'");
        target.mTvStatus = Utils.castView(view, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        viewStatus = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a double
        // tap opens one sheet, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickStatus();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_start_station, "field 'mEtStartStation' and method 'clickStation'");
        target.mEtStartStation = Utils.castView(view, R.id.et_start_station, "field 'mEtStartStation'", TextView.class);
        viewStartStation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickStation();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_point_station, "field 'mEtPointStation' and method 'clickPoint'");
        target.mEtPointStation = Utils.castView(view, R.id.et_point_station, "field 'mEtPointStation'", TextView.class);
        viewPointStation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPoint();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'clickTime'");
        target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
        viewTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTime();
            }
        });
        // Typed lookup without a listener, since these fields are only read in clickConfirm.
        target.mEtBatchNum = Utils.findRequiredViewAsType(source, R.id.et_batch_num, "field 'mEtBatchNum'", EditText.class);
        target.mEtDriverName = Utils.findRequiredViewAsType(source, R.id.et_driver_name, "field 'mEtDriverName'", EditText.class);
        target.mEtDriverPhone = Utils.findRequiredViewAsType(source, R.id.et_driver_phone, "field 'mEtDriverPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_confirm, "field 'mTvBtnConfirm' and method 'clickConfirm'");
        target.mTvBtnConfirm = Utils.castView(view, R.id.tv_btn_confirm, "field 'mTvBtnConfirm'", TextView.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickConfirm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarManagementFilterActivity target = this.target;
        // A second call fails loudly instead of clearing already-cleared state.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvStatus = null;
        target.mEtStartStation = null;
        target.mEtPointStation = null;
        target.mTvTime = null;
        target.mEtBatchNum = null;
        target.mEtDriverName = null;
        target.mEtDriverPhone = null;
        target.mTvBtnConfirm = null;

        // Removing each listener drops the anonymous object holding target, so the views stop
        // referencing the activity.
        viewStatus.setOnClickListener(null);
        viewStatus = null;
        viewStartStation.setOnClickListener(null);
        viewStartStation = null;
        viewPointStation.setOnClickListener(null);
        viewPointStation = null;
        viewTime.setOnClickListener(null);
        viewTime = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
