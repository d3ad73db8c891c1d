/*
 * Connects ContactAddOrgActivity to its layout: the constructor finds the two MultiInput areas and
 * the LinearLayout by id, assigns them to the activity's fields, and wires the confirm button to
 * clickConfirm. unbind undoes this, clearing the fields and the click listener.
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

public class ContactAddOrgActivity_ViewBinding implements Unbinder {
  private ContactAddOrgActivity target;

  private View confirmView;

  @UiThread
  public ContactAddOrgActivity_ViewBinding(ContactAddOrgActivity target) {
    // With no explicit root, lookup starts at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactAddOrgActivity_ViewBinding(final ContactAddOrgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or has another view type, so the shared
    // layout must keep these ids.
    target.mMiArea1 = Utils.findRequiredViewAsType(source, R.id.mi_area1, "field 'mMiArea1'", MultiInput.class);
    target.mMiArea2 = Utils.findRequiredViewAsType(source, R.id.mi_area2, "field 'mMiArea2'", MultiInput.class);
    target.mLlArea2 = Utils.findRequiredViewAsType(source, R.id.ll_area2, "field 'mLlArea2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_confirm, "method 'clickConfirm'");
    confirmView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, limiting duplicate add requests.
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
    ContactAddOrgActivity target = this.target;
    // The target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMiArea1 = null;
    target.mMiArea2 = null;
    target.mLlArea2 = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
