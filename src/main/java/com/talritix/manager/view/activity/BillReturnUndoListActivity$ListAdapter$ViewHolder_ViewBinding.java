/*
 * Fills the fifteen view fields of a BillReturnUndoListActivity waybill-row holder from an
 * inflated row, and clears them on unbind. The constructor runs when the holder binds itself,
 * looking up each view by its resource id and expected type. unbind releases the views by nulling
 * every field and refuses a second call.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class BillReturnUndoListActivity$ListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private BillReturnUndoListActivity.ListAdapter.ViewHolder target;

  @UiThread
  public BillReturnUndoListActivity$ListAdapter$ViewHolder_ViewBinding(BillReturnUndoListActivity.ListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The checkbox container and checkbox are required too, so a row layout without them fails
    // here rather than later when getView shows them.
    target.llChooseCheckBox = Utils.findRequiredViewAsType(source, R.id.choose_check_box, "field 'llChooseCheckBox'", LinearLayout.class);
    target.cbChoose = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'cbChoose'", CheckBox.class);
    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // appears only in that error message.
    target.waybill = Utils.findRequiredViewAsType(source, R.id.waybill, "field 'waybill'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.fromCity = Utils.findRequiredViewAsType(source, R.id.fromCity, "field 'fromCity'", TextView.class);
    target.toCity = Utils.findRequiredViewAsType(source, R.id.toCity, "field 'toCity'", TextView.class);
    // freight and freight_type are separate ids: one shows the amount, the other the expense-type
    // label that getView ends with a colon.
    target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
    target.tvFreightType = Utils.findRequiredViewAsType(source, R.id.freight_type, "field 'tvFreightType'", TextView.class);
    target.consignor = Utils.findRequiredViewAsType(source, R.id.consignor, "field 'consignor'", TextView.class);
    target.consignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'consignee'", TextView.class);
    target.goods = Utils.findRequiredViewAsType(source, R.id.goods, "field 'goods'", TextView.class);
    target.numbers = Utils.findRequiredViewAsType(source, R.id.numbers, "field 'numbers'", TextView.class);
    target.weights = Utils.findRequiredViewAsType(source, R.id.weights, "field 'weights'", TextView.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'tvVolume'", TextView.class);
    target.tvPackMode = Utils.findRequiredViewAsType(source, R.id.pack_mode, "field 'tvPackMode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillReturnUndoListActivity.ListAdapter.ViewHolder target = this.target;
    // Throws on a repeated call, since the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the holder from referencing the row's views.
    target.llChooseCheckBox = null;
    target.cbChoose = null;
    target.waybill = null;
    target.time = null;
    target.fromCity = null;
    target.toCity = null;
    target.freight = null;
    target.tvFreightType = null;
    target.consignor = null;
    target.consignee = null;
    target.goods = null;
    target.numbers = null;
    target.weights = null;
    target.tvVolume = null;
    target.tvPackMode = null;
  }
}
