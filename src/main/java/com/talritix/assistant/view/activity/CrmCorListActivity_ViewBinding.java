/*
 * Connects the views of a CrmCorListActivity to its fields and click methods, and undoes that on
 * unbind. The constructor looks up each required view by id in the source view, which throws if
 * one is missing, and stores it in the activity's field. It hooks five ids to debounced listeners
 * that call onFilterClicked or onViewClicked with the clicked view. The clickable views are kept
 * in view1 to view5 so unbind can remove their listeners; unbind clears every field and may run
 * only once.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.talritix.assistant.R;
import com.talritix.assistant.crm.CorBiListContract;
import com.talritix.assistant.crm.CorOrgListContract;
import com.talritix.assistant.model.entity.crm.FilterCorOrgType;
import com.talritix.assistant.model.entity.report.BICrmInfo;
import com.talritix.assistant.presenter.crm.CorBiListPresenter;
import com.talritix.assistant.presenter.crm.FilterCorOrgTypePresenter;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.CheckedItemState;
import com.talritix.library.util.DisplayUtil;
import com.talritix.library.util.NumberUtils;
import assistant.common.storage.SettingsStore;
import assistant.common.internet.MMResponse;
import java.util.ArrayList;

/**
 * Holds the bound activity until unbind; a null target marks the binding as cleared.
 */
public class CrmCorListActivity_ViewBinding implements Unbinder {
  private CrmCorListActivity target;

  /**
   * These views are held only so unbind can detach their listeners: view1 is filter_all_cor, view2
   * filter_pre_run_off_cor, view3 filter, view4 reset and view5 sure.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  @UiThread
  public CrmCorListActivity_ViewBinding(CrmCorListActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrmCorListActivity_ViewBinding(final CrmCorListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has the wrong type, with a message
    // naming the field.
    target.mDLayout = Utils.findRequiredViewAsType(source, R.id.d_layout, "field 'mDLayout'", DrawerLayout.class);
    target.mFilterTypeList = Utils.findRequiredViewAsType(source, R.id.filter_type_list, "field 'mFilterTypeList'", RecyclerView.class);
    target.mFilterOrgList = Utils.findRequiredViewAsType(source, R.id.filter_org_list, "field 'mFilterOrgList'", RecyclerView.class);
    target.mTvFilterAllCor = Utils.findRequiredViewAsType(source, R.id.filter_all_cor, "field 'mTvFilterAllCor'", TextView.class);
    target.mTvFilterPreRunOffCor = Utils.findRequiredViewAsType(source, R.id.filter_pre_run_off_cor, "field 'mTvFilterPreRunOffCor'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    target.mTvFilter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'mTvFilter'", TextView.class);
    // filter_all_cor is bound both as a field above and as a click source here, using the same
    // view.
    view = Utils.findRequiredView(source, R.id.filter_all_cor, "method 'onFilterClicked'");
    view1 = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a rapid double tap
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_pre_run_off_cor, "method 'onFilterClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClicked(p0);
      }
    });
    // The filter view is likewise both mTvFilter and a click source routed to onFilterClicked.
    view = Utils.findRequiredView(source, R.id.filter, "method 'onFilterClicked'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClicked(p0);
      }
    });
    // reset and sure share onViewClicked and pass the clicked view, so one handler serves both.
    view = Utils.findRequiredView(source, R.id.reset, "method 'onViewClicked'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CrmCorListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDLayout = null;
    target.mFilterTypeList = null;
    target.mFilterOrgList = null;
    target.mTvFilterAllCor = null;
    target.mTvFilterPreRunOffCor = null;
    target.mList = null;
    target.mTvFilter = null;
    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
