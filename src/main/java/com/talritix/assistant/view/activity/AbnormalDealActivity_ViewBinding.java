package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.assistant.view.view.InstantAutoComplete;

public class AbnormalDealActivity_ViewBinding implements Unbinder {
  private AbnormalDealActivity target;

  private View submitView;

  @UiThread
  public AbnormalDealActivity_ViewBinding(AbnormalDealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbnormalDealActivity_ViewBinding(final AbnormalDealActivity target, View source) {
    this.target = target;

    View view;
    target.mTvProcessHint = Utils.findRequiredViewAsType(source, R.id.tv_process_hint, "field 'mTvProcessHint'", TextView.class);
    target.mIacResponsible = Utils.findRequiredViewAsType(source, R.id.et_responsible, "field 'mIacResponsible'", InstantAutoComplete.class);
    target.mIacCollectionCompany = Utils.findRequiredViewAsType(source, R.id.et_collection_company, "field 'mIacCollectionCompany'", InstantAutoComplete.class);
    target.mEtCompensate = Utils.findRequiredViewAsType(source, R.id.et_compensate, "field 'mEtCompensate'", EditText.class);
    target.mEtOpDesc = Utils.findRequiredViewAsType(source, R.id.et_op_desc, "field 'mEtOpDesc'", EditText.class);
    target.mTvOpPoint = Utils.findRequiredViewAsType(source, R.id.tv_op_point, "field 'mTvOpPoint'", TextView.class);
    target.mTvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'mTvOperator'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'clickSubmit'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AbnormalDealActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProcessHint = null;
    target.mIacResponsible = null;
    target.mIacCollectionCompany = null;
    target.mEtCompensate = null;
    target.mEtOpDesc = null;
    target.mTvOpPoint = null;
    target.mTvOperator = null;
    target.mSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
