/*
 * Binds the seven views of one reimbursement list row into the fields of a
 * ReimburseListFragment.VH holder. Each view is looked up by resource id in the row view, and the
 * binding fails at once if a view is missing or has the wrong type. No listeners are registered,
 * so unbind only nulls the holder's fields. After the first unbind the target is cleared, and any
 * later call throws IllegalStateException.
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
import com.talritix.library.widget.StampView;

public class ReimburseListFragment$VH_ViewBinding implements Unbinder {
  private ReimburseListFragment.VH target;

  @UiThread
  public ReimburseListFragment$VH_ViewBinding(ReimburseListFragment.VH target, View source) {
    this.target = target;

    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    // This view must be the library's StampView, which bindItem sets up with text and a style
    // number.
    target.stamp = Utils.findRequiredViewAsType(source, R.id.stamp, "field 'stamp'", StampView.class);
    target.ivFeeIcon = Utils.findRequiredViewAsType(source, R.id.iv_fee_icon, "field 'ivFeeIcon'", ImageView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReimburseListFragment.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPerson = null;
    target.tvCompany = null;
    target.stamp = null;
    target.ivFeeIcon = null;
    target.tvFee = null;
    target.tvTime = null;
    target.llContainer = null;
  }
}
