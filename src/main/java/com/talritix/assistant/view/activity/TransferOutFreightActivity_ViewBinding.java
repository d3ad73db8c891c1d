/*
 * Binds the freight MultiInput and the sure button for TransferOutFreightActivity using
 * ButterKnife. The constructor looks up both views and assigns the field. It routes sure clicks to
 * onViewClicked, and unbind undoes both steps.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.MultiInput;

public class TransferOutFreightActivity_ViewBinding implements Unbinder {
  private TransferOutFreightActivity target;

  private View sureView;

  @UiThread
  public TransferOutFreightActivity_ViewBinding(TransferOutFreightActivity target) {
    // The window's decor view is the search root, so the lookups cover the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferOutFreightActivity_ViewBinding(final TransferOutFreightActivity target,
      View source) {
    this.target = target;

    View view;
    target.mMiFreight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'mMiFreight'", MultiInput.class);
    // findRequiredView throws if the layout has no sure view. The message names the method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
    sureView = view;
    // The debouncing listener ignores quick repeat taps, so a double tap cannot run onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferOutFreightActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMiFreight = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
