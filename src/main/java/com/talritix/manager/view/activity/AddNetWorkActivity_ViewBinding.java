/*
 * Binds AddNetWorkActivity's toolbar, four input fields and the trans_visible_ll layout, and sends
 * save-button clicks to the activity's onClick through a debouncing listener. The one-argument
 * constructor uses the activity's decor view as the root for all lookups. unbind nulls every bound
 * field and removes the click listener, and any later call throws.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.library.widget.EditCancelText;

public class AddNetWorkActivity_ViewBinding implements Unbinder {
  private AddNetWorkActivity target;

  /**
   * Kept so unbind can detach the listener from the save button.
   */
  private View saveButtonView;

  @UiThread
  public AddNetWorkActivity_ViewBinding(AddNetWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNetWorkActivity_ViewBinding(final AddNetWorkActivity target, View source) {
    this.target = target;

    View view;
    // The lookups here use R ids, while the activity's field annotations use numeric
    // ids. Each lookup must find a view of the stated type, or binding fails with the quoted field
    // name.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditCancelText.class);
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditCancelText.class);
    target.etPointName = Utils.findRequiredViewAsType(source, R.id.et_point_name, "field 'etPointName'", EditCancelText.class);
    // This field is looked up as EditText to match its declared type, while the other three inputs
    // must be EditCancelText.
    target.etPointNick = Utils.findRequiredViewAsType(source, R.id.et_point_nick, "field 'etPointNick'", EditText.class);
    target.transVisibleLl = Utils.findRequiredViewAsType(source, R.id.trans_visible_ll, "field 'transVisibleLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.save_button, "method 'onClick'");
    saveButtonView = view;
    // Clicks that come too soon after one already handled are dropped, so a quick double tap saves
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNetWorkActivity target = this.target;
    // target is cleared first, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etName = null;
    target.etTelephone = null;
    target.etPointName = null;
    target.etPointNick = null;
    target.transVisibleLl = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
