/*
 * Fills each view field of the reimbursement detail screen by looking up a fixed resource id under
 * a root view and checking that the view has the expected widget type, then clears those fields
 * again when unbind is called. The one-argument constructor passes in the activity window's decor
 * view as the root, so any id in the screen's content layout can be found. The instance keeps the
 * activity as its target until unbind, and unbind may run only once per binding.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.assistant.view.view.ReimburseDetailApprovalView;
import com.talritix.assistant.view.view.ReimburseDetailMoreInfoView;
import com.talritix.assistant.view.view.ReimburseDetailView;

public class ReimburseDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it stays set until unbind, and null here marks a binding
   * that has already been cleared.
   */
  private ReimburseDetailActivity target;

  @UiThread
  public ReimburseDetailActivity_ViewBinding(ReimburseDetailActivity target) {
    // The decor view is the top of the whole window, so looking up from it finds every id that the
    // activity's content layout holds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReimburseDetailActivity_ViewBinding(ReimburseDetailActivity target, View source) {
    // The target is stored before any lookup so that unbind later knows which activity's fields to
    // clear.
    this.target = target;
    // Each lookup either returns the view cast to the given class or stops with an exception; the
    // quoted field name is only used in that exception's message, so a missing id or a wrong
    // widget type fails here, at bind time.
    target.mIvFeeIcon = Utils.findRequiredViewAsType(source, R.id.iv_fee_icon, "field 'mIvFeeIcon'", ImageView.class);
    target.mTvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mTvPerson'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_No, "field 'mTvNo'", TextView.class);
    target.mLlReimburseStatus = Utils.findRequiredViewAsType(source, R.id.ll_reimburse_status, "field 'mLlReimburseStatus'", LinearLayout.class);
    target.mIvReimburseStatus = Utils.findRequiredViewAsType(source, R.id.iv_reimburse_status, "field 'mIvReimburseStatus'", ImageView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPayMode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'mTvPayMode'", TextView.class);
    target.mViewReimburse = Utils.findRequiredViewAsType(source, R.id.view_reimburse, "field 'mViewReimburse'", ReimburseDetailView.class);
    target.mViewPay = Utils.findRequiredViewAsType(source, R.id.view_pay, "field 'mViewPay'", ReimburseDetailView.class);
    target.mViewMore = Utils.findRequiredViewAsType(source, R.id.view_more, "field 'mViewMore'", ReimburseDetailMoreInfoView.class);
    target.mLlExtraInfo = Utils.findRequiredViewAsType(source, R.id.ll_extra_info, "field 'mLlExtraInfo'", LinearLayout.class);
    target.mTvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'mTvExpand'", TextView.class);
    target.mViewApproval = Utils.findRequiredViewAsType(source, R.id.view_approval, "field 'mViewApproval'", ReimburseDetailApprovalView.class);
    target.mSettlePerson = Utils.findRequiredViewAsType(source, R.id.settle_person, "field 'mSettlePerson'", TextView.class);
    target.mSettleTime = Utils.findRequiredViewAsType(source, R.id.settle_time, "field 'mSettleTime'", TextView.class);
    target.mSettleNo = Utils.findRequiredViewAsType(source, R.id.settle_no, "field 'mSettleNo'", TextView.class);
    target.mProfitOrLoss = Utils.findRequiredViewAsType(source, R.id.profit_or_loss, "field 'mProfitOrLoss'", TextView.class);
    target.mLlSetterInfo = Utils.findRequiredViewAsType(source, R.id.ll_setter_info, "field 'mLlSetterInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local and then the field is nulled, so a second call to unbind
    // finds null and throws instead of clearing the fields twice.
    ReimburseDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Every bound field is set back to null so the activity no longer holds references to the
    // views after unbind; a field left out here would keep its view alive.
    target.mIvFeeIcon = null;
    target.mTvPerson = null;
    target.mTvCompany = null;
    target.mTvNo = null;
    target.mLlReimburseStatus = null;
    target.mIvReimburseStatus = null;
    target.mTvBalance = null;
    target.mTvPayType = null;
    target.mTvTime = null;
    target.mTvPayMode = null;
    target.mViewReimburse = null;
    target.mViewPay = null;
    target.mViewMore = null;
    target.mLlExtraInfo = null;
    target.mTvExpand = null;
    target.mViewApproval = null;
    target.mSettlePerson = null;
    target.mSettleTime = null;
    target.mSettleNo = null;
    target.mProfitOrLoss = null;
    target.mLlSetterInfo = null;
  }
}
