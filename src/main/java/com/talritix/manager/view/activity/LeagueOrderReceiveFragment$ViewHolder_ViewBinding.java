/*
 * Binds the fifteen views of one order row into the fields of a
 * LeagueOrderReceiveFragment.ViewHolder, and clears them again. The constructor looks up each view
 * by id inside the given source view and casts it to the field's type. unbind drops the holder
 * reference and then sets every field to null. A binding can be unbound only once, because a
 * second call finds the holder already cleared and throws.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class LeagueOrderReceiveFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks this binding as cleared.
   */
  private LeagueOrderReceiveFragment.ViewHolder holder;

  @UiThread
  public LeagueOrderReceiveFragment$ViewHolder_ViewBinding(LeagueOrderReceiveFragment.ViewHolder holder, View source) {
    this.holder = holder;

    // The quoted field name is only used in the error raised when the id is missing from source or
    // the view is not of the given class.
    holder.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", ImageView.class);
    holder.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    holder.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    holder.fromCity = Utils.findRequiredViewAsType(source, R.id.from_city, "field 'fromCity'", TextView.class);
    holder.toCity = Utils.findRequiredViewAsType(source, R.id.to_city, "field 'toCity'", TextView.class);
    holder.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
    holder.freightType = Utils.findRequiredViewAsType(source, R.id.freight_type, "field 'freightType'", TextView.class);
    holder.consignor = Utils.findRequiredViewAsType(source, R.id.consignor, "field 'consignor'", TextView.class);
    holder.consignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'consignee'", TextView.class);
    holder.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    holder.view1 = Utils.findRequiredViewAsType(source, R.id.view_1, "field 'view1'", TextView.class);
    holder.view2 = Utils.findRequiredViewAsType(source, R.id.view_2, "field 'view2'", TextView.class);
    holder.view3 = Utils.findRequiredViewAsType(source, R.id.view_3, "field 'view3'", TextView.class);
    holder.view4 = Utils.findRequiredViewAsType(source, R.id.view_4, "field 'view4'", TextView.class);
    holder.numberTitle = Utils.findRequiredViewAsType(source, R.id.number_title, "field 'numberTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueOrderReceiveFragment.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so a repeated unbind hits the check above
    // instead of nulling twice.
    this.holder = null;

    holder.checkbox = null;
    holder.number = null;
    holder.time = null;
    holder.fromCity = null;
    holder.toCity = null;
    holder.freight = null;
    holder.freightType = null;
    holder.consignor = null;
    holder.consignee = null;
    holder.info = null;
    holder.view1 = null;
    holder.view2 = null;
    holder.view3 = null;
    holder.view4 = null;
    holder.numberTitle = null;
  }
}
