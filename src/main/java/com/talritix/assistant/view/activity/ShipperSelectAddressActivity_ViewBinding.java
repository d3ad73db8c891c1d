/*
 * Binds the address screen's four view fields from its window or from a given root. Clicks on the
 * city label are routed to onViewClicked through a debouncing listener. The city view is kept in
 * cityClickView so unbind can remove that listener. unbind also nulls each field and throws if it
 * is called twice.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.EditCancelText;

public class ShipperSelectAddressActivity_ViewBinding implements Unbinder {
  private ShipperSelectAddressActivity target;

  private View cityClickView;

  @UiThread
  public ShipperSelectAddressActivity_ViewBinding(ShipperSelectAddressActivity target) {
    // The one-argument form searches from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipperSelectAddressActivity_ViewBinding(final ShipperSelectAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing tv_city reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    cityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditCancelText.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mLvAddress = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'mLvAddress'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipperSelectAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCity = null;
    target.mEtSearch = null;
    target.mTvCancel = null;
    target.mLvAddress = null;

    // Removing the listener means later clicks on the city label no longer reach the activity.
    cityClickView.setOnClickListener(null);
    cityClickView = null;
  }
}
