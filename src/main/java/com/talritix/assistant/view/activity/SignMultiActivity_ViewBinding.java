package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class SignMultiActivity_ViewBinding implements Unbinder {
  private SignMultiActivity target;

  private View viewSignTime;

  private View viewActionBtn;

  @UiThread
  public SignMultiActivity_ViewBinding(SignMultiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignMultiActivity_ViewBinding(final SignMultiActivity target, View source) {
    this.target = target;

    View view;
    target.etSignName = Utils.findRequiredViewAsType(source, R.id.et_sign_name, "field 'etSignName'", EditText.class);
    target.cbSign = Utils.findRequiredViewAsType(source, R.id.cb_sign, "field 'cbSign'", CheckBox.class);
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'etIdNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_time, "field 'tvSignTime' and method 'clickTime'");
    target.tvSignTime = Utils.castView(view, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    viewSignTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTime();
      }
    });
    target.etMgr = Utils.findRequiredViewAsType(source, R.id.et_mgr, "", EditText.class);
    target.cbPrintPick = Utils.findRequiredViewAsType(source, R.id.cb_print_pick, "field 'cbPrintPick'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_action_btn, "field 'tvActionBtn' and method 'clickSign'");
    target.tvActionBtn = Utils.castView(view, R.id.tv_action_btn, "field 'tvActionBtn'", TextView.class);
    viewActionBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSign();
      }
    });
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.cbMsg = Utils.findRequiredViewAsType(source, R.id.cb_msg, "field 'cbMsg'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignMultiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSignName = null;
    target.cbSign = null;
    target.etIdNum = null;
    target.tvSignTime = null;
    target.etMgr = null;
    target.cbPrintPick = null;
    target.tvActionBtn = null;
    target.tvMsg = null;
    target.cbMsg = null;

    viewSignTime.setOnClickListener(null);
    viewSignTime = null;
    viewActionBtn.setOnClickListener(null);
    viewActionBtn = null;
  }
}
