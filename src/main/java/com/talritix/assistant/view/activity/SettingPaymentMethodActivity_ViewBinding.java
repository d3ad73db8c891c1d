/*
 * Looks up a SettingPaymentMethodActivity's subtitle text view and payment list view under a root
 * view and stores them in the activity's fields, and sends clicks on the save view to the
 * activity's save method through a debouncing listener. The one-argument constructor uses the
 * activity window's decor view as that root. Calling unbind clears those fields and the click
 * listener, and a second call throws because the target is already null.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class SettingPaymentMethodActivity_ViewBinding implements Unbinder {
  private SettingPaymentMethodActivity target;

  private View saveView;

  @UiThread
  public SettingPaymentMethodActivity_ViewBinding(SettingPaymentMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPaymentMethodActivity_ViewBinding(final SettingPaymentMethodActivity target,
      View source) {
    this.target = target;

    View view;
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.pamentList = Utils.findRequiredViewAsType(source, R.id.pament_list, "field 'pamentList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'save'");
    // Kept only so unbind can detach the click listener from the save view.
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPaymentMethodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subTitle = null;
    target.pamentList = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
