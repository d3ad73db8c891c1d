/*
 * Connects the views of one payee suggestion row to the holder's fields, and later clears them
 * again. The constructor looks up each view by id in the inflated row and checks that it has the
 * expected type. unbind drops its own reference to the holder first and then nulls the fields.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class TruckPayeeSugActivity$ViewHolder_ViewBinding implements Unbinder {
  private TruckPayeeSugActivity.ViewHolder target;

  @UiThread
  public TruckPayeeSugActivity$ViewHolder_ViewBinding(TruckPayeeSugActivity.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup fail, and the quoted field name in
    // the error message tells which field it was.
    target.mTvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'mTvBankNum'", TextView.class);
    target.mTvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'mTvBank'", TextView.class);
    target.mTvIdNum = Utils.findRequiredViewAsType(source, R.id.tv_id_num, "field 'mTvIdNum'", TextView.class);
    target.mTvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mTvPerson'", TextView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TruckPayeeSugActivity.ViewHolder target = this.target;
    // Clearing the target before the fields means a second unbind call fails here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBankNum = null;
    target.mTvBank = null;
    target.mTvIdNum = null;
    target.mTvPerson = null;
    target.mLlContainer = null;
  }
}
