/*
 * Assigns the name field, phone field and next-step button of LoanPersonCalculationActivity from
 * its layout and clears them on unbind. It is created by ButterKnife.bind in onCreate, after
 * setContentView.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class LoanPersonCalculationActivity_ViewBinding implements Unbinder {
    private LoanPersonCalculationActivity target;

    @UiThread
    public LoanPersonCalculationActivity_ViewBinding(LoanPersonCalculationActivity target) {
        // Searches the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoanPersonCalculationActivity_ViewBinding(LoanPersonCalculationActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has a different
        // type.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.nextStep = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'nextStep'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoanPersonCalculationActivity target = this.target;
        // A second unbind call throws rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etPhone = null;
        target.nextStep = null;
    }
}
