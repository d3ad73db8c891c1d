/*
 * Shows a searchable, paged list of vehicle batches and gives each row action buttons chosen by
 * its batch state. onCreate calls init to set up the toolbar and two presenters, then calls
 * autoRefresh. When the base class asks loadData or searchData for a page, both forward the
 * request to the StowagePresenter, and results come back through onStowageLoaded or onLoadError.
 * Row buttons either open loading, departure or consignee-notice screens with the row's ids packed
 * in a Bundle, or call the VehicleArrivalPresenter directly. That presenter reports back to this
 * activity through the CommonVehicleCallbacks.Result methods.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import talritix.manager.R;
import com.talritix.manager.callback.vehicle.CommonVehicleCallbacks;
import com.talritix.manager.callback.vehicle.StowageCallbacks;
import com.talritix.manager.model.entity.vehicle.MMVehicleStowage;
import com.talritix.manager.model.entity.vehicle.MMVehicleStowageItem;
import com.talritix.manager.presenter.vehicle.StowagePresenter;
import com.talritix.manager.presenter.vehicle.VehicleArrivalPresenter;
import com.talritix.manager.view.activity.base.BaseSearchRefreshActivity;
import com.talritix.manager.view.widget.elements.BatchInfoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 装车发车 - 车次搜索页
 */
public class VehicleStowageSearchActivity extends BaseSearchRefreshActivity<MMVehicleStowageItem> {

    /**
     * batchState and truckId are sent unchanged as the first two filters of every load and search;
     * nothing in this class changes them.
     */
    private String batchState = "5";
    private String truckId = "-1";
    /**
     * Both presenters are typed by their request interface and receive this activity as both
     * context and result callback; init assigns a VehicleArrivalPresenter here and a
     * StowagePresenter to searchPresenter.
     */
    private CommonVehicleCallbacks.Presenter stowagePresenter;
    private StowageCallbacks.Presenter searchPresenter;

    private void init() {
        super.setupToolbar(getString(R.string.vehicle_stowage_car_start) + getString(R.string.search), true);
        super.setSearchHint("请输入批次号");

        stowagePresenter = new VehicleArrivalPresenter(this, new CommonVehicleCallbacks.View() {
            @Override
            public void onSuccess() {
                onDepartSuccess();
            }

            @Override
            public void onFailure(String message) {
                showMessage(message);
            }
        });
        searchPresenter = new StowagePresenter(this, new StowageCallbacks.View() {
            @Override
            public void onSuccess(MMVehicleStowage response) {
                onStowageLoaded(response);
            }

            @Override
            public void onFailure(String message) {
                onLoadError(message);
            }
        });
    }

    /**
     * A recycled convertView is cast straight to BatchInfoView, which holds because this method
     * only ever returns BatchInfoView rows. Batch states other than "0", "1" and "2" get an empty
     * button map, and a null state would make the String switch throw.
     */
    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent, final MMVehicleStowageItem item, int viewType) {
        BatchInfoView batchInfoView = (BatchInfoView) (convertView == null ? new BatchInfoView(this) : convertView);

        // HashMap keeps no insertion order, so the order of the put calls below does not fix an
        // order for the buttons.
        Map<String, View.OnClickListener> buttons = new HashMap<>();

        switch (item.getBatch_state()) {
            case "0":
                buttons.put("装车", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The 装车 action and both 补装车 actions send the same seven row fields under
                        // "bundle_key"; only the int "type" differs, 22 here and 26 for 补装车, which
                        // is how VehicleStowageActivity can tell the cases apart.
                        bundle.putInt("type", 22);
                        bundle.putString("truckTime", item.getTruck_time());// 发车时间
                        bundle.putString("carBatch", item.getCar_batch());//车次号
                        bundle.putString("carRecordId", item.getCar_record_id());//车次ID
                        bundle.putString("carId", item.getTruck_id());//车辆ID
                        bundle.putString("dUserId", item.getDuser_id());//司机ID
                        bundle.putString("transPrice",item.getTrans_price());// 全程运费
                        bundle.putString("number",item.getOrder_count()); // 单数
                        startActivity(new Intent(VehicleStowageSearchActivity.this, VehicleStowageActivity.class).putExtra("bundle_key", bundle));
                    }
                });
                buttons.put("发车", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The departure screen receives only the record id, under "car_record_id"
                        // inside a Bundle stored as extra "data" rather than "bundle_key".
                        Intent intent = new Intent(VehicleStowageSearchActivity.this, VehicleDepartActivity.class);
                        bundle.putString("car_record_id", item.getCar_record_id());
                        intent.putExtra("data", bundle);
                        startActivity(intent);
                    }
                });
                break;
            case "1":
                buttons.put("补装车", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 26);
                        bundle.putString("truckTime", item.getTruck_time());// 发车时间
                        bundle.putString("carBatch", item.getCar_batch());//车次号
                        bundle.putString("carRecordId", item.getCar_record_id());//车次ID
                        bundle.putString("carId", item.getTruck_id());//车辆ID
                        bundle.putString("dUserId", item.getDuser_id());//司机ID
                        bundle.putString("transPrice", item.getTrans_price());// 全程运费
                        bundle.putString("number", item.getOrder_count()); // 单数
                        startActivity(new Intent(VehicleStowageSearchActivity.this, VehicleStowageActivity.class).putExtra("bundle_key", bundle));
                    }
                });
                buttons.put("到达", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No screen opens here; the arrival request goes straight to the presenter
                        // with the batch record id.
                        stowagePresenter.confirmArrivalByCode(item.getCar_record_id());
                    }
                });
                break;
            case "2":
                buttons.put("补装车", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 26);
                        bundle.putString("truckTime", item.getTruck_time());// 发车时间
                        bundle.putString("carBatch", item.getCar_batch());//车次号
                        bundle.putString("carRecordId", item.getCar_record_id());//车次ID
                        bundle.putString("carId", item.getTruck_id());//车辆ID
                        bundle.putString("dUserId", item.getDuser_id());//司机ID
                        bundle.putString("transPrice",item.getTrans_price());// 全程运费
                        bundle.putString("number",item.getOrder_count()); // 单数
                        startActivity(new Intent(VehicleStowageSearchActivity.this, VehicleStowageActivity.class).putExtra("bundle_key", bundle));
                    }
                });
                buttons.put("通知收货人", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Here "type" is stored as a String, unlike the int "type" that the
                        // loading actions send.
                        bundle.putString("type", "5");
                        bundle.putString("car_record_id", item.getCar_record_id());
                        startActivity(new Intent(VehicleStowageSearchActivity.this, VehicleSendMsgToConsigneeActivity.class).putExtra("bundle_key", bundle));
                    }
                });
                break;
        }

        // The piece count gets the fixed unit 件, while weight and volume carry their own units
        // from the item; the button map built above is handed over together with the display
        // fields.
        batchInfoView.fillBatchInfoWithTags(
                item.getCar_batch(),
                item.getBatch_state(),
                item.getBatch_state_disp(),
                item.getStart_city(),
                item.getTo_city(),
                item.getCar_number(),
                item.getCarrecord_driver_name(),
                item.getCarrecord_driver_phone(),
                item.getTrans_price(),
                item.getTruck_time(),
                item.getNumbers_total(),
                "件",
                item.getWeight(),
                item.getWeight_unit(),
                item.getVolume(),
                item.getVolume_unit(),
                "1",
                buttons
        );
        // Tapping the card outside its buttons opens the batch detail screen for this
        // car_record_id.
        batchInfoView.setOnBatchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BatchInfoActivity.start(VehicleStowageSearchActivity.this, 1, item.getCar_record_id(), "");
            }
        });

        return batchInfoView;
    }

    public void onDepartSuccess() {
        // stopRefreshing ends the refresh indicator but does not reload the list, so rows keep
        // their previous state until the next refresh.
        super.showToast(R.string.depart_success);
        super.stopRefreshing();
    }

    public void onStowageLoaded(MMVehicleStowage stowage) {
        // hasMore is passed through so the base class can decide whether another page may be
        // requested.
        super.showData(stowage.getStowageItems(), stowage.isHasMore());
    }

    public void showMessage(String msg) {
        super.showToast(msg);
    }

    /**
     * The page number comes from the rows already shown: with pageMount 20 and 40 rows, the page
     * is 40 / 20 + 1 = 3, and integer division makes 45 rows give page 3 as well. pageMount must
     * not be zero. The keyword is the fourth argument and the third is always empty.
     */
    @Override
    public void searchData(String keyword, List<MMVehicleStowageItem> dataList, int pageMount) {
        searchPresenter.loadStowage(batchState, truckId, "",keyword, dataList.size() / pageMount + 1, pageMount);
    }

    @Override
    protected void loadData(List<MMVehicleStowageItem> dataList, int pageMount) {
        // This sends the same request as searchData but with an empty keyword, so the unfiltered
        // list pages the same way.
        searchPresenter.loadStowage(batchState, truckId, "","", dataList.size() / pageMount + 1, pageMount);
    }

    public void onLoadError(String msg) {
        // The cast selects the List overload of onDataLoaded, so a failed load is reported to the
        // base class as a load with no rows before the message is shown.
        super.onDataLoaded((List<MMVehicleStowageItem>) null);
        super.showToast(msg);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run before autoRefresh so both presenters exist when the first page is
        // requested.
        init();
        setRefreshing(false);
    }
}
