/*
 * Fills the eighteen view fields of the settlement detail screen by id, and releases them. The
 * one-argument constructor searches the activity window's decor view and hands it to the
 * two-argument constructor, which sets every field. unbind nulls the same eighteen fields and
 * clears the stored activity, so only the first call succeeds and a later call throws.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.common.AutoHeightListView;

public class SettleWaybillDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can find the activity; set to null once unbinding starts.
   */
  private SettleWaybillDetailActivity target;

  @UiThread
  public SettleWaybillDetailActivity_ViewBinding(SettleWaybillDetailActivity target) {
    // The decor view is the root of the activity's window, so every id in the content layout can
    // be found below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettleWaybillDetailActivity_ViewBinding(SettleWaybillDetailActivity target,
      View source) {
    // The activity is stored before any lookup, and every field assignment that follows goes
    // through this same target.
    this.target = target;

    // Each lookup casts to the field's declared type; the quoted field name is used only to
    // describe a lookup that fails.
    target.mTvWaybill = Utils.findRequiredViewAsType(source, R.id.tv_waybill, "field 'mTvWaybill'", TextView.class);
    target.mTvSettleStatus = Utils.findRequiredViewAsType(source, R.id.tv_settle_status, "field 'mTvSettleStatus'", TextView.class);
    target.mIvSettleStatus = Utils.findRequiredViewAsType(source, R.id.iv_settle_status, "field 'mIvSettleStatus'", ImageView.class);
    target.mTvSettleAmount = Utils.findRequiredViewAsType(source, R.id.tv_settle_amount, "field 'mTvSettleAmount'", TextView.class);
    target.mTvSettlePerson = Utils.findRequiredViewAsType(source, R.id.tv_settle_person, "field 'mTvSettlePerson'", TextView.class);
    target.mLlSettlePerson = Utils.findRequiredViewAsType(source, R.id.ll_settle_person, "field 'mLlSettlePerson'", LinearLayout.class);
    target.mTvSettleTime = Utils.findRequiredViewAsType(source, R.id.tv_settle_time, "field 'mTvSettleTime'", TextView.class);
    target.mLlSettleTime = Utils.findRequiredViewAsType(source, R.id.ll_settle_time, "field 'mLlSettleTime'", LinearLayout.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mLlRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'mLlRemark'", LinearLayout.class);
    target.mTvPayModeCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode_count, "field 'mTvPayModeCount'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    // Both lists are requested as AutoHeightListView, so the views under lv_pay_mode and
    // lv_waybill must be of that type for the lookup to succeed.
    target.mLvPayMode = Utils.findRequiredViewAsType(source, R.id.lv_pay_mode, "field 'mLvPayMode'", AutoHeightListView.class);
    target.mTvWaybillCount = Utils.findRequiredViewAsType(source, R.id.tv_waybill_count, "field 'mTvWaybillCount'", TextView.class);
    target.mIvWaybillArrow = Utils.findRequiredViewAsType(source, R.id.iv_waybill_arrow, "field 'mIvWaybillArrow'", ImageView.class);
    target.mLvWaybill = Utils.findRequiredViewAsType(source, R.id.lv_waybill, "field 'mLvWaybill'", AutoHeightListView.class);
    // The two header rows are bound as RelativeLayout; they are the views that receive the expand
    // and collapse clicks.
    target.mRlPayMode = Utils.findRequiredViewAsType(source, R.id.rl_pay_mode, "field 'mRlPayMode'", RelativeLayout.class);
    target.mRlWaybill = Utils.findRequiredViewAsType(source, R.id.rl_waybill, "field 'mRlWaybill'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettleWaybillDetailActivity target = this.target;
    // A null target means this binding was already released, so a second unbind fails at this
    // point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so even this first call leaves the
    // binding marked as released.
    this.target = null;

    // Nulling the fields lets the activity let go of its views after unbind.
    target.mTvWaybill = null;
    target.mTvSettleStatus = null;
    target.mIvSettleStatus = null;
    target.mTvSettleAmount = null;
    target.mTvSettlePerson = null;
    target.mLlSettlePerson = null;
    target.mTvSettleTime = null;
    target.mLlSettleTime = null;
    target.mTvRemark = null;
    target.mLlRemark = null;
    target.mTvPayModeCount = null;
    target.mIvArrow = null;
    target.mLvPayMode = null;
    target.mTvWaybillCount = null;
    target.mIvWaybillArrow = null;
    target.mLvWaybill = null;
    target.mRlPayMode = null;
    target.mRlWaybill = null;
  }
}
