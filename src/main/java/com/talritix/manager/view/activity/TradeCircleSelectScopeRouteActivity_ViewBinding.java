/*
 * Binds TradeCircleSelectScopeRouteActivity's start and end city rows, history list and confirm
 * button from the layout, and routes debounced confirm clicks to clickConfirm. unbind nulls the
 * four fields and removes the click listener; a second call throws because target is already null.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

import com.talritix.manager.view.widget.CreateShuntingItemView;

public class TradeCircleSelectScopeRouteActivity_ViewBinding implements Unbinder {
  private TradeCircleSelectScopeRouteActivity target;

  /**
   * The confirm button is kept so unbind can remove the listener, which holds a reference to the
   * activity.
   */
  private View viewConfirm;

  @UiThread
  public TradeCircleSelectScopeRouteActivity_ViewBinding(
      TradeCircleSelectScopeRouteActivity target) {
    // Resolves IDs from the decor view, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeCircleSelectScopeRouteActivity_ViewBinding(
      final TradeCircleSelectScopeRouteActivity target, View source) {
    this.target = target;

    View view;
    target.mCsivStartCity = Utils.findRequiredViewAsType(source, R.id.csiv_start_city, "field 'mCsivStartCity'", CreateShuntingItemView.class);
    target.mCsivEndCity = Utils.findRequiredViewAsType(source, R.id.csiv_end_city, "field 'mCsivEndCity'", CreateShuntingItemView.class);
    target.mLvHistoryRoute = Utils.findRequiredViewAsType(source, R.id.lv_history_route, "field 'mLvHistoryRoute'", ListView.class);
    // The button is found as a plain View for the listener and then cast to TextView for the
    // field; a missing view or a wrong type throws IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.tv_btn_confirm, "field 'mTvBtnConfirm' and method 'clickConfirm'");
    target.mTvBtnConfirm = Utils.castView(view, R.id.tv_btn_confirm, "field 'mTvBtnConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeCircleSelectScopeRouteActivity target = this.target;
    // Clearing target on the first call is what makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCsivStartCity = null;
    target.mCsivEndCity = null;
    target.mLvHistoryRoute = null;
    target.mTvBtnConfirm = null;

    // The listener is removed before the reference is dropped, so the button no longer points back
    // to the activity.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
