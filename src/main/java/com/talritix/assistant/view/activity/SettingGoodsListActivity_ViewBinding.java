/*
 * Binds SettingGoodsListActivity's views in ButterKnife style. It finds the list and the add
 * button in the given root and routes debounced clicks on the button to addNew(); unbind() nulls
 * those fields and removes the listener.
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

public class SettingGoodsListActivity_ViewBinding implements Unbinder {
  private SettingGoodsListActivity target;

  private View addNewView;

  @UiThread
  public SettingGoodsListActivity_ViewBinding(SettingGoodsListActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingGoodsListActivity_ViewBinding(final SettingGoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goodsList'", ListView.class);
    // The view is kept in addNewView so unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.add_new, "field 'addNew' and method 'addNew'");
    target.addNew = Utils.castView(view, R.id.add_new, "field 'addNew'", Button.class);
    addNewView = view;
    // The debouncing listener drops quick repeat taps before they reach addNew().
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
    SettingGoodsListActivity target = this.target;
    // A second unbind throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsList = null;
    target.addNew = null;

    addNewView.setOnClickListener(null);
    addNewView = null;
  }
}
