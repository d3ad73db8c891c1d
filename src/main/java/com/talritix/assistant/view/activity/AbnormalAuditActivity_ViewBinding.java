package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class AbnormalAuditActivity_ViewBinding implements Unbinder {
  private AbnormalAuditActivity target;

  private View submitView;
  private View denyView;

  @UiThread
  public AbnormalAuditActivity_ViewBinding(AbnormalAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbnormalAuditActivity_ViewBinding(final AbnormalAuditActivity target, View source) {
    this.target = target;

    View view;
    target.mEtOpDesc = Utils.findRequiredViewAsType(source, R.id.et_op_desc, "field 'mEtOpDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'clickSubmit'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.deny, "field 'mDeny' and method 'clickDeny'");
    target.mDeny = Utils.castView(view, R.id.deny, "field 'mDeny'", Button.class);
    denyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDeny();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AbnormalAuditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtOpDesc = null;
    target.mSubmit = null;
    target.mDeny = null;

    submitView.setOnClickListener(null);
    submitView = null;
    denyView.setOnClickListener(null);
    denyView = null;
  }
}
