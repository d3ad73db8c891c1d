/*
 * Binds the six child views of a barcode list row to the row holder's fields, looking each one up
 * by resource ID inside the row view it is given, and sets them back to null on unbind. The
 * constructor runs when the holder calls ButterKnife.bind(this, convertView). unbind may run only
 * once: a second call finds target already null and throws.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

public class SettingPrintBarCodeActivity$BarCodeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SettingPrintBarCodeActivity.BarCodeListAdapter.ViewHolder target;

  @UiThread
  public SettingPrintBarCodeActivity$BarCodeListAdapter$ViewHolder_ViewBinding(
      SettingPrintBarCodeActivity.BarCodeListAdapter.ViewHolder target, View source) {
    this.target = target;

    // If the row layout lacks this ID, or the view has another type, findRequiredViewAsType throws
    // an IllegalStateException naming the field. The layout and the holder's fields must therefore
    // stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvQRCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'tvQRCode'", TextView.class);
    target.tvBarCode = Utils.findRequiredViewAsType(source, R.id.bar_code, "field 'tvBarCode'", TextView.class);
    target.vSplit0 = Utils.findRequiredView(source, R.id.split0, "field 'vSplit0'");
    target.vSplit1 = Utils.findRequiredView(source, R.id.split1, "field 'vSplit1'");
    target.vSplit2 = Utils.findRequiredView(source, R.id.split2, "field 'vSplit2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPrintBarCodeActivity.BarCodeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvQRCode = null;
    target.tvBarCode = null;
    target.vSplit0 = null;
    target.vSplit1 = null;
    target.vSplit2 = null;
  }
}
