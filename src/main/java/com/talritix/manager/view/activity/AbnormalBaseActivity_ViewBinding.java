/*
 * ButterKnife view binding for AbnormalBaseActivity. The constructor finds each annotated view in
 * the source view, assigns it to the activity field and attaches a debouncing click listener on
 * submit that calls submit(). unbind reverses this: it nulls the fields, detaches the listener and
 * refuses a second call.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.manager.view.widget.AutoHeightGridView;

public class AbnormalBaseActivity_ViewBinding implements Unbinder {
  private AbnormalBaseActivity target;

  private View submitView;

  @UiThread
  public AbnormalBaseActivity_ViewBinding(AbnormalBaseActivity target) {
    // With no source view given, the window's decor view is used, so the whole activity layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbnormalBaseActivity_ViewBinding(final AbnormalBaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has a different type, and the
    // description string names the field in that error.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'tvOrderNumber'", TextView.class);
    target.spAbnormalType = Utils.findRequiredViewAsType(source, R.id.abnormal_type, "field 'spAbnormalType'", Spinner.class);
    target.etAbnormalCount = Utils.findRequiredViewAsType(source, R.id.abnormal_count, "field 'etAbnormalCount'", EditText.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'etInfo'", EditText.class);
    target.ahgvPhoto = Utils.findRequiredViewAsType(source, R.id.ahgv_photo, "field 'ahgvPhoto'", AutoHeightGridView.class);
    target.actvOperator = Utils.findRequiredViewAsType(source, R.id.actv_operator, "field 'actvOperator'", AutoCompleteTextView.class);
    target.mTvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'mTvContentCount'", TextView.class);
    target.ivOrderNumArrow = Utils.findRequiredViewAsType(source, R.id.iv_order_num_arrow, "field 'ivOrderNumArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    submitView = view;
    // DebouncingOnClickListener ignores repeated fast clicks, so a double tap does not submit
    // twice.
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
    AbnormalBaseActivity target = this.target;
    // Clearing target first makes a second unbind call throw, not run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNumber = null;
    target.spAbnormalType = null;
    target.etAbnormalCount = null;
    target.etInfo = null;
    target.ahgvPhoto = null;
    target.actvOperator = null;
    target.mTvContentCount = null;
    target.ivOrderNumArrow = null;

    // Removing the listener releases the reference it holds to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
