/*
 * Binds LoanInstallmentSuccessActivity's two TextViews and wires its done button to onViewDone.
 * The constructor finds each required view under the source and keeps the clickable button in a
 * field. unbind uses that field to clear the listener and nulls the activity's fields, and it may
 * be called only once.
 */
package com.talritix.assistant.view.activity.loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class LoanInstallmentSuccessActivity_ViewBinding implements Unbinder {
  private LoanInstallmentSuccessActivity target;

  private View view2131492976;

  @UiThread
  public LoanInstallmentSuccessActivity_ViewBinding(
      LoanInstallmentSuccessActivity target) {
    // The decor view is used as the search root, so this form needs the content view set
    // beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanInstallmentSuccessActivity_ViewBinding(final LoanInstallmentSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvFirstDate = Utils.findRequiredViewAsType(source, R.id.tv_first_date, "field 'mTvFirstDate'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    // bt_done has no matching field, only a handler, so the view is kept solely in view2131492976
    // for unbind to detach.
    view = Utils.findRequiredView(source, R.id.bt_done, "method 'onViewDone'");
    view2131492976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanInstallmentSuccessActivity target = this.target;
    // target is nulled right below, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFirstDate = null;
    target.mTvDesc = null;

    // The listener captures target, so it is cleared to release the activity.
    view2131492976.setOnClickListener(null);
    view2131492976 = null;
  }
}
