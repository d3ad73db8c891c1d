package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingTransferListActivity_ViewBinding implements Unbinder {
  private SettingTransferListActivity target;

  private View addNewView;

  @UiThread
  public SettingTransferListActivity_ViewBinding(SettingTransferListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingTransferListActivity_ViewBinding(final SettingTransferListActivity target,
      View source) {
    this.target = target;

    View view;
    target.goodsList = Utils.findRequiredViewAsType(source, com.talritix.assistant.R.id.goods_list, "field 'goodsList'", ListView.class);
    view = Utils.findRequiredView(source, com.talritix.assistant.R.id.add_new, "field 'addNew' and method 'addNew'");
    target.addNew = Utils.castView(view, com.talritix.assistant.R.id.add_new, "field 'addNew'", Button.class);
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
    SettingTransferListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsList = null;
    target.addNew = null;

    addNewView.setOnClickListener(null);
    addNewView = null;
  }
}
