/*
 * Connects the activity's reason field, counter and bottom button, sends button clicks to confirm,
 * and undoes all of this in unbind. btnBottomView keeps the clicked view so its listener can be
 * removed later.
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

public class WaybillObsoleteActivity_ViewBinding implements Unbinder {
    private WaybillObsoleteActivity target;

    private View btnBottomView;

    @UiThread
    public WaybillObsoleteActivity_ViewBinding(WaybillObsoleteActivity target) {
        // Uses the window's decor view as the root for finding the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaybillObsoleteActivity_ViewBinding(final WaybillObsoleteActivity target, View source) {
        this.target = target;

        View view;
        target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'mEtReason'", EditText.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'mBtnBottom' and method 'confirm'");
        target.mBtnBottom = Utils.castView(view, R.id.btn_bottom, "field 'mBtnBottom'", TextView.class);
        btnBottomView = view;
        // ButterKnife's debouncing listener ignores further clicks until its reset has been
        // posted, so a quick double tap calls confirm once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WaybillObsoleteActivity target = this.target;
        // Throws on a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtReason = null;
        target.mTvNumber = null;
        target.mBtnBottom = null;

        // Removes the click listener so the button no longer calls into the activity after
        // unbinding.
        btnBottomView.setOnClickListener(null);
        btnBottomView = null;
    }
}
