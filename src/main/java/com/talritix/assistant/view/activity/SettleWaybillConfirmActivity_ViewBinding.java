/*
 * Binds the settle-confirm page's thirteen annotated fields to views found by id under a root
 * view, and clears them again in unbind. The one-argument constructor uses the activity window's
 * decor view as that root, so the content layout must already be set before it runs. Every id must
 * be present, each with the view class named in its lookup.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.common.AutoHeightListView;

public class SettleWaybillConfirmActivity_ViewBinding implements Unbinder {
  private SettleWaybillConfirmActivity target;

  @UiThread
  public SettleWaybillConfirmActivity_ViewBinding(SettleWaybillConfirmActivity target) {
    // The decor view is the window's top view, so the search covers everything the window shows.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettleWaybillConfirmActivity_ViewBinding(SettleWaybillConfirmActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes binding fail here, instead of failing later
    // when the field is used.
    target.mTvSettleNo = Utils.findRequiredViewAsType(source, R.id.tv_settle_no, "field 'mTvSettleNo'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
    target.mEtSettlePerson = Utils.findRequiredViewAsType(source, R.id.et_settle_person, "field 'mEtSettlePerson'", EditText.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mTvPayMode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'mTvPayMode'", TextView.class);
    target.mCbProof = Utils.findRequiredViewAsType(source, R.id.cb_proof, "field 'mCbProof'", CheckBox.class);
    target.mLlProof = Utils.findRequiredViewAsType(source, R.id.ll_proof, "field 'mLlProof'", LinearLayout.class);
    target.mTvTotalCost = Utils.findRequiredViewAsType(source, R.id.tv_total_cost, "field 'mTvTotalCost'", TextView.class);
    target.mTvWaybillCount = Utils.findRequiredViewAsType(source, R.id.tv_waybill_count, "field 'mTvWaybillCount'", TextView.class);
    target.mIvWaybillArrow = Utils.findRequiredViewAsType(source, R.id.iv_waybill_arrow, "field 'mIvWaybillArrow'", ImageView.class);
    target.mRlWaybill = Utils.findRequiredViewAsType(source, R.id.rl_waybill, "field 'mRlWaybill'", RelativeLayout.class);
    target.mLvWaybill = Utils.findRequiredViewAsType(source, R.id.lv_waybill, "field 'mLvWaybill'", AutoHeightListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettleWaybillConfirmActivity target = this.target;
    // Clearing target first means a repeated unbind throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any code touching them after unbind would
    // fail.
    target.mTvSettleNo = null;
    target.mTvDate = null;
    target.mLlTime = null;
    target.mEtSettlePerson = null;
    target.mEtRemark = null;
    target.mTvPayMode = null;
    target.mCbProof = null;
    target.mLlProof = null;
    target.mTvTotalCost = null;
    target.mTvWaybillCount = null;
    target.mIvWaybillArrow = null;
    target.mRlWaybill = null;
    target.mLvWaybill = null;
  }
}
