/*
 * Connects LoanToMentionTheAmountActivity's annotated fields and click methods to views looked up
 * by id under a root view, and disconnects them in unbind. The one-argument constructor uses the
 * window's decor view as that root. Each click goes through a DebouncingOnClickListener that calls
 * the matching activity method. The clicked views are kept in fields so unbind can remove their
 * listeners. Once unbind has cleared target, calling it again throws IllegalStateException.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.manager.view.widget.MoneyEditTextView;

public class LoanToMentionTheAmountActivity_ViewBinding implements Unbinder {

    /**
     * Set to null in unbind, and that null is how a second unbind call is detected.
     */
    private LoanToMentionTheAmountActivity target;

    /**
     * The agreeView, nextView, agreeUrlView and editMoneyView fields keep the click views only so
     * unbind can remove their listeners. The ll_agree and edit_money views have no field on the
     * activity.
     */
    private View agreeView;
    private View nextView;
    private View agreeUrlView;
    private View editMoneyView;

    @UiThread
    public LoanToMentionTheAmountActivity_ViewBinding(LoanToMentionTheAmountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoanToMentionTheAmountActivity_ViewBinding(final LoanToMentionTheAmountActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // description string names the field in that error.
        target.vMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'vMoney'", MoneyEditTextView.class);
        // A single lookup serves both the ivAgress field and the agree() click handler.
        View view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgress' and method 'agree'");
        target.ivAgress = Utils.castView(view, R.id.iv_agree, "field 'ivAgress'", ImageView.class);
        agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.agree();
            }
        });

        target.activityRootView = Utils.findRequiredViewAsType(source, R.id.activity_root_view, "field 'activityRootView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.next, "field 'bNext' and method 'next'");
        target.bNext = Utils.castView(view, R.id.next, "field 'bNext'", Button.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.next();
            }
        });

        target.llAgreeContract = Utils.findRequiredViewAsType(source, R.id.ll_agree_contract, "field 'llAgreeContract'", LinearLayout.class);
        // ll_agree is used only as a click target for agreeUrl().
        agreeUrlView = Utils.findRequiredView(source, R.id.ll_agree, "method 'agreeUrl'");
        agreeUrlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.agreeUrl();
            }
        });

        editMoneyView = Utils.findRequiredView(source, R.id.edit_money, "method 'editMoney'");
        editMoneyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editMoney();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Keeps a local reference so the fields can still be cleared after this.target is set to
        // null.
        LoanToMentionTheAmountActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields, so any later unbind call fails at the null check.
        this.target = null;

        target.vMoney = null;
        target.ivAgress = null;
        target.activityRootView = null;
        target.bNext = null;
        target.llAgreeContract = null;


        // Removing the listener drops the view's reference back to the activity.
        agreeView.setOnClickListener(null);
        agreeView = null;

        nextView.setOnClickListener(null);
        nextView = null;

        agreeUrlView.setOnClickListener(null);
        agreeUrlView = null;

        editMoneyView.setOnClickListener(null);
        editMoneyView = null;
    }
}
