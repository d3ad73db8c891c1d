/*
 * Shows a paged list of vehicle batches filtered by batch state, origin station and date range,
 * with buttons on each row to confirm arrival or to open the loading, departure and SMS screens.
 * loadData asks the presenter for a page using the current filter fields. onDataLoaded stores the
 * unit labels, rebuilds the filter options from the response and hands the batches to the base
 * class's paging. A filter choice updates one filter field and posts RELOAD_FIRST_PAGE to
 * reloadHandler, so every change restarts paging from page one. A successful arrival also reloads the
 * first page.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import assistant.common.util.Analytics;
import talritix.manager.R;
import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.menu.filter.FilterMenu2;
import com.talritix.library.widget.menu.filter.entity.MOption;
import com.talritix.manager.callback.vehicle.CarBatchDetailCallbacks;
import com.talritix.manager.callback.vehicle.CommonVehicleCallbacks;
import com.talritix.manager.model.entity.vehicle.MMCarPark;
import com.talritix.manager.presenter.ReportPresenter;
import com.talritix.manager.presenter.vehicle.VehicleArrivalPresenter;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;
import com.talritix.manager.view.widget.elements.BatchInfoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VehicleCarParkActivity extends BaseRefreshActivity<MMCarPark.BatchBean> {

    /**
     * Runs after a row's arrive button led to a successful confirmArrival; reloading the first
     * page rebuilds every row from fresh server data instead of patching the tapped row.
     */
    public void onArriveSuccess() {
        showToast("成功到达");
        reloadFirstPage();
    }

    /**
     * Both presenters are null until onCreate assigns them; this one is used only for
     * loadBatchList, the other only for confirmArrival.
     */
    private CarBatchDetailCallbacks.Presenter presenter;
    private CommonVehicleCallbacks.Presenter arrivalPresenter;

    /**
     * Supplies the weight and volume unit labels for every row; it starts as an empty bean so
     * getItemView has an object before the first response, and each onDataLoaded replaces it.
     */
    private MMCarPark.UnitBean unit = new MMCarPark.UnitBean();

    /**
     * The same list instance is passed to the FilterMenu2 when it is created, so later loads clear
     * and refill it rather than replacing it.
     */
    private List<MOption> filterOptions = new ArrayList<>();

    /**
     * The default range runs from seven days ago through today, which matches the date menu's
     * default value "7"; loadData sends it as startDate + "_" + endDate.
     */
    private String startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -7L);
    private String endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);
    /**
     * "-1" is the value of the "全部发站" entry, so the first request is not limited to one origin
     * station.
     */
    private String stationId = "-1";    // 发站

    /**
     * "20" is the value of the waybill_ing option, which is also the batch-state menu's default,
     * so the first request agrees with the filter shown.
     */
    private String batchState = "20";   // 批次状态

    private MMCarPark carPark;

    /**
     * Created on the first non-null response and added to the screen once; later responses only
     * refill filterOptions.
     */
    private FilterMenu2 filterMenu = null;

    // 重新加载第一页的消息
    protected final int RELOAD_FIRST_PAGE = 1;

    /**
     * The no-argument Handler uses the Looper of the thread that builds the activity, so a reload
     * posted from the filter listener runs after that listener has returned.
     */
    protected Handler reloadHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case RELOAD_FIRST_PAGE:
                    reloadFirstPage();
                    break;
                default:
                    break;
            }
        }
    };

    public void onDataLoaded(Object object) {
        // The cast assumes loadBatchList always answers with an MMCarPark; the filter menu is
        // rebuilt before the page is handed to the base class.
        MMCarPark carpark = ((MMCarPark) object);
        unit = carpark.getUnit();
        buildFilterMenu(carpark);
        onDataLoaded(carpark.getBatch());
    }


    public void onError(String errMsg) {
        showToast(errMsg);
    }

    private void buildFilterMenu(MMCarPark carpark) {

        // The toolbar menu is set before the null check, so it is in place even when carpark is
        // null; its search item is handled in onOptionsItemSelected.
        setMenuResId(Integer.valueOf(R.menu.vehicle_stowage_mgmt_menu)); //装车管理
        if (carpark == null)
            return;

        this.carPark = carpark;

        filterOptions.clear();

        MOption option1;
        MOption option2;
        MOption option3;

        // Each top-level option uses a string resource id as its menu id, and onMenuSelected
        // compares menuId against these same ids, so a change here must also be made in the
        // listener. The third argument matches the field's default value.
        option1 = new MOption(R.string.waybill_ing, getString(R.string.waybill_ing), "20");
        List<MOption> option1List = new ArrayList<>();
        String title = getString(R.string.all_state);
        option1List.add(new MOption(title, "5"));
        title = getString(R.string.waybill_ing);
        option1List.add(new MOption(title, "20"));
        title = getString(R.string.waybill_done);
        option1List.add(new MOption(title, "30"));
        option1.setOptions(option1List);
        filterOptions.add(option1);

        option2 = new MOption(R.string.all_origin_station, getString(R.string
                .all_origin_station), "-1");
        List<MOption> option2List = new ArrayList<>();
        // The first entry keeps the "-1" value for all stations; each netpoint adds an entry
        // titled with its point code whose value is the netpoint id sent as stationId.
        option2List.add(new MOption("全部发站", "-1"));
        // 取网点信息
        if(carPark.getNetpoints() != null && carPark.getNetpoints().size() > 0) {
            for (int i = 0; i < carPark.getNetpoints().size(); i++) {
                MMCarPark.NetpointsBean bean = carPark.getNetpoints().get(i);
                option2List.add(new MOption(bean.getPoint_code(), bean.getId()));
            }
        }
        option2.setOptions(option2List);
        filterOptions.add(option2);

        // The values are day counts ("0", "1", "7", "30"), and onMenuSelected switches on exactly
        // these strings.
        option3 = new MOption(R.string.last_seven_day, getString(R.string.last_seven_day),
                "7");
        List<MOption> option3List = new ArrayList<>();
        title = getString(R.string.today);
        option3List.add(new MOption(title, "0"));
        title = getString(R.string.yesterday);
        option3List.add(new MOption(title, "1"));
        title = getString(R.string.last_seven_day);
        option3List.add(new MOption(title, "7"));
        title = getString(R.string.last_thirty_day);
        option3List.add(new MOption(title, "30"));
        option3.setOptions(option3List);
        filterOptions.add(option3);

        if (filterMenu == null) {
            filterMenu = new FilterMenu2(this, filterOptions, new FilterMenu2.OnMenuSelectListener() {
                @Override
                public void onMenuSelected(int menuId, String title, String tid) {
                    // Each branch only stores the chosen value and posts RELOAD_FIRST_PAGE; the
                    // reload itself happens later through reloadHandler.
                    if (menuId == R.string.waybill_ing) {       // 批次状态
                        batchState = tid;
                        reloadHandler.sendEmptyMessage(RELOAD_FIRST_PAGE);
                        return;
                    } else if (menuId == R.string.all_origin_station) {       // 发站
                        stationId = tid;
                        reloadHandler.sendEmptyMessage(RELOAD_FIRST_PAGE);
                        return;
                    } else if (menuId == R.string.last_seven_day) {       // 日期范围
                        // endDate is reset to today for every choice, and only "1" moves it back.
                        // For example, "30" gives a range from 30 days ago to today, while "1"
                        // makes both ends yesterday. Any other value leaves startDate unchanged
                        // but still reloads.
                        endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);
                        switch (tid) {
                            case "0":           // 今天
                                startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);
                                break;
                            case "1":           // 昨天
                                startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -1L);
                                endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -1L);
                                break;
                            case "7":           // 近七天
                                startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -7L);
                                break;
                            case "30":          // 近30天
                                startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -30L);
                                break;
                        }
                        reloadHandler.sendEmptyMessage(RELOAD_FIRST_PAGE);
                        return;
                    }
                }
            });
            addHeaderView(filterMenu);
        }


    }

    @Override
    protected View getItemView(int position, View view, ViewGroup parent, final MMCarPark.BatchBean batch, int
            viewType) {

        // A recycled view is reused as it is, so every row view in this list must be a
        // BatchInfoView.
        BatchInfoView batchInfoView = (BatchInfoView) (view == null ? new BatchInfoView(this) : view);

        // A new map is built on every bind, so a recycled view never keeps buttons from another
        // batch; the keys are the button labels.
        Map<String, View.OnClickListener> menus = new HashMap<>();

        // State "1" gets only the arrive button. State "2" gets loading when canLoad is "1",
        // departure when canStart is "1", and SMS in every case. Any other state gets no buttons.
        if (batch.getBatch_state().equals("1")) {
            menus.put("到达", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.trackEvent(VehicleCarParkActivity.this, "vend_m_003");
                    // The result comes back through onArriveSuccess or onError.
                    arrivalPresenter.confirmArrival(batch.getCar_record_id(), "0");
                }
            });
        } else if (batch.getBatch_state().equals("2")) {

            if (TextUtils.equals(batch.canLoad, "1")) {
                menus.put("装车", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //装车
                        Bundle pickBundle = new Bundle();
                        // carBatch and oldBatch both carry the batch's current number, and
                        // missed_order_flag is always "0" from this screen.
                        pickBundle.putString("car_record_id", batch.getCar_record_id());
                        pickBundle.putString("truckTime", batch.truckTime);
                        pickBundle.putString("carBatch", batch.getCar_batch());
                        pickBundle.putString("oldBatch", batch.getCar_batch());
                        pickBundle.putString("num", batch.getOrder_count());
                        pickBundle.putString("carId", batch.truckId);
                        pickBundle.putString("dUserId", batch.getDuser_id());
                        pickBundle.putString("missed_order_flag","0");
                        startActivityForResult(new Intent(VehicleCarParkActivity.this, StockDeliveryPickOrderActivity.class).putExtra("bundle_key", pickBundle), 2004);

                    }
                });
            }

            if (TextUtils.equals(batch.canStart, "1")) {
                menus.put("发车", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        Intent intent = new Intent(VehicleCarParkActivity.this, VehicleDepartActivity.class);
                        bundle.putString("car_record_id", batch.getCar_record_id());
                        // VehicleDepartActivity reads start_type and passes it on unchanged to
                        // submitVehicle.
                        bundle.putString("start_type", "arrival");
                        intent.putExtra("data", bundle);
                        startActivity(intent);
                    }
                });
            }

            menus.put("短信通知", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.trackEvent(VehicleCarParkActivity.this, "vend_m_004");
                    Intent intent = new Intent(VehicleCarParkActivity.this, VehicleSendMsgToConsigneeActivity.class);
                    Bundle bundle = new Bundle();
                    // The SMS screen receives type "6" and the record id in a bundle under
                    // "bundle_key".
                    bundle.putString("type", "6");
                    bundle.putString("car_record_id", batch.getCar_record_id());
                    intent.putExtra("bundle_key", bundle);
                    startActivity(intent);
                }
            });

        }

        // Weight and volume are shown with the unit labels from the latest response, and the piece
        // count is turned into a string with the "件" label.
        batchInfoView.fillBatchInfoWithTags(batch.getCar_batch(), batch.getBatch_state(), batch.getBatch_state_disp(), batch
                .getStart_city(), batch.getTo_city(), batch.getCar_number(), batch.getCarrecord_driver_name(), batch
                .getCarrecord_driver_phone(), batch.getPay_arrival_driver_self(), batch.getUnload_time(), "" + batch
                .getNumbers(), "件", batch.getWeight(), unit.getWeight_unit(), batch.getVolume(), unit
                .getVolume_unit(), "0", menus);
        batchInfoView.setOnBatchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BatchInfoActivity.start(VehicleCarParkActivity.this, 2, batch.getCar_record_id(), batch.getOrigin_carrecord_id());
            }
        });

        return batchInfoView;
    }

    @Override
    protected void loadData(List<MMCarPark.BatchBean> currentData, int pageSize) {
        // The page number is worked out from the rows already loaded. With pageSize 20 and 40 rows
        // the request is page 3; the first load with 0 rows asks for page 1. The keyword is always
        // empty here.
        presenter.load(batchState, stationId, startDate + "_" + endDate, "", currentData.size() / pageSize +
                1, pageSize);
    }

    public void onLoadFailed(String errMsg) {
        showToast(errMsg);
        // Passing null still completes the load in the base class, so its loading state ends after
        // a failure.
        onDataLoaded((List) null);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar("到车管理", true);
        // The presenters must exist before reloadFirstPage, because loadData calls
        // presenter.loadBatchList.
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
        reloadFirstPage();
        Analytics.trackEvent(this, "vend_m_001");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // super is still called, so the base class also sees every item, including search.
        if (item.getItemId() == R.id.search) {
            startActivity(new Intent(this, VehicleCarParkSearchActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
