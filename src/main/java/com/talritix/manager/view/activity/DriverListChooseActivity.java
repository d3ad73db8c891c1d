/*
 * Shows a searchable, paged list of drivers and returns the tapped driver's name and phone to the
 * caller. onCreate sets up the toolbar, a vehicle-type filter and the presenter, then calls
 * refresh(). The base list calls loadData or searchData, which ask the presenter for one page. The
 * presenter answers through showDrivers or onFailure.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import talritix.res.R;

import com.talritix.manager.callback.vehicle.DriverCallbacks;
import com.talritix.manager.model.entity.vehicle.MMDriverInfo;
import com.talritix.manager.presenter.vehicle.VehicleListPresenter;
import com.talritix.manager.view.activity.base.BaseSearchRefreshActivity;

import java.util.List;

public class DriverListChooseActivity extends BaseSearchRefreshActivity<MMDriverInfo> implements DriverCallbacks.View {
  DriverCallbacks.Presenter presenter;
  private String vehicleType = "";

  private void init() {
    setupToolbar("选择司机", true);
    // pay_type "1" selects truck, and "2" or "3" select van; any other value, or a missing one,
    // leaves vehicleType as the empty string.
    switch (getExtras().getString("pay_type", "")) {
      case "1":
        vehicleType = "truck";
        break;
      case "2":
      case "3":
        vehicleType = "van";
        break;
    }
    setSearchHint("输入司机姓名/电话");
    listView.setDividerHeight(0);
    listView.setDivider(null);
    // The presenter must exist before refresh() runs in onCreate, since loadData and searchData
    // call it.
    presenter = new VehicleListPresenter(this, this);
  }

  @Override
  protected View getItemView(int position, View v, ViewGroup parent, final MMDriverInfo driver, int total) {
    ViewHolder holder;
    if (v == null) {
      v = LayoutInflater.from(context).inflate(R.layout.list_item_driver_info_simple, null);
      holder = new ViewHolder(v);
      v.setTag(holder);
    } else {
      holder = (ViewHolder) v.getTag();
    }

    holder.tvName.setText(driver.getDriver_name());
    holder.tvPhone.setText(driver.getDriver_phone());
    // Only the last row shows split1 and hides split2; every other row does the opposite.
    if (position == adapter.getCount() - 1) {
      holder.vSpilt1.setVisibility(View.VISIBLE);
      holder.vSpilt2.setVisibility(View.GONE);
    } else {
      holder.vSpilt1.setVisibility(View.GONE);
      holder.vSpilt2.setVisibility(View.VISIBLE);
    }

    // The listener is set again on every bind, so a recycled row returns the driver it currently
    // shows.
    v.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("name",driver.getDriver_name());
        bundle.putString("phone",driver.getDriver_phone());
        // The name and phone travel as a nested bundle under "bundle_key" in the result intent.
        data.putExtra("bundle_key",bundle);
        setResult(RESULT_OK, data);
        finish();
      }
    });

    return v;
  }

  @Override
  public void onFailure(String message) {
    showToast(message);
    // The failed load is still reported to the base list, with null data, after the message is
    // shown.
    onDataLoaded(null);
  }

  @Override
  public void searchData(String keyWords, List<MMDriverInfo> data, int limit) {
    // The page index is the count already loaded divided by the page size; with 40 drivers loaded
    // and limit 20, page 2 is requested, and an empty list asks for page 0.
    presenter.loadVehicles(keyWords, vehicleType, data.size() / limit, limit);
  }

  @Override
  protected void loadData(List<MMDriverInfo> data, int limit) {
    // Loading without a search passes an empty keyword and uses the same page arithmetic as
    // searchData.
    presenter.loadVehicles("", vehicleType, data.size() / limit, limit);
  }

  @Override
  public void onSuccess(List<MMDriverInfo> drivers, boolean hasMore) {
    showData(drivers, hasMore);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    init();
    setRefreshing(false);
  }

  class ViewHolder {
    @BindView(R.id.name) TextView tvName;
    @BindView(R.id.phone) TextView tvPhone;
    @BindView(R.id.split1) View vSpilt1;
    @BindView(R.id.split2) View vSpilt2;

    public ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }

  }

}
