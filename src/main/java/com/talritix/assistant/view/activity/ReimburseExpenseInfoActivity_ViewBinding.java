/*
 * Binds views from a ReimburseExpenseInfoActivity layout into the activity's fields, sends clicks
 * on five LinearLayout rows to the activity's handler methods, and undoes all of this on unbind.
 * The constructor looks up each view by resource id under a source view, which is the window's
 * decor view by default, and fails if a required view is missing or has the wrong type. The five
 * clickable rows are also kept in this object's own fields so that unbind can detach their
 * listeners after it clears the activity's fields. Only the first unbind does any work, because a
 * second call throws.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.NoEmojiEditText;

public class ReimburseExpenseInfoActivity_ViewBinding implements Unbinder {
  private ReimburseExpenseInfoActivity target;

  /**
   * Each of these five fields holds the same row view that is assigned to the matching activity
   * field. They are kept here because unbind nulls the activity's copies before it removes the
   * click listeners.
   */
  private View feeTypeView;

  private View belongView;

  private View waybillNoView;

  private View batchView;

  private View carNumView;

  @UiThread
  public ReimburseExpenseInfoActivity_ViewBinding(ReimburseExpenseInfoActivity target) {
    // Lookups search the whole decor view, so the activity's content must already be set when this
    // runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReimburseExpenseInfoActivity_ViewBinding(final ReimburseExpenseInfoActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable row: the row is fetched untyped first, so one object can be cast
    // into the activity field, saved for unbind and given a listener.
    View view;
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", EditText.class);
    target.mTvFeeType = Utils.findRequiredViewAsType(source, R.id.tv_fee_type, "field 'mTvFeeType'", TextView.class);
    // The description names both the field and the click method, so an error about a missing view
    // points to both.
    view = Utils.findRequiredView(source, R.id.ll_fee_type, "field 'mLlFeeType' and method 'onMLlFeeTypeClicked'");
    target.mLlFeeType = Utils.castView(view, R.id.ll_fee_type, "field 'mLlFeeType'", LinearLayout.class);
    feeTypeView = view;
    // A DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // posted through, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLlFeeTypeClicked();
      }
    });
    target.mTvBelong = Utils.findRequiredViewAsType(source, R.id.tv_belong, "field 'mTvBelong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_belong, "field 'mLlBelong' and method 'onMLlBelongClicked'");
    target.mLlBelong = Utils.castView(view, R.id.ll_belong, "field 'mLlBelong'", LinearLayout.class);
    belongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLlBelongClicked();
      }
    });
    target.mTvWaybillNo = Utils.findRequiredViewAsType(source, R.id.tv_waybill_no, "field 'mTvWaybillNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_waybill_no, "field 'mLlWaybillNo' and method 'onMLlWaybillNoClicked'");
    target.mLlWaybillNo = Utils.castView(view, R.id.ll_waybill_no, "field 'mLlWaybillNo'", LinearLayout.class);
    waybillNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLlWaybillNoClicked();
      }
    });
    target.mTvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'mTvBatch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_batch, "field 'mLlBatch' and method 'onMLlBatchClicked'");
    target.mLlBatch = Utils.castView(view, R.id.ll_batch, "field 'mLlBatch'", LinearLayout.class);
    batchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLlBatchClicked();
      }
    });
    target.mTvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'mTvCarNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_car_num, "field 'mLlCarNum' and method 'onMLlCarNumClicked'");
    target.mLlCarNum = Utils.castView(view, R.id.ll_car_num, "field 'mLlCarNum'", LinearLayout.class);
    carNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLlCarNumClicked();
      }
    });
    // The summary view must be the library's NoEmojiEditText; a plain EditText with this id fails
    // the type check.
    target.mTvAbstract = Utils.findRequiredViewAsType(source, R.id.tv_abstract, "field 'mTvAbstract'", NoEmojiEditText.class);
    target.mTvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'mTvContentCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReimburseExpenseInfoActivity target = this.target;
    // The target is cleared before anything else, so a repeated unbind reaches this check and
    // throws instead of writing to fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAmount = null;
    target.mTvFeeType = null;
    target.mLlFeeType = null;
    target.mTvBelong = null;
    target.mLlBelong = null;
    target.mTvWaybillNo = null;
    target.mLlWaybillNo = null;
    target.mTvBatch = null;
    target.mLlBatch = null;
    target.mTvCarNum = null;
    target.mLlCarNum = null;
    target.mTvAbstract = null;
    target.mTvContentCount = null;

    // Each anonymous listener holds the activity, so removing the listeners stops views that
    // outlive the binding from keeping the activity reachable.
    feeTypeView.setOnClickListener(null);
    feeTypeView = null;
    belongView.setOnClickListener(null);
    belongView = null;
    waybillNoView.setOnClickListener(null);
    waybillNoView = null;
    batchView.setOnClickListener(null);
    batchView = null;
    carNumView.setOnClickListener(null);
    carNumView = null;
  }
}
