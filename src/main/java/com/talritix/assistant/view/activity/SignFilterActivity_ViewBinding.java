/*
 * Binds the sign-filter activity's layout views to its fields and routes taps on four of them to
 * the activity's click methods, using Butterknife helpers. The constructor fills every field and
 * attaches listeners in one pass. unbind reverses this, nulling every field and detaching each
 * listener, and may run only once per binding.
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

public class SignFilterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind nulls it first, so the same null test doubles
   * as the "already unbound" guard.
   */
  private SignFilterActivity target;

  /**
   * Each click-bound view is kept in its own field so unbind can remove its listener after the
   * activity's matching field has been nulled.
   */
  private View viewTvSignName;

  private View viewTvSignTime;

  private View viewTvTime;

  private View viewTvBtnConfirm;

  @UiThread
  public SignFilterActivity_ViewBinding(SignFilterActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout;
    // the content view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignFilterActivity_ViewBinding(final SignFilterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing or the view is
    // not of the requested class, so a layout change surfaces here rather than as a later null
    // field.
    target.mEtOrderNum = Utils.findRequiredViewAsType(source, R.id.et_order_num, "field 'mEtOrderNum'", EditText.class);
    target.llSignName = Utils.findRequiredViewAsType(source, R.id.ll_sign_name, "field 'llSignName'", LinearLayout.class);
    target.llSignTime = Utils.findRequiredViewAsType(source, R.id.ll_sign_time, "field 'llSignTime'", LinearLayout.class);
    // A view that also gets a click handler is first found as a plain View, then cast for the
    // field, so the same instance can be stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sign_name, "field 'tvSignName' and method 'clickSignName'");
    target.tvSignName = Utils.castView(view, R.id.tv_sign_name, "field 'tvSignName'", TextView.class);
    viewTvSignName = view;
    // The debouncing listener ignores further clicks until its reset is posted on the main thread,
    // so a quick double tap calls clickSignName once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSignName();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_time, "field 'tvSignTime' and method 'clickSignTime'");
    target.tvSignTime = Utils.castView(view, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    viewTvSignTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSignTime();
      }
    });
    target.mEtConsigneeName = Utils.findRequiredViewAsType(source, R.id.et_consignee_name, "field 'mEtConsigneeName'", EditText.class);
    target.mEtConsigneePhone = Utils.findRequiredViewAsType(source, R.id.et_consignee_phone, "field 'mEtConsigneePhone'", EditText.class);
    target.mEtConsignorName = Utils.findRequiredViewAsType(source, R.id.et_consignor_name, "field 'mEtConsignorName'", EditText.class);
    target.mEtConsignorPhone = Utils.findRequiredViewAsType(source, R.id.et_consignor_phone, "field 'mEtConsignorPhone'", EditText.class);
    // Unlike the other three clickable views, this one's id (tv_time) does not match its field
    // name (mTvTime); both are tied to the same view here.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'clickTime'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTime();
      }
    });
    target.mEtGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'mEtGoodsName'", EditText.class);
    target.mEtGoodsCount = Utils.findRequiredViewAsType(source, R.id.et_goods_count, "field 'mEtGoodsCount'", EditText.class);
    target.mTvPrintState = Utils.findRequiredViewAsType(source, R.id.tv_print_state, "field 'mTvPrintState'", TextView.class);
    target.mLlPrintState = Utils.findRequiredViewAsType(source, R.id.ll_print_state, "field 'mLlPrintState'", LinearLayout.class);
    target.llBillingSite = Utils.findRequiredViewAsType(source, R.id.ll_billing_site, "field 'llBillingSite'", LinearLayout.class);
    target.tvBillingSite = Utils.findRequiredViewAsType(source, R.id.tv_billing_site, "field 'tvBillingSite'", TextView.class);
    target.llBournSite = Utils.findRequiredViewAsType(source, R.id.ll_bourn_site, "field 'llBournSite'", LinearLayout.class);
    target.tvBournSite = Utils.findRequiredViewAsType(source, R.id.tv_bourn_site, "field 'tvBournSite'", TextView.class);
    target.llCarBatch = Utils.findRequiredViewAsType(source, R.id.ll_car_batch, "field 'llCarBatch'", LinearLayout.class);
    target.etCarBatch = Utils.findRequiredViewAsType(source, R.id.et_car_batch, "field 'etCarBatch'", EditText.class);
    // The confirm button follows the same find, cast, store and listen sequence; a second tap in
    // the same frame is dropped by the debouncer.
    view = Utils.findRequiredView(source, R.id.tv_btn_confirm, "field 'mTvBtnConfirm' and method 'clickConfirm'");
    target.mTvBtnConfirm = Utils.castView(view, R.id.tv_btn_confirm, "field 'mTvBtnConfirm'", TextView.class);
    viewTvBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickConfirm();
      }
    });
    target.tvSignFilterState = Utils.findRequiredViewAsType(source, R.id.tv_sign_filter_state, "field 'tvSignFilterState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignFilterActivity target = this.target;
    // A second unbind on the same binding throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtOrderNum = null;
    target.llSignName = null;
    target.llSignTime = null;
    target.tvSignName = null;
    target.tvSignTime = null;
    target.mEtConsigneeName = null;
    target.mEtConsigneePhone = null;
    target.mEtConsignorName = null;
    target.mEtConsignorPhone = null;
    target.mTvTime = null;
    target.mEtGoodsName = null;
    target.mEtGoodsCount = null;
    target.mTvPrintState = null;
    target.mLlPrintState = null;
    target.llBillingSite = null;
    target.tvBillingSite = null;
    target.llBournSite = null;
    target.tvBournSite = null;
    target.llCarBatch = null;
    target.etCarBatch = null;
    target.mTvBtnConfirm = null;
    target.tvSignFilterState = null;

    // Clearing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable through these handlers.
    viewTvSignName.setOnClickListener(null);
    viewTvSignName = null;
    viewTvSignTime.setOnClickListener(null);
    viewTvSignTime = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewTvBtnConfirm.setOnClickListener(null);
    viewTvBtnConfirm = null;
  }
}
