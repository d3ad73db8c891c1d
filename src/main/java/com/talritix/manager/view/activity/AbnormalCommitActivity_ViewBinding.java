/*
 * Adds to the base binding a debouncing click listener on order_number_fragment that calls
 * chooseOrderNumber. The base constructor binds the shared fields first. unbind clears this
 * class's listener, then delegates to the base unbind.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class AbnormalCommitActivity_ViewBinding extends AbnormalBaseActivity_ViewBinding {
  private AbnormalCommitActivity target;

  private View orderNumberView;

  @UiThread
  public AbnormalCommitActivity_ViewBinding(AbnormalCommitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbnormalCommitActivity_ViewBinding(final AbnormalCommitActivity target, View source) {
    // Runs first so the shared fields and the submit listener exist before the order number
    // listener is added.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.order_number_fragment, "method 'chooseOrderNumber'");
    orderNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseOrderNumber();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws here before the base unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    orderNumberView.setOnClickListener(null);
    orderNumberView = null;

    // Called last, after this class's own listener is removed, so the base unbind clears the
    // shared fields.
    super.unbind();
  }
}
