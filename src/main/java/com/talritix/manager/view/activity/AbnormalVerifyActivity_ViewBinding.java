/*
 * Connects AbnormalVerifyActivity's three view fields to views with matching ids in a root view.
 * Clicks on the submit button go to commit through a debouncing listener. unbind clears the fields
 * and that listener, and a second call fails.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class AbnormalVerifyActivity_ViewBinding implements Unbinder {
  private AbnormalVerifyActivity target;

  private View submitView;

  @UiThread
  public AbnormalVerifyActivity_ViewBinding(AbnormalVerifyActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbnormalVerifyActivity_ViewBinding(final AbnormalVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.operator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'operator'", TextView.class);
    target.tvVerifyPerson = Utils.findRequiredViewAsType(source, R.id.verify_person, "field 'tvVerifyPerson'", TextView.class);
    target.etSug = Utils.findRequiredViewAsType(source, R.id.sug, "field 'etSug'", EditText.class);
    // The submit button has no field on the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.submit, "method 'commit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AbnormalVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.operator = null;
    target.tvVerifyPerson = null;
    target.etSug = null;

    // Removing the listener keeps a late click from calling commit after the fields were cleared.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
