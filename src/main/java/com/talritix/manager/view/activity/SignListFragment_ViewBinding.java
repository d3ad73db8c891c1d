/*
 * Butter Knife binder for SignListFragment. It assigns the summary texts and bottom bar to fields.
 * It gives each of the select-all, action, search and sort views a debouncing click listener that
 * calls the matching fragment method. There is no decor-view constructor, so the fragment must
 * pass its own root view. The four clickable views are kept in fields only so that unbind can
 * detach their listeners after nulling the fragment's fields.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class SignListFragment_ViewBinding implements Unbinder {
  private SignListFragment target;

  /**
   * Kept so unbind can remove the listener; the same holds for the three view fields below.
   */
  private View viewSelectAllBtn;

  private View viewActionBtn;

  private View viewSortBtn;

  private View viewSearchBtn;

  @UiThread
  public SignListFragment_ViewBinding(final SignListFragment target, View source) {
    this.target = target;

    View view;
    // Found as a plain View for the listener, then cast for the field. The message names both the
    // field and the method so that a missing id can be traced.
    view = Utils.findRequiredView(source, R.id.iv_select_all_btn, "field 'mIvSelectAllBtn' and method 'clickSelectAll'");
    target.mIvSelectAllBtn = Utils.castView(view, R.id.iv_select_all_btn, "field 'mIvSelectAllBtn'", ImageView.class);
    viewSelectAllBtn = view;
    // Butter Knife's debouncing listener ignores further clicks arriving before the previous one
    // has been handled, so a double tap calls clickSelectAll once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectAll();
      }
    });
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mTvTotalOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_total_order_count, "field 'mTvTotalOrderCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_action_btn, "field 'mTvActionBtn' and method 'clickActionBtn'");
    target.mTvActionBtn = Utils.castView(view, R.id.tv_action_btn, "field 'mTvActionBtn'", TextView.class);
    viewActionBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickActionBtn();
      }
    });
    target.mLlBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'mLlBottomBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search_btn, "field 'mTvSearchBtn' and method 'clickSearch'");
    target.mTvSearchBtn = Utils.castView(view, R.id.tv_search_btn, "field 'mTvSearchBtn'", TextView.class);
    viewSearchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_btn, "field 'mTvSortBtn' and method 'clickSort'");
    target.mTvSortBtn = Utils.castView(view, R.id.tv_sort_btn, "field 'mTvSortBtn'", TextView.class);
    viewSortBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSort();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignListFragment target = this.target;
    // One-shot: a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSelectAllBtn = null;
    target.mTvTotalMoney = null;
    target.mTvTotalOrderCount = null;
    target.mTvActionBtn = null;
    target.mLlBottomBar = null;
    target.mTvSearchBtn = null;
    target.mTvSortBtn = null;

    // Removing the listeners keeps the views from holding the fragment through their anonymous
    // listeners once unbound.
    viewSelectAllBtn.setOnClickListener(null);
    viewSelectAllBtn = null;
    viewActionBtn.setOnClickListener(null);
    viewActionBtn = null;
    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;
    viewSortBtn.setOnClickListener(null);
    viewSortBtn = null;
  }
}
