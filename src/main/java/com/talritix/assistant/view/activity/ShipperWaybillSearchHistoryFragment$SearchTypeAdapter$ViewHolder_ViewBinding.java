/*
 * Connects the icon, content, title and item-container views of one search-type row to the
 * holder's fields, and releases them on unbind. The constructor finds each required id in the row
 * view and casts it. If a view is missing, it raises an error that names the field. unbind clears
 * target first, so a second call throws, and then sets the four fields to null.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class ShipperWaybillSearchHistoryFragment$SearchTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShipperWaybillSearchHistoryFragment.SearchTypeAdapter.ViewHolder target;

  @UiThread
  public ShipperWaybillSearchHistoryFragment$SearchTypeAdapter$ViewHolder_ViewBinding(
      ShipperWaybillSearchHistoryFragment.SearchTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mLlItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipperWaybillSearchHistoryFragment.SearchTypeAdapter.ViewHolder target = this.target;
    // Since target is set to null before the fields are cleared, unbind works at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvContent = null;
    target.mTvTitle = null;
    target.mLlItem = null;
  }
}
