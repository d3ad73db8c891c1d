package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class ScanStockHistoryDetailActivity$DetailViewHolder_ViewBinding implements Unbinder {
  private ScanStockHistoryDetailActivity.DetailViewHolder target;

  @UiThread
  public ScanStockHistoryDetailActivity$DetailViewHolder_ViewBinding(ScanStockHistoryDetailActivity.DetailViewHolder target,
      View source) {
    this.target = target;

    target.mTvSerialNum = Utils.findRequiredViewAsType(source, R.id.tv_serial_num, "field 'mTvSerialNum'", TextView.class);
    target.mTvScanTime = Utils.findRequiredViewAsType(source, R.id.tv_scan_time, "field 'mTvScanTime'", TextView.class);
    target.mTvScanUser = Utils.findRequiredViewAsType(source, R.id.tv_scan_user, "field 'mTvScanUser'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanStockHistoryDetailActivity.DetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSerialNum = null;
    target.mTvScanTime = null;
    target.mTvScanUser = null;
  }
}
