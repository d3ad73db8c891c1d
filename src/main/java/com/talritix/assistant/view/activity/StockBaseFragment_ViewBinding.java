package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class StockBaseFragment_ViewBinding implements Unbinder {
  private StockBaseFragment target;

  @UiThread
  public StockBaseFragment_ViewBinding(StockBaseFragment target, View source) {
    this.target = target;

    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvTransPrice = Utils.findRequiredViewAsType(source, R.id.tv_trans_price, "field 'mTvTransPrice'", TextView.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
    target.mTvCoDelivery = Utils.findRequiredViewAsType(source, R.id.tv_co_delivery, "field 'mTvCoDelivery'", TextView.class);
    target.mTvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'mTvVolume'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNum = null;
    target.mTvCount = null;
    target.mTvTransPrice = null;
    target.mTvWeight = null;
    target.mTvCoDelivery = null;
    target.mTvVolume = null;
  }
}
