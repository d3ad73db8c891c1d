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

public class SettingRemarkListActivity_ViewBinding implements Unbinder {
  private SettingRemarkListActivity target;

  private View addNewView;

  @UiThread
  public SettingRemarkListActivity_ViewBinding(SettingRemarkListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingRemarkListActivity_ViewBinding(final SettingRemarkListActivity target, View source) {
    this.target = target;

    View view;
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goodsList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.add_new, "field 'addNew' and method 'addNew'");
    target.addNew = Utils.castView(view, R.id.add_new, "field 'addNew'", Button.class);
    addNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNew();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingRemarkListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsList = null;
    target.addNew = null;

    addNewView.setOnClickListener(null);
    addNewView = null;
  }
}
