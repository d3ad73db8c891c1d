/*
 * Lets the user search batches by a keyword, which the hint describes as batch number, driver name
 * or plate number. searchData and loadData both request state "5" with no station or date range;
 * only searchData sends the keyword. Responses go straight into paging without any filter menu.
 * Rows offer arrival for state "1" and SMS for state "0", and a successful arrival reloads the
 * first page.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import assistant.common.util.Analytics;
import com.talritix.manager.callback.vehicle.CarBatchDetailCallbacks;
import com.talritix.manager.callback.vehicle.CommonVehicleCallbacks;
import com.talritix.manager.model.entity.vehicle.MMCarPark;
import com.talritix.manager.presenter.ReportPresenter;
import com.talritix.manager.presenter.vehicle.VehicleArrivalPresenter;
import com.talritix.manager.view.activity.base.BaseSearchRefreshActivity;
import com.talritix.manager.view.widget.elements.BatchInfoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VehicleCarParkSearchActivity extends BaseSearchRefreshActivity<MMCarPark.BatchBean> {
    private CarBatchDetailCallbacks.Presenter presenter;
    private CommonVehicleCallbacks.Presenter arrivalPresenter;

    /**
     * "5" is the same value that the list screen's all_state option sends.
     */
    private String state = "5";

    public void onArriveSuccess() {
        showToast("成功到达");
        reloadFirstPage();
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent, final MMCarPark.BatchBean batch, int viewType) {
        // A recycled view is reused as it is, so every row view here must be a BatchInfoView.
        BatchInfoView batchInfoView = (BatchInfoView) (convertView == null ? new BatchInfoView(this) : convertView);

        Map<String, View.OnClickListener> menus = new HashMap<>();

        // Unlike the list screen, state "0" gets the SMS button, and loading and departure are
        // never offered from search results.
        if (batch.getBatch_state().equals("1")) {
            menus.put("到达", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.trackEvent(VehicleCarParkSearchActivity.this, "vend_m_003");
                    arrivalPresenter.confirmArrival(batch.getCar_record_id(), "0");
                }
            });
        } else if (batch.getBatch_state().equals("0")) {
            menus.put("短信通知", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.trackEvent(VehicleCarParkSearchActivity.this, "vend_m_004");
                    Intent intent = new Intent(VehicleCarParkSearchActivity.this, VehicleSendMsgToConsigneeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "6");
                    bundle.putString("car_record_id", batch.getCar_record_id());
                    intent.putExtra("bundle_key", bundle);
                    startActivity(intent);
                }
            });
        }

        // This screen keeps no unit bean, so pay, weight, volume and their units are passed as
        // empty strings.
        batchInfoView.fillBatchInfoWithTags(batch.getCar_batch(), batch.getBatch_state(), batch.getBatch_state_disp(), batch.getStart_city(),
                batch.getTo_city(), batch.getCar_number(), batch.getCarrecord_driver_name(), batch.getCarrecord_driver_phone(), "",
                batch.getUnload_time(), "" + batch.getNumbers(), "件", "", "", "", "", "0", menus);
        batchInfoView.setOnBatchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BatchInfoActivity.start(VehicleCarParkSearchActivity.this, 2, batch.getCar_record_id(), batch.getOrigin_carrecord_id());
            }
        });


        return batchInfoView;
    }

    public void onDataLoaded(Object object) {
        MMCarPark carPark = (MMCarPark) object;
        onDataLoaded(carPark.getBatch());
    }

    public void onError(String errMsg) {
        showToast(errMsg);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenters are created before any search or load can call them.
        presenter = new ReportPresenter(this, new CarBatchDetailCallbacks.View() {
            @Override
            public void onSuccess(Object carBatch) {
                onDataLoaded(carBatch);
            }

            @Override
            public void onFailure(String message) {
                onLoadFailed(message);
            }
        });
        arrivalPresenter = new VehicleArrivalPresenter(this, new CommonVehicleCallbacks.View() {
            @Override
            public void onSuccess() {
                onArriveSuccess();
            }

            @Override
            public void onFailure(String message) {
                onError(message);
            }
        });
        setupToolbar("搜索到站批次", true);
        setSearchHint("输入批次号/司机姓名/车牌号");
        expandSearch();
    }

    @Override
    public void searchData(String keyword, List<MMCarPark.BatchBean> currentData, int pageSize) {
        Analytics.trackEvent(this, "vend_m_002");
        // The page number comes from the loaded row count, the same as in the list screen: 20 rows
        // with pageSize 20 gives page 2.
        presenter.load(state, "", "", keyword, currentData.size() / pageSize + 1, pageSize);
    }

    @Override
    protected void loadData(List<MMCarPark.BatchBean> currentData, int pageSize) {
        Analytics.trackEvent(this, "vend_m_002");
        // Both paths record "vend_m_002"; this one sends an empty keyword.
        presenter.load(state, "", "", "", currentData.size() / pageSize + 1, pageSize);
    }

    public void onLoadFailed(String errMsg) {
        showToast(errMsg);
        // Passing null still completes the load in the base class, so its loading state ends after
        // a failure.
        onDataLoaded((List) null);
    }
}
