/*
 * Connects WechatBillActivity to its layout. The constructor looks up each required view in a
 * source view and stores it in the matching field of the activity. It also sends clicks on
 * fl_share, through a debouncing listener, to the activity's clickShare. unbind reverses all of
 * this by clearing every field and removing the click listener. The binding can be cleared only
 * once: a second unbind throws.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lecho.lib.hellocharts.view.PieChartView;

import com.talritix.assistant.R;
import com.talritix.library.widget.MTable;

public class WechatBillActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses its null state to detect a second call.
   */
  private WechatBillActivity target;

  /**
   * Kept only so that unbind can remove the click listener it installed.
   */
  private View viewFlShare;

  @UiThread
  public WechatBillActivity_ViewBinding(WechatBillActivity target) {
    // Defaults the lookup root to the window's decor view, so every id below must exist somewhere
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WechatBillActivity_ViewBinding(final WechatBillActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing or the view is not of the given
    // class. The quoted text names the field so that failure can be traced to it.
    target.mTvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'mTvType1'", TextView.class);
    target.mFlType1 = Utils.findRequiredViewAsType(source, R.id.fl_type1, "field 'mFlType1'", FrameLayout.class);
    target.mTvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'mTvType2'", TextView.class);
    target.mFlType2 = Utils.findRequiredViewAsType(source, R.id.fl_type2, "field 'mFlType2'", FrameLayout.class);
    target.mTvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'mTvType3'", TextView.class);
    target.mFlType3 = Utils.findRequiredViewAsType(source, R.id.fl_type3, "field 'mFlType3'", FrameLayout.class);
    target.mTvType4 = Utils.findRequiredViewAsType(source, R.id.tv_type4, "field 'mTvType4'", TextView.class);
    target.mFlType4 = Utils.findRequiredViewAsType(source, R.id.fl_type4, "field 'mFlType4'", FrameLayout.class);
    target.mTvType5 = Utils.findRequiredViewAsType(source, R.id.tv_type5, "field 'mTvType5'", TextView.class);
    target.mFlType5 = Utils.findRequiredViewAsType(source, R.id.fl_type5, "field 'mFlType5'", FrameLayout.class);
    target.mTvType6 = Utils.findRequiredViewAsType(source, R.id.tv_type6, "field 'mTvType6'", TextView.class);
    target.mFlType6 = Utils.findRequiredViewAsType(source, R.id.fl_type6, "field 'mFlType6'", FrameLayout.class);
    target.mTvType7 = Utils.findRequiredViewAsType(source, R.id.tv_type7, "field 'mTvType7'", TextView.class);
    target.mFlType7 = Utils.findRequiredViewAsType(source, R.id.fl_type7, "field 'mFlType7'", FrameLayout.class);
    target.mTvAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_amount_title, "field 'mTvAmountTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvOwe = Utils.findRequiredViewAsType(source, R.id.tv_owe, "field 'mTvOwe'", TextView.class);
    target.mTvUnclaimed = Utils.findRequiredViewAsType(source, R.id.tv_unclaimed, "field 'mTvUnclaimed'", TextView.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'mPieChart'", PieChartView.class);
    target.mLlPie = Utils.findRequiredViewAsType(source, R.id.ll_pie, "field 'mLlPie'", LinearLayout.class);
    target.mTable = Utils.findRequiredViewAsType(source, R.id.table, "field 'mTable'", MTable.class);
    target.mTvTypeAccount = Utils.findRequiredViewAsType(source, R.id.tv_type_account, "field 'mTvTypeAccount'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mLlTable = Utils.findRequiredViewAsType(source, R.id.ll_table, "field 'mLlTable'", LinearLayout.class);
    // Fetched as a plain View first because the same view is both stored in a field and given a
    // listener. The description therefore names both the field and the method.
    view = Utils.findRequiredView(source, R.id.fl_share, "field 'mFlShare' and method 'clickShare'");
    target.mFlShare = Utils.castView(view, R.id.fl_share, "field 'mFlShare'", FrameLayout.class);
    viewFlShare = view;
    // The debouncing listener suppresses rapid repeated clicks, so a fast double tap starts the
    // share only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickShare();
      }
    });
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mTvIn = Utils.findRequiredViewAsType(source, R.id.tv_in, "field 'mTvIn'", TextView.class);
    target.mTvLoan = Utils.findRequiredViewAsType(source, R.id.tv_loan, "field 'mTvLoan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target before clearing the fields makes a second call hit the null check and
    // throw. Without that, it would silently clear an already cleared activity.
    WechatBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding views that belong to an unbound
    // layout.
    target.mTvType1 = null;
    target.mFlType1 = null;
    target.mTvType2 = null;
    target.mFlType2 = null;
    target.mTvType3 = null;
    target.mFlType3 = null;
    target.mTvType4 = null;
    target.mFlType4 = null;
    target.mTvType5 = null;
    target.mFlType5 = null;
    target.mTvType6 = null;
    target.mFlType6 = null;
    target.mTvType7 = null;
    target.mFlType7 = null;
    target.mTvAmountTitle = null;
    target.mTvName = null;
    target.mTvOwe = null;
    target.mTvUnclaimed = null;
    target.mPieChart = null;
    target.mLlPie = null;
    target.mTable = null;
    target.mTvTypeAccount = null;
    target.mTvAmount = null;
    target.mLlTable = null;
    target.mFlShare = null;
    target.mNestedScrollView = null;
    target.mTvIn = null;
    target.mTvLoan = null;

    // The anonymous listener captures the activity. Removing it stops the view from keeping the
    // activity reachable, and stops clickShare from running after unbind.
    viewFlShare.setOnClickListener(null);
    viewFlShare = null;
  }
}
