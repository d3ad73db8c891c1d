/*
 * Wires BindPhoneActivity to its layout. It finds the two step panels, the three input fields and
 * the two clickable text views in the root view, and assigns them to the activity's fields.
 * Debouncing listeners send taps on those text views to next() and code(). unbind() clears the
 * fields and listeners and may run only once; after that the activity's view fields are null. The
 * lookups throw when a required view is missing, so binding must follow setContentView.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.EditCancelText;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    private View nextView;
    private View getCodeView;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity activity) {
        // Uses the window's decor view as the root, so the content layout must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target,
                                         View source) {
        this.target = target;

        target.mLlStepOne = Utils.findRequiredViewAsType(source, R.id.ll_step_one, "field 'mLlStepOne'", LinearLayout.class);
        target.mLlStepTwo = Utils.findRequiredViewAsType(source, R.id.ll_step_two, "field 'mLlStepTwo'", LinearLayout.class);
        View step;
        // This view is both the mTvNext field and the next() click target, so it is looked up once
        // with a description naming both and then cast to TextView.
        step = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'next'");
        target.mTvNext = Utils.castView(step, R.id.tv_next, "field 'mTvNext'", TextView.class);
        nextView = step;
        // Debouncing drops rapid repeat taps, so one double tap cannot submit the same step twice.
        step.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next();
            }
        });
        target.mEctTelephone = Utils.findRequiredViewAsType(source, R.id.ect_telephone, "field 'mEctTelephone'", EditCancelText.class);
        target.mEctCode = Utils.findRequiredViewAsType(source,R.id.ect_code, "field 'mEctCode'", EditCancelText.class);
        target.mEctPassword = Utils.findRequiredViewAsType(source,R.id.ect_password, "field 'mEctPassword'", EditCancelText.class);
        // The local named step only holds views here; it has no link to the activity's step field.
        step = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'code'");
        target.mTvGetCode = Utils.castView(step, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
        getCodeView = step;
        step.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.code();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneActivity target = this.target;
        // The target is nulled first, so a repeated unbind call throws rather than clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlStepOne = null;
        target.mLlStepTwo = null;
        target.mTvNext = null;
        target.mEctTelephone = null;
        target.mEctCode = null;
        target.mEctPassword = null;
        target.mTvGetCode = null;

        // Clearing both listeners drops the anonymous listeners' references to the activity, which
        // would otherwise outlive the unbind.
        nextView.setOnClickListener(null);
        nextView = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;
    }
}
