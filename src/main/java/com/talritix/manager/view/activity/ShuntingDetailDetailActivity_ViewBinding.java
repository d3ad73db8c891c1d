/*
 * Looks up the fourteen views that ShuntingDetailDetailActivity displays, stores each one in its
 * field, and nulls them all again in unbind; no click listener is attached. The activity binds
 * against its inflated content view, which reaches the two-argument constructor; the one-argument
 * form searches the window's decor view instead. Every lookup throws if its id is missing or its
 * view has another class, and the message names the field.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.manager.view.widget.AutoHeightGridView;

public class ShuntingDetailDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind is detected.
   */
  private ShuntingDetailDetailActivity target;

  @UiThread
  public ShuntingDetailDetailActivity_ViewBinding(ShuntingDetailDetailActivity target) {
    // Finds the ids only once the activity's content is attached to its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShuntingDetailDetailActivity_ViewBinding(ShuntingDetailDetailActivity target,
      View source) {
    this.target = target;

    target.fromAToZ = Utils.findRequiredViewAsType(source, R.id.from_a_to_z, "field 'fromAToZ'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.priceUnit = Utils.findRequiredViewAsType(source, R.id.price_unit, "field 'priceUnit'", TextView.class);
    target.priceInfo = Utils.findRequiredViewAsType(source, R.id.price_info, "field 'priceInfo'", LinearLayout.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsDesc = Utils.findRequiredViewAsType(source, R.id.goods_desc, "field 'goodsDesc'", TextView.class);
    target.goodsRemark = Utils.findRequiredViewAsType(source, R.id.goods_remark, "field 'goodsRemark'", TextView.class);
    target.loadingAddress = Utils.findRequiredViewAsType(source, R.id.loading_address, "field 'loadingAddress'", TextView.class);
    target.deliveryAddress = Utils.findRequiredViewAsType(source, R.id.delivery_address, "field 'deliveryAddress'", TextView.class);
    // The photo grid must be an AutoHeightGridView, or this type check throws.
    target.ahgvPhoto = Utils.findRequiredViewAsType(source, R.id.ahgv_photo, "field 'ahgvPhoto'", AutoHeightGridView.class);
    target.goodsNameLy = Utils.findRequiredViewAsType(source, R.id.goods_name_ly, "field 'goodsNameLy'", LinearLayout.class);
    target.goodsDescLy = Utils.findRequiredViewAsType(source, R.id.goods_desc_ly, "field 'goodsDescLy'", LinearLayout.class);
    target.goodsInfoLy = Utils.findRequiredViewAsType(source, R.id.goods_info_ly, "field 'goodsInfoLy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShuntingDetailDetailActivity target = this.target;
    // Unbinding twice throws, so each binding is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not touch its view fields, because bindShuntingInfo would
    // dereference nulls.
    target.fromAToZ = null;
    target.info = null;
    target.price = null;
    target.priceUnit = null;
    target.priceInfo = null;
    target.goodsName = null;
    target.goodsDesc = null;
    target.goodsRemark = null;
    target.loadingAddress = null;
    target.deliveryAddress = null;
    target.ahgvPhoto = null;
    target.goodsNameLy = null;
    target.goodsDescLy = null;
    target.goodsInfoLy = null;
  }
}
