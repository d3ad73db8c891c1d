/*
 * Connects AbnormalProcessActivity's view fields to views with matching ids in a root view, and
 * sends clicks on the submit button to the activity's submit method through a debouncing listener.
 * unbind reverses this. It clears the fields and the click listener, and it may be called only
 * once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class AbnormalProcessActivity_ViewBinding implements Unbinder {
  private AbnormalProcessActivity target;

  private View submitView;

  @UiThread
  public AbnormalProcessActivity_ViewBinding(AbnormalProcessActivity target) {
    // With no root given, the activity window's decor view is searched, which covers the whole
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbnormalProcessActivity_ViewBinding(final AbnormalProcessActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field in the error reported when a required view is missing
    // or has the wrong type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvProcessHint = Utils.findRequiredViewAsType(source, R.id.tv_process_hint, "field 'mTvProcessHint'", TextView.class);
    target.mEtResponsible = Utils.findRequiredViewAsType(source, R.id.et_responsible, "field 'mEtResponsible'", AutoCompleteTextView.class);
    target.mEtCompensate = Utils.findRequiredViewAsType(source, R.id.et_compensate, "field 'mEtCompensate'", EditText.class);
    target.mEtOpDesc = Utils.findRequiredViewAsType(source, R.id.et_op_desc, "field 'mEtOpDesc'", EditText.class);
    target.mTvOpPoint = Utils.findRequiredViewAsType(source, R.id.tv_op_point, "field 'mTvOpPoint'", TextView.class);
    target.mTvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'mTvOperator'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'submit'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", Button.class);
    // The submit view is kept so that unbind can remove its click listener.
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AbnormalProcessActivity target = this.target;
    // A second unbind fails here because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvProcessHint = null;
    target.mEtResponsible = null;
    target.mEtCompensate = null;
    target.mEtOpDesc = null;
    target.mTvOpPoint = null;
    target.mTvOperator = null;
    target.mSubmit = null;

    // Removing the listener stops a later click from calling submit on an activity whose fields
    // are now null.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
