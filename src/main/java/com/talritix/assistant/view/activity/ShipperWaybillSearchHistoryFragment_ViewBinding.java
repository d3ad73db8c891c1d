/*
 * Connects the delete button, history tag layout, history container and search-type list of the
 * history fragment to its fields, and sets them to null on unbind. Each lookup fails with a
 * message naming the field if the id is missing or the view has another type. unbind clears target
 * first, so calling it twice throws IllegalStateException.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.FlowTagLayout;

public class ShipperWaybillSearchHistoryFragment_ViewBinding implements Unbinder {
  private ShipperWaybillSearchHistoryFragment target;

  @UiThread
  public ShipperWaybillSearchHistoryFragment_ViewBinding(ShipperWaybillSearchHistoryFragment target, 
      View source) {
    this.target = target;

    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mFlHistory = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'mFlHistory'", FlowTagLayout.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mLvType = Utils.findRequiredViewAsType(source, R.id.lv_type, "field 'mLvType'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fields reachable after the target field is cleared.
    ShipperWaybillSearchHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the views so that a fragment whose view is gone does not keep them alive.
    target.mTvDelete = null;
    target.mFlHistory = null;
    target.mLlContainer = null;
    target.mLvType = null;
  }
}
