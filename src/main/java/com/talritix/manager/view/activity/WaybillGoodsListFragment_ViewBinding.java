/*
 * Assigns the fragment's bound view fields by id and sends clicks on the two container views to
 * clickLoadBtn and clickUnloadBtn. unbind undoes both and may run only once per binding.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.res.R;

import com.talritix.manager.view.widget.AutoHeightListView;

public class WaybillGoodsListFragment_ViewBinding implements Unbinder {
  private WaybillGoodsListFragment target;

  /**
   * Kept only so that unbind can remove the listeners from these views.
   */
  private View loadBtnView;

  private View unloadBtnView;

  @UiThread
  public WaybillGoodsListFragment_ViewBinding(final WaybillGoodsListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or its view has another class, and
    // names the field in the message; a throw partway leaves the earlier fields assigned.
    target.mTvUnloadBtn = Utils.findRequiredViewAsType(source, R.id.tv_unload_btn, "field 'mTvUnloadBtn'", TextView.class);
    target.mTvLoadBtn = Utils.findRequiredViewAsType(source, R.id.tv_load_btn, "field 'mTvLoadBtn'", TextView.class);
    target.mTvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'mTvOrderCount'", TextView.class);
    target.mTvLoadedCount = Utils.findRequiredViewAsType(source, R.id.tv_loaded_count, "field 'mTvLoadedCount'", TextView.class);
    target.mTvNotLoadedCount = Utils.findRequiredViewAsType(source, R.id.tv_not_loaded_count, "field 'mTvNotLoadedCount'", TextView.class);
    target.mTvUnloadCount = Utils.findRequiredViewAsType(source, R.id.tv_unload_count, "field 'mTvUnloadCount'", TextView.class);
    target.mTvNotUnloadCount = Utils.findRequiredViewAsType(source, R.id.tv_not_unload_count, "field 'mTvNotUnloadCount'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", AutoHeightListView.class);
    view = Utils.findRequiredView(source, R.id.fl_load_btn, "method 'clickLoadBtn'");
    loadBtnView = view;
    // The debouncing listener ignores further clicks until its re-enable runs on the main thread,
    // so quick repeat taps do not call the handler again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLoadBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_unload_btn, "method 'clickUnloadBtn'");
    unloadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickUnloadBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaybillGoodsListFragment target = this.target;
    // A second unbind throws here; target is cleared before the fields so this check holds on any
    // later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUnloadBtn = null;
    target.mTvLoadBtn = null;
    target.mTvOrderCount = null;
    target.mTvLoadedCount = null;
    target.mTvNotLoadedCount = null;
    target.mTvUnloadCount = null;
    target.mTvNotUnloadCount = null;
    target.mListView = null;

    // Listeners are removed before the references are dropped so that the views no longer call
    // back into the fragment.
    loadBtnView.setOnClickListener(null);
    loadBtnView = null;
    unloadBtnView.setOnClickListener(null);
    unloadBtnView = null;
  }
}
