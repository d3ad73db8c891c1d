/*
 * Connects LoanApplyAlreadySubmitActivity's notice text field and its two buttons to views under a
 * root view. The handbook and finish views get debouncing listeners that call handBook and close.
 * unbind nulls the field, removes both listeners, and throws if called again.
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

public class LoanApplyAlreadySubmitActivity_ViewBinding implements Unbinder {
  private LoanApplyAlreadySubmitActivity target;

  private View viewHandbook;

  private View viewFinish;

  @UiThread
  public LoanApplyAlreadySubmitActivity_ViewBinding(LoanApplyAlreadySubmitActivity target) {
    // Searches the window's decor view, so the activity must have called setContentView before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanApplyAlreadySubmitActivity_ViewBinding(final LoanApplyAlreadySubmitActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'mTvNotify'", TextView.class);
    // tv_handbook and tv_finish are bound only for clicks; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.tv_handbook, "method 'handBook'");
    viewHandbook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handBook();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'close'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanApplyAlreadySubmitActivity target = this.target;
    // Non-null target is the only sign that bindings are live, so a repeated unbind fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvNotify = null;

    // Removing the listeners drops their captured references to the activity.
    viewHandbook.setOnClickListener(null);
    viewHandbook = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
  }
}
