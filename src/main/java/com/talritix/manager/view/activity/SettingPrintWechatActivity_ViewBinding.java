/*
 * Wires SettingPrintWechatActivity to its layout. It finds the switch and the image by id, stores
 * them in the activity's fields, and sends clicks on the image and the save view to clickImg() and
 * clickSave(). The clicked views are kept so that unbind() can detach their listeners and clear
 * the fields.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.res.R;

public class SettingPrintWechatActivity_ViewBinding implements Unbinder {
  private SettingPrintWechatActivity target;

  private View view2131493850;

  private View view2131494881;

  @UiThread
  public SettingPrintWechatActivity_ViewBinding(SettingPrintWechatActivity target) {
    // Searches from the window's decor view, so the activity must call setContentView() before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPrintWechatActivity_ViewBinding(final SettingPrintWechatActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookup throws if the layout has no view with this id or the view is of the
    // wrong type.
    target.cbPrint = Utils.findRequiredViewAsType(source, R.id.print_switcher, "field 'cbPrint'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.img, "field 'ivBarCode' and method 'clickImg'");
    target.ivBarCode = Utils.castView(view, R.id.img, "field 'ivBarCode'", ImageView.class);
    view2131493850 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap opens only one action
    // sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'clickSave'");
    view2131494881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPrintWechatActivity target = this.target;
    // Calling unbind() a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbPrint = null;
    target.ivBarCode = null;

    // Detaching the listeners stops the views from keeping a reference to the finished activity.
    view2131493850.setOnClickListener(null);
    view2131493850 = null;
    view2131494881.setOnClickListener(null);
    view2131494881 = null;
  }
}
