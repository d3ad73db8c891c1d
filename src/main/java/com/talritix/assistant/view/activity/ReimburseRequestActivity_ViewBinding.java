package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.NoEmojiEditText;
import com.talritix.library.widget.common.AutoHeightGridView;
import com.talritix.library.widget.common.LinearLayoutRecyclerView;

// Generated code from Butter Knife. Do not modify!
public class ReimburseRequestActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on the first unbind; a second unbind throws.
   */
  private ReimburseRequestActivity target;

  @UiThread
  public ReimburseRequestActivity_ViewBinding(ReimburseRequestActivity target) {
    // Uses the decor view as the root, so this must run after setContentView on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReimburseRequestActivity_ViewBinding(ReimburseRequestActivity target, View source) {
    this.target = target;

    // Each of the fourteen views must exist with a matching type, or the lookup throws and names
    // the field in its message.
    target.mTvBillNo = Utils.findRequiredViewAsType(source, R.id.tv_bill_no, "field 'mTvBillNo'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
    target.mTvReimburse = Utils.findRequiredViewAsType(source, R.id.tv_reimburse, "field 'mTvReimburse'", TextView.class);
    target.mLlCreate = Utils.findRequiredViewAsType(source, R.id.ll_create, "field 'mLlCreate'", LinearLayout.class);
    target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'mTvTotalAmount'", TextView.class);
    target.mRvExpense = Utils.findRequiredViewAsType(source, R.id.rv_expense, "field 'mRvExpense'", LinearLayoutRecyclerView.class);
    target.mLlAddExpense = Utils.findRequiredViewAsType(source, R.id.ll_add_expense, "field 'mLlAddExpense'", RelativeLayout.class);
    target.mTvPayMode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'mTvPayMode'", TextView.class);
    target.mLlPayMode = Utils.findRequiredViewAsType(source, R.id.ll_pay_mode, "field 'mLlPayMode'", LinearLayout.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", NoEmojiEditText.class);
    target.mGvImg = Utils.findRequiredViewAsType(source, R.id.gv_img, "field 'mGvImg'", AutoHeightGridView.class);
    target.mTvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'mTvContentCount'", TextView.class);
    target.mLlExpand = Utils.findRequiredViewAsType(source, R.id.ll_expand, "field 'mLlExpand'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReimburseRequestActivity target = this.target;
    // Guards against unbinding twice: the first call clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity keeps no view references after this, so touching these fields afterwards gives
    // null.
    target.mTvBillNo = null;
    target.mTvDate = null;
    target.mLlTime = null;
    target.mTvReimburse = null;
    target.mLlCreate = null;
    target.mTvTotalAmount = null;
    target.mRvExpense = null;
    target.mLlAddExpense = null;
    target.mTvPayMode = null;
    target.mLlPayMode = null;
    target.mTvRemark = null;
    target.mGvImg = null;
    target.mTvContentCount = null;
    target.mLlExpand = null;
  }
}
