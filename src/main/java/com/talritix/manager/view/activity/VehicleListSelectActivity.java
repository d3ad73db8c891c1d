/*
 * Searchable, refreshable list of vehicles built on BaseSearchRefreshActivity. Each row is a
 * VehicleView filled from one MMVehicle. Loading and searching both go to the presenter, which
 * reports back through onDataLoaded or onFailure. onDataLoaded hands the rows and the isMore flag
 * to the base class.
 */
package com.talritix.manager.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.talritix.manager.callback.vehicle.VehicleCallbacks;
import com.talritix.manager.model.entity.vehicle.MMVehicle;
import com.talritix.manager.presenter.vehicle.VehicleRemovePresenter;
import com.talritix.manager.view.activity.base.BaseSearchRefreshActivity;
import com.talritix.manager.view.widget.elements.VehicleView;

import java.util.List;

public class VehicleListSelectActivity extends BaseSearchRefreshActivity<MMVehicle> implements VehicleCallbacks.View {
    protected VehicleCallbacks.Presenter presenter;

    /**
     * The presenter is created in onCreate. loadData and searchData both dereference it.
     */
    private void initPresenter() {
        presenter = new VehicleRemovePresenter(this, this);
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent, MMVehicle item, int what) {
        // A row view is created only when there is none to reuse. Recycled rows are always
        // VehicleView, so the cast below holds.
        if (convertView == null) {
            convertView = new VehicleView(this);
        }
        VehicleView vehicleView = (VehicleView) convertView;
        vehicleView.setVehicle(item.getCar_num(), item.getTruck_status(), item.getTruck_flag(), item.getDriver_name(), item.getCar_type(), item.getCar_length());
        return convertView;
    }

    @Override
    public void onFailure(String message) {
        // On failure the list is emptied by filling null, and then the message is shown.
        showData((List) null, false);
        showToast(message);
    }

    @Override
    public void searchData(String query, List<MMVehicle> list, int page) {
        // The list and page arguments are ignored here and in loadData. The presenter receives
        // only the query, and a plain load sends an empty one.
        presenter.removeVehicle(query);
    }

    @Override
    protected void loadData(List<MMVehicle> list, int page) {
        presenter.removeVehicle("");
    }

    @Override
    public void onSuccess(List<MMVehicle> list, boolean isMore) {
        showData(list, isMore);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initPresenter();
    }
}
