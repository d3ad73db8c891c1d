/*
 * Binds a SettingPckListActivity's goods list and add-new button from a root view, which defaults
 * to the window's decor view, and forwards debounced clicks on that button to addNew. A single
 * lookup of the add-new view fills both the addNew field and the click handler. Calling unbind
 * nulls both fields and removes the listener; calling it a second time throws.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class SettingPckListActivity_ViewBinding implements Unbinder {
  private SettingPckListActivity target;

  private View addNewView;

  @UiThread
  public SettingPckListActivity_ViewBinding(SettingPckListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPckListActivity_ViewBinding(final SettingPckListActivity target, View source) {
    this.target = target;

    View view;
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goodsList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.add_new, "field 'addNew' and method 'addNew'");
    target.addNew = Utils.castView(view, R.id.add_new, "field 'addNew'", Button.class);
    // Held so that unbind can remove the click listener after the field has been nulled.
    addNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addNew();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPckListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsList = null;
    target.addNew = null;

    addNewView.setOnClickListener(null);
    addNewView = null;
  }
}
