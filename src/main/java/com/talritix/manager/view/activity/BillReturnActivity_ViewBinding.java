/*
 * Wires a BillReturnActivity's views to its fields and click handlers, and later undoes that
 * wiring. The constructor looks up each view by id under a source view, stores it in the
 * activity's field, and attaches debouncing click listeners that call jumpMore, application,
 * refuse and vetted. The four views that have listeners are also kept here, so unbind can detach
 * their listeners. Unbind clears every field the constructor set and may run only once per binding
 * object.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.app.R;

public class BillReturnActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already cleared.
   */
  private BillReturnActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The three view fields below serve
   * the same purpose.
   */
  private View viewMore;

  private View viewApplication;

  private View viewRefuse;

  private View viewVetted;

  @UiThread
  public BillReturnActivity_ViewBinding(BillReturnActivity target) {
    // Searches the whole window, so the activity's content view must already be set for the ids
    // below to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillReturnActivity_ViewBinding(final BillReturnActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type. The
    // quoted text names the field in that error.
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.point, "field 'tvPoint'", TextView.class);
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.manager, "field 'tvManager'", TextView.class);
    target.tvManageTime = Utils.findRequiredViewAsType(source, R.id.manage_time, "field 'tvManageTime'", TextView.class);
    target.tvCoDelivery = Utils.findRequiredViewAsType(source, R.id.co_delivery, "field 'tvCoDelivery'", TextView.class);
    target.tvPayArrival = Utils.findRequiredViewAsType(source, R.id.pay_arrival, "field 'tvPayArrival'", TextView.class);
    target.tvPayNow = Utils.findRequiredViewAsType(source, R.id.pay_now, "field 'tvPayNow'", TextView.class);
    target.tvCashReturn = Utils.findRequiredViewAsType(source, R.id.cash_return, "field 'tvCashReturn'", TextView.class);
    target.tvTransferFreight = Utils.findRequiredViewAsType(source, R.id.transfer_freight, "field 'tvTransferFreight'", TextView.class);
    target.tvPayLess = Utils.findRequiredViewAsType(source, R.id.pay_less, "field 'tvPayLess'", TextView.class);
    target.tvCoPayArrival = Utils.findRequiredViewAsType(source, R.id.co_pay_arrival, "field 'tvCoPayArrival'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'tvTotalPrice'", TextView.class);
    // This view is both stored in a field and given a click handler, so it is fetched untyped
    // first and then cast separately.
    view = Utils.findRequiredView(source, R.id.more, "field 'llMore' and method 'jumpMore'");
    target.llMore = Utils.castView(view, R.id.more, "field 'llMore'", LinearLayout.class);
    viewMore = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread
    // handles its next posted message, so a quick double tap calls jumpMore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpMore();
      }
    });
    target.llReviewed = Utils.findRequiredViewAsType(source, R.id.reviewed, "field 'llReviewed'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.application, "field 'btApplication' and method 'application'");
    target.btApplication = Utils.castView(view, R.id.application, "field 'btApplication'", TextView.class);
    viewApplication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.application();
      }
    });
    // The refuse and has_vetted views only get click handlers; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.refuse, "method 'refuse'");
    viewRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refuse();
      }
    });
    view = Utils.findRequiredView(source, R.id.has_vetted, "method 'vetted'");
    viewVetted = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vetted();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillReturnActivity target = this.target;
    // A second call fails here, because the first call set target to null before clearing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoint = null;
    target.tvManager = null;
    target.tvManageTime = null;
    target.tvCoDelivery = null;
    target.tvPayArrival = null;
    target.tvPayNow = null;
    target.tvCashReturn = null;
    target.tvTransferFreight = null;
    target.tvPayLess = null;
    target.tvCoPayArrival = null;
    target.tvTotalPrice = null;
    target.llMore = null;
    target.llReviewed = null;
    target.btApplication = null;

    // Removing the listeners stops these views from holding references back to the activity after
    // unbind.
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewApplication.setOnClickListener(null);
    viewApplication = null;
    viewRefuse.setOnClickListener(null);
    viewRefuse = null;
    viewVetted.setOnClickListener(null);
    viewVetted = null;
  }
}
