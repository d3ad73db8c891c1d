package com.talritix.library.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.library.widget.common.SearchPanelView;

public class AddressSelectionFragment_ViewBinding implements Unbinder {
  private AddressSelectionFragment target;

  private View firstAddressView;

  private View secondAddressView;

  @UiThread
  public AddressSelectionFragment_ViewBinding(final AddressSelectionFragment target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_first_address, "field 'tvFirstAddress' and method 'selectFirstAddress'");
    target.tvFirstAddress = Utils.castView(view, R.id.tv_first_address, "field 'tvFirstAddress'", TextView.class);
    firstAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectFirstAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_second_address, "field 'tvSecondAddress' and method 'selectSecondAddress'");
    target.tvSecondAddress = Utils.castView(view, R.id.tv_second_address, "field 'tvSecondAddress'", TextView.class);
    secondAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectSecondAddress();
      }
    });
    target.tvThirdAddress = Utils.findRequiredViewAsType(source, R.id.tv_third_address, "field 'tvThirdAddress'", TextView.class);
    target.vFirstLine = Utils.findRequiredView(source, R.id.v_first_line, "field 'vFirstLine'");
    target.vSecondLine = Utils.findRequiredView(source, R.id.v_second_line, "field 'vSecondLine'");
    target.vThridLine = Utils.findRequiredView(source, R.id.v_thrid_line, "field 'vThridLine'");
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchPanelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvBack = null;
    target.listView = null;
    target.tvFirstAddress = null;
    target.tvSecondAddress = null;
    target.tvThirdAddress = null;
    target.vFirstLine = null;
    target.vSecondLine = null;
    target.vThridLine = null;
    target.mSearchView = null;

    firstAddressView.setOnClickListener(null);
    firstAddressView = null;
    secondAddressView.setOnClickListener(null);
    secondAddressView = null;
  }
}
