package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.assistant.view.view.InstantAutoComplete;
import com.talritix.library.widget.common.AutoHeightGridView;

public class AbnormalAddOrUpdateActivity_ViewBinding implements Unbinder {
  private AbnormalAddOrUpdateActivity target;

  private View viewSubmit;

  private View viewOrderNumber;

  @UiThread
  public AbnormalAddOrUpdateActivity_ViewBinding(AbnormalAddOrUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbnormalAddOrUpdateActivity_ViewBinding(final AbnormalAddOrUpdateActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.order_number, "field 'mTvOrderNumber' and method 'clickSelectOrder'");
    target.mTvOrderNumber = Utils.castView(view, R.id.order_number, "field 'mTvOrderNumber'", TextView.class);
    viewOrderNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectOrder();
      }
    });
    target.mIvOrderNumArrow = Utils.findRequiredViewAsType(source, R.id.iv_order_num_arrow, "field 'mIvOrderNumArrow'", ImageView.class);
    target.mOrderNumberFragment = Utils.findRequiredViewAsType(source, R.id.order_number_fragment, "field 'mOrderNumberFragment'", LinearLayout.class);
    target.mSpAbnormalType = Utils.findRequiredViewAsType(source, R.id.abnormal_type, "field 'mSpAbnormalType'", Spinner.class);
    target.mEtAbnormalCount = Utils.findRequiredViewAsType(source, R.id.abnormal_count, "field 'mEtAbnormalCount'", EditText.class);
    target.mActvOperator = Utils.findRequiredViewAsType(source, R.id.actv_operator, "field 'mActvOperator'", InstantAutoComplete.class);
    target.mEtInfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'mEtInfo'", EditText.class);
    target.mAhgvPhoto = Utils.findRequiredViewAsType(source, R.id.ahgv_photo, "field 'mAhgvPhoto'", AutoHeightGridView.class);
    target.mTvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'mTvContentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'clickSubmit'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", Button.class);
    viewSubmit = view;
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
    AbnormalAddOrUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderNumber = null;
    target.mIvOrderNumArrow = null;
    target.mOrderNumberFragment = null;
    target.mSpAbnormalType = null;
    target.mEtAbnormalCount = null;
    target.mActvOperator = null;
    target.mEtInfo = null;
    target.mAhgvPhoto = null;
    target.mTvContentCount = null;
    target.mSubmit = null;

    viewOrderNumber.setOnClickListener(null);
    viewOrderNumber = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
