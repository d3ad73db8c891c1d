/*
 * Connects a ShuntingCreateActivity to its layout. The constructor looks up each required view by
 * id under a source view and stores it in the activity's fields. It also attaches debounced click
 * listeners that forward the publish and confirm-car-info buttons to clickPublish and
 * clickConfirmCarInfo. unbind reverses all of this by nulling the fields and detaching both
 * listeners, and it may run only once per binding, since a second call throws.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.resources.R;

import com.talritix.manager.view.widget.CreateShuntingItemView;

public class ShuntingCreateActivity_ViewBinding implements Unbinder {
  private ShuntingCreateActivity target;

  /**
   * Kept so unbind can detach the publish listener, which captures target and would otherwise keep
   * the activity reachable from the button.
   */
  private View publishView;

  /**
   * Same role as publishView, for the confirm-car-info button.
   */
  private View confirmCarInfoView;

  @UiThread
  public ShuntingCreateActivity_ViewBinding(ShuntingCreateActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShuntingCreateActivity_ViewBinding(final ShuntingCreateActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view has another type; the
    // quoted text names the field in that error message.
    target.mCsivLoadAddress = Utils.findRequiredViewAsType(source, R.id.csiv_load_address, "field 'mCsivLoadAddress'", CreateShuntingItemView.class);
    target.mCsivReceiveAddress = Utils.findRequiredViewAsType(source, R.id.csiv_receive_address, "field 'mCsivReceiveAddress'", CreateShuntingItemView.class);
    target.mCsivGoodsType = Utils.findRequiredViewAsType(source, R.id.csiv_goods_type, "field 'mCsivGoodsType'", CreateShuntingItemView.class);
    target.mCsivCarInfo = Utils.findRequiredViewAsType(source, R.id.csiv_car_info, "field 'mCsivCarInfo'", CreateShuntingItemView.class);
    target.mCsivGoodsInfo = Utils.findRequiredViewAsType(source, R.id.csiv_goods_info, "field 'mCsivGoodsInfo'", CreateShuntingItemView.class);
    target.mCsivCarList = Utils.findRequiredViewAsType(source, R.id.csiv_car_list, "field 'mCsivCarList'", CreateShuntingItemView.class);
    target.mCsivExtraInfo = Utils.findRequiredViewAsType(source, R.id.csiv_extra_info, "field 'mCsivExtraInfo'", CreateShuntingItemView.class);
    // Looked up as a plain View first because it serves both the field and the click listener;
    // castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'mBtnPublish' and method 'clickPublish'");
    target.mBtnPublish = Utils.castView(view, R.id.btn_publish, "field 'mBtnPublish'", Button.class);
    publishView = view;
    // The debouncing listener ignores further clicks until the main thread has run its re-enable
    // post, so a rapid double tap calls clickPublish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPublish();
      }
    });
    target.mGvCarType = Utils.findRequiredViewAsType(source, R.id.gv_car_type, "field 'mGvCarType'", GridView.class);
    target.mGvCarLength = Utils.findRequiredViewAsType(source, R.id.gv_car_length, "field 'mGvCarLength'", GridView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_car_info, "field 'mBtnConfirmCarInfo' and method 'clickConfirmCarInfo'");
    // Cast to TextView rather than Button, so any TextView subclass in the layout satisfies this
    // binding.
    target.mBtnConfirmCarInfo = Utils.castView(view, R.id.btn_confirm_car_info, "field 'mBtnConfirmCarInfo'", TextView.class);
    confirmCarInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickConfirmCarInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShuntingCreateActivity target = this.target;
    // Reading target into a local and nulling the field makes a second unbind fail fast with this
    // exception instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCsivLoadAddress = null;
    target.mCsivReceiveAddress = null;
    target.mCsivGoodsType = null;
    target.mCsivCarInfo = null;
    target.mCsivGoodsInfo = null;
    target.mCsivCarList = null;
    target.mCsivExtraInfo = null;
    target.mBtnPublish = null;
    target.mGvCarType = null;
    target.mGvCarLength = null;
    target.mBtnConfirmCarInfo = null;

    // Listeners are removed because they hold the activity; the view references are dropped after
    // them.
    publishView.setOnClickListener(null);
    publishView = null;
    confirmCarInfoView.setOnClickListener(null);
    confirmCarInfoView = null;
  }
}
