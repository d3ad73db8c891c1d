/*
 * Connects the list row holder's fields to the views of one row and sends taps on the row
 * container to the holder's item() through a debouncing listener. The constructor looks each view
 * up by id under source, and a missing required view fails there at once. unbind() undoes the
 * constructor: it clears the fields, detaches the click listener and drops the target. A second
 * unbind() call throws.
 */
package com.talritix.assistant.view.activity.loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class LoanAccountDetailActivity$ViewHolder_ViewBinding implements Unbinder {
  private LoanAccountDetailActivity.ViewHolder target;

  /**
   * Kept only so unbind() can detach the click listener from the same view later.
   */
  private View viewLlItem;

  @UiThread
  public LoanAccountDetailActivity$ViewHolder_ViewBinding(final LoanAccountDetailActivity.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date_1, "field 'mTvDate1'", TextView.class);
    target.mTvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date_2, "field 'mTvDate2'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mVTop = Utils.findRequiredView(source, R.id.v_top, "field 'mVTop'");
    target.mVBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'mVBottom'");
    // One lookup serves just the click, since the row container is not stored in any holder field.
    view = Utils.findRequiredView(source, R.id.ll_item, "method 'item'");
    viewLlItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.item();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanAccountDetailActivity.ViewHolder target = this.target;
    // A null target means unbind() already ran, so a repeated call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate1 = null;
    target.mTvDate2 = null;
    target.mTvTotal = null;
    target.mTvDesc = null;
    target.mVTop = null;
    target.mVBottom = null;

    // Removing the listener stops a late tap from reaching a holder whose fields are now null.
    viewLlItem.setOnClickListener(null);
    viewLlItem = null;
  }
}
