/*
 * Connects the views of one waybill search result row to the fields of its holder, and disconnects
 * them again as a ButterKnife Unbinder. The constructor finds each required view by id in the
 * inflated row and casts it to the field's type. It fails at once if an id is missing or the view
 * has another class. unbind then sets the same fields to null. The target reference is the only
 * shared state: the constructor sets it and unbind clears it, so a second unbind can be detected.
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

public class ShipperWaybillSearchFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. It becomes null after unbind, which marks the bindings
   * as released.
   */
  private ShipperWaybillSearchFragment.ViewHolder target;

  @UiThread
  public ShipperWaybillSearchFragment$ViewHolder_ViewBinding(ShipperWaybillSearchFragment.ViewHolder target, 
      View source) {
    this.target = target;

    // The quoted field description is used only in the error message Utils builds when the view is
    // missing or has the wrong type.
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mIvOrderTag = Utils.findRequiredViewAsType(source, R.id.iv_order_tag, "field 'mIvOrderTag'", ImageView.class);
    target.mTvRoute = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'mTvRoute'", TextView.class);
    target.mTvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'mTvFreight'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'mTvModify'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mLlActionBar = Utils.findRequiredViewAsType(source, R.id.ll_action_bar, "field 'mLlActionBar'", LinearLayout.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mLlFreight = Utils.findRequiredViewAsType(source, R.id.ll_freight, "field 'mLlFreight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipperWaybillSearchFragment.ViewHolder target = this.target;
    // The target is read and set to null before the fields are cleared, so a repeated unbind
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view references lets the row's views be garbage collected even if the holder
    // object lives longer than they do.
    target.mTvOrderNum = null;
    target.mTvStatus = null;
    target.mIvOrderTag = null;
    target.mTvRoute = null;
    target.mTvFreight = null;
    target.mTvTime = null;
    target.mTvModify = null;
    target.mTvCancel = null;
    target.mLlActionBar = null;
    target.mLlContainer = null;
    target.mLlFreight = null;
  }
}
