package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.EditCancelText;

public class SettingAddGoodsPackageActivity_ViewBinding implements Unbinder {
  private SettingAddGoodsPackageActivity target;

  @UiThread
  public SettingAddGoodsPackageActivity_ViewBinding(SettingAddGoodsPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAddGoodsPackageActivity_ViewBinding(SettingAddGoodsPackageActivity target,
      View source) {
    this.target = target;

    target.etAddGoodsName = Utils.findRequiredViewAsType(source, R.id.add_goodsname_edittext, "field 'etAddGoodsName'", EditCancelText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAddGoodsPackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddGoodsName = null;
  }
}
