/*
 * Connects AssSetPasswordActivity's annotated fields and click handlers to views found under a
 * root view, and releases them again. The one-argument constructor uses the window's decor view as
 * the root. The two-argument one looks up each view by id, casts it, stores it on the target, and
 * keeps the four clickable views so unbind can detach their listeners. unbind nulls those fields
 * and listeners and may run only once.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.EditCancelText;

public class AssSetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private AssSetPasswordActivity target;

    /**
     * Kept only so unbind can remove the click listeners it set.
     */
    private View viewCompany;
    private View viewDriver;
    private View viewSend;
    private View viewLogin;

    @UiThread
    public AssSetPasswordActivity_ViewBinding(AssSetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AssSetPasswordActivity_ViewBinding(final AssSetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife throws if the id is missing or has the wrong type; the quoted text names
        // the field in that message.
        target.mEctPassword = Utils.findRequiredViewAsType(source, R.id.ect_password, "field 'mEctPassword'", EditCancelText.class);
        target.mEctRepassword = Utils.findRequiredViewAsType(source, R.id.ect_repassword, "field 'mEctRepassword'", EditCancelText.class);
        view = Utils.findRequiredView(source, R.id.fl_company, "field 'mFlCompany' and method 'company'");
        target.mFlCompany = Utils.castView(view, R.id.fl_company, "field 'mFlCompany'", FrameLayout.class);
        viewCompany = view;
        // A debouncing listener drops rapid repeat clicks, so a quick double tap on a role frame
        // toggles it once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.company();
            }
        });
        target.mIvCompany = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'mIvCompany'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fl_driver, "field 'mFlDriver' and method 'driver'");
        target.mFlDriver = Utils.castView(view, R.id.fl_driver, "field 'mFlDriver'", FrameLayout.class);
        viewDriver = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.driver();
            }
        });
        target.mIvDriver = Utils.findRequiredViewAsType(source, R.id.iv_driver, "field 'mIvDriver'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fl_send, "field 'mFlSend' and method 'send'");
        target.mFlSend = Utils.castView(view, R.id.fl_send, "field 'mFlSend'", FrameLayout.class);
        viewSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.send();
            }
        });
        target.mIvSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'mIvSend'", ImageView.class);
        target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
        // ass_login has only a method binding and no field, so viewLogin is its only reference.
        view = Utils.findRequiredView(source, R.id.ass_login, "method 'login'");
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.login();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AssSetPasswordActivity target = this.target;
        // A second call to unbind throws instead of failing on the listener views that were nulled
        // the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEctPassword = null;
        target.mEctRepassword = null;
        target.mFlCompany = null;
        target.mIvCompany = null;
        target.mFlDriver = null;
        target.mIvDriver = null;
        target.mFlSend = null;
        target.mIvSend = null;
        target.mEtCompanyName = null;

        // Removing the listeners breaks the links from the views back to the activity once
        // unbinding is done.
        viewCompany.setOnClickListener(null);
        viewCompany = null;
        viewDriver.setOnClickListener(null);
        viewDriver = null;
        viewSend.setOnClickListener(null);
        viewSend = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
    }
}
