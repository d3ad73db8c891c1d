/*
 * Connects a LoanInstallmentsActivity to the views in its layout. Each required view is looked up
 * by id, cast to the declared widget type and written into an activity field. Six clickable views
 * get debounced listeners that forward to activity methods. The binder keeps its own reference to
 * each of those six views so that unbind can detach their listeners after clearing the activity
 * fields. Binding runs on the UI thread once the layout is set, and unbind may run only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.manager.view.widget.AutoHeightListView;

public class LoanInstallmentsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    private LoanInstallmentsActivity target;

    /**
     * Each of these six fields holds a view that received a click listener, so unbind can still
     * reach it after the activity fields are nulled.
     */
    private View viewEdit;
    private View viewSure;
    private View viewAgree;
    private View viewAgreeIcon;
    private View viewCommit;
    /**
     * The rate view is bound only for its click, and no activity field holds it, so this is its
     * only reference.
     */
    private View viewRate;

    @UiThread
    public LoanInstallmentsActivity_ViewBinding(LoanInstallmentsActivity target) {
        // Uses the window's decor view as the search root, so every id must exist in the content
        // already set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoanInstallmentsActivity_ViewBinding(final LoanInstallmentsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the
        // view has a different type.
        target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
        // The view is found once and used for both the field and the listener, so the icon and its
        // click target are the same view.
        view = Utils.findRequiredView(source, R.id.edit, "field 'ivEdit' and method 'clickEdit'");
        target.ivEdit = Utils.castView(view, R.id.edit, "field 'ivEdit'", ImageView.class);
        viewEdit = view;
        // The debouncing listener ignores clicks made before the main thread re-enables it, so a
        // quick double tap calls clickEdit only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEdit();
            }
        });
        view = Utils.findRequiredView(source, R.id.sure, "field 'tvSure' and method 'sureModify'");
        target.tvSure = Utils.castView(view, R.id.sure, "field 'tvSure'", TextView.class);
        viewSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sureModify();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'agree'");
        target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
        viewAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.agree();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'agreeSelect'");
        target.ivAgree = Utils.castView(view, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
        viewAgreeIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.agreeSelect();
            }
        });
        target.useList = Utils.findRequiredViewAsType(source, R.id.useList, "field 'useList'", AutoHeightListView.class);
        target.tvNeedPayAfterInstallment = Utils.findRequiredViewAsType(source, R.id.need_pay_after_installment, "field 'tvNeedPayAfterInstallment'", TextView.class);
        target.llAgreeContract = Utils.findRequiredViewAsType(source, R.id.ll_agree_contract, "field 'llAgreeContract'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.commitButton, "field 'commitButton' and method 'commit'");
        target.commitButton = Utils.castView(view, R.id.commitButton, "field 'commitButton'", Button.class);
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commit();
            }
        });
        // Only the click handler is bound here; the view is not assigned to any activity field.
        view = Utils.findRequiredView(source, R.id.installment_rate, "method 'clickRate'");
        viewRate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickRate();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoanInstallmentsActivity target = this.target;
        // A second unbind call fails fast instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so the guard above trips on any later call.
        this.target = null;

        target.account = null;
        target.ivEdit = null;
        target.tvSure = null;
        target.tvAgree = null;
        target.ivAgree = null;
        target.useList = null;
        target.tvNeedPayAfterInstallment = null;
        target.llAgreeContract = null;
        target.commitButton = null;

        // The listeners are removed as well as the references dropped, so these views no longer
        // hold anonymous listeners that capture the activity.
        viewEdit.setOnClickListener(null);
        viewEdit = null;
        viewSure.setOnClickListener(null);
        viewSure = null;
        viewAgree.setOnClickListener(null);
        viewAgree = null;
        viewAgreeIcon.setOnClickListener(null);
        viewAgreeIcon = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewRate.setOnClickListener(null);
        viewRate = null;
    }
}
