/*
 * Connects each view field of LeagueOrderReceiveBatchActivity.ViewHolder to its child view in a
 * row, and disconnects them again. The constructor is reached through ButterKnife.bind in
 * ViewHolder's constructor. It looks each id up under the source view and casts it, failing if a
 * view is missing or of another type; unbind nulls the fields and may run only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class LeagueOrderReceiveBatchActivity$ViewHolder_ViewBinding implements Unbinder {
  private LeagueOrderReceiveBatchActivity.ViewHolder target;

  @UiThread
  public LeagueOrderReceiveBatchActivity$ViewHolder_ViewBinding(LeagueOrderReceiveBatchActivity.ViewHolder target,
      View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is absent from the
    // row layout.
    target.fromCity = Utils.findRequiredViewAsType(source, R.id.from_city, "field 'fromCity'", TextView.class);
    target.toCity = Utils.findRequiredViewAsType(source, R.id.to_city, "field 'toCity'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.consignor = Utils.findRequiredViewAsType(source, R.id.consignor, "field 'consignor'", TextView.class);
    target.consignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'consignee'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", Spinner.class);
    target.platformNumber = Utils.findRequiredViewAsType(source, R.id.platform_number, "field 'platformNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueOrderReceiveBatchActivity.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // numberWatcher is not bound here, so unbind leaves it as it is.
    target.fromCity = null;
    target.toCity = null;
    target.time = null;
    target.consignor = null;
    target.consignee = null;
    target.info = null;
    target.pass = null;
    target.platformNumber = null;
  }
}
