/*
 * Binds the title, the card info list and the notice text of LoanApplyAlreadySubmitActivity. Taps
 * on the handbook and finish views are routed to handBook and close through debouncing listeners.
 * unbind nulls those fields, detaches both listeners and may be called only once.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class LoanApplyAlreadySubmitActivity_ViewBinding implements Unbinder {
  private LoanApplyAlreadySubmitActivity target;

  /**
   * Kept only so unbind can remove their listeners; the activity has no fields for these views.
   */
  private View handBookView;

  private View closeView;

  @UiThread
  public LoanApplyAlreadySubmitActivity_ViewBinding(LoanApplyAlreadySubmitActivity target) {
    // Uses the window's decor view as the root under which all ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanApplyAlreadySubmitActivity_ViewBinding(final LoanApplyAlreadySubmitActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cardInfoList = Utils.findRequiredViewAsType(source, R.id.card_info_list, "field 'cardInfoList'", ListView.class);
    target.vNotify = Utils.findRequiredViewAsType(source, R.id.v_notify, "field 'vNotify'", TextView.class);
    // findRequiredView throws IllegalStateException if the layout lacks this id, so a missing
    // handbook or finish view fails at bind time.
    view = Utils.findRequiredView(source, R.id.v_handbook, "method 'handBook'");
    handBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handBook();
      }
    });
    view = Utils.findRequiredView(source, R.id.finish, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanApplyAlreadySubmitActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cardInfoList = null;
    target.vNotify = null;

    // Clearing the listeners drops their references to the activity.
    handBookView.setOnClickListener(null);
    handBookView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
