/*
 * Fills the five TextView fields of a BillReturnUndoFragment row holder from its row view, and
 * clears them again on unbind.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class BillReturnUndoFragment$ViewHolder_ViewBinding implements Unbinder {
  private BillReturnUndoFragment.ViewHolder target;

  @UiThread
  public BillReturnUndoFragment$ViewHolder_ViewBinding(BillReturnUndoFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or is not a TextView; the quoted
    // name only labels that error.
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.point, "field 'tvPoint'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'tvFreight'", TextView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'tvOperator'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'tvDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillReturnUndoFragment.ViewHolder target = this.target;
    // A second unbind throws, since the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from referencing the row's views.
    target.tvPoint = null;
    target.tvFreight = null;
    target.tvOperator = null;
    target.tvDate = null;
    target.tvStatus = null;
  }
}
