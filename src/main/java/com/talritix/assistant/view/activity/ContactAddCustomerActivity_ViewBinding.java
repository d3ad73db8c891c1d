/*
 * Connects ContactAddCustomerActivity to its layout. It finds both MultiInput blocks and the
 * LinearLayout by id, writes them into the activity's fields, and routes confirm button clicks to
 * clickConfirm. Called with only the activity, it searches the window's decor view; otherwise it
 * searches the given root. unbind undoes every step and may run once.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.MultiInput;

public class ContactAddCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected and rejected.
   */
  private ContactAddCustomerActivity target;

  /**
   * Held only so that unbind can detach the click listener.
   */
  private View confirmView;

  @UiThread
  public ContactAddCustomerActivity_ViewBinding(ContactAddCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactAddCustomerActivity_ViewBinding(final ContactAddCustomerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing or the view type differs, rather than
    // leaving a null field.
    target.mMiArea1 = Utils.findRequiredViewAsType(source, R.id.mi_area1, "field 'mMiArea1'", MultiInput.class);
    target.mMiArea2 = Utils.findRequiredViewAsType(source, R.id.mi_area2, "field 'mMiArea2'", MultiInput.class);
    target.mLlArea2 = Utils.findRequiredViewAsType(source, R.id.ll_area2, "field 'mLlArea2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_confirm, "method 'clickConfirm'");
    confirmView = view;
    // Debouncing ignores clicks that follow an accepted one too closely, so a fast double tap
    // reaches clickConfirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactAddCustomerActivity target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMiArea1 = null;
    target.mMiArea2 = null;
    target.mLlArea2 = null;

    // Detaching the listener releases the button's hold on the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
