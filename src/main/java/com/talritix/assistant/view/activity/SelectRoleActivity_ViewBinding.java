package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class SelectRoleActivity_ViewBinding implements Unbinder {
  private SelectRoleActivity target;

  private View viewCompany;

  private View viewDriver;

  private View viewSend;

  private View viewConfirm;

  @UiThread
  public SelectRoleActivity_ViewBinding(SelectRoleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRoleActivity_ViewBinding(final SelectRoleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_company, "field 'mFlCompany' and method 'company'");
    target.mFlCompany = Utils.castView(view, R.id.fl_company, "field 'mFlCompany'", FrameLayout.class);
    viewCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.company();
      }
    });
    target.mIvCompany = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'mIvCompany'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_driver, "field 'mFlDriver' and method 'driver'");
    target.mFlDriver = Utils.castView(view, R.id.fl_driver, "field 'mFlDriver'", FrameLayout.class);
    viewDriver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.driver();
      }
    });
    target.mIvDriver = Utils.findRequiredViewAsType(source, R.id.iv_driver, "field 'mIvDriver'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_send, "field 'mFlSend' and method 'send'");
    target.mFlSend = Utils.castView(view, R.id.fl_send, "field 'mFlSend'", FrameLayout.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    target.mIvSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'mIvSend'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRoleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlCompany = null;
    target.mIvCompany = null;
    target.mFlDriver = null;
    target.mIvDriver = null;
    target.mFlSend = null;
    target.mIvSend = null;

    viewCompany.setOnClickListener(null);
    viewCompany = null;
    viewDriver.setOnClickListener(null);
    viewDriver = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
