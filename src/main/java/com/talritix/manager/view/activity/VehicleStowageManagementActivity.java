/*
 * Lists vehicle loading batches in a paged list, with a filter bar for state, net point and date
 * range, and action buttons on each row. loadData sends the current filter fields to the list
 * presenter. Its onStowageLoaded callback shows the rows, stores the net points and builds the
 * filter menu on the first success. getItemView turns each row's state into a label-to-listener
 * map that BatchInfoView renders as buttons. The buttons open loading, departure or
 * consignee-notice screens, or confirm arrival through the second presenter. Filter choices only
 * rewrite the shared filter fields and call stopRefreshing, so the next load reads the new values.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import assistant.common.util.Analytics;
import assistant.common.view.time.DateRangeListener;
import assistant.common.view.time.DateTimePickerFragment;
import talritix.res.R;
import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.menu.filter.FilterMenu2;
import com.talritix.library.widget.menu.filter.entity.MOption;
import com.talritix.manager.callback.vehicle.CommonVehicleCallbacks;
import com.talritix.manager.callback.vehicle.StowageCallbacks;
import com.talritix.manager.model.entity.vehicle.MMNetPointItem;
import com.talritix.manager.model.entity.vehicle.MMVehicleStowage;
import com.talritix.manager.model.entity.vehicle.MMVehicleStowageItem;
import com.talritix.manager.presenter.vehicle.StowagePresenter;
import com.talritix.manager.presenter.vehicle.VehicleArrivalPresenter;
import com.talritix.manager.view.activity.base.BaseRefreshActivity;
import com.talritix.manager.view.widget.elements.BatchInfoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/* 装车管理 */
public class VehicleStowageManagementActivity extends BaseRefreshActivity<MMVehicleStowageItem> {


    /**
     * Confirms arrival for a batch. Only the 到达 button uses it, and its outcome comes back through
     * onArrivalSuccess or onArrivalFailed.
     */
    private CommonVehicleCallbacks.Presenter stowagePresenter;
    /**
     * Fetches list pages; answers arrive in onStowageLoaded or onStowageLoadFailed.
     */
    private StowageCallbacks.Presenter listPresenter;
    /**
     * Top-level filter groups handed to FilterMenu2; filled only once, when the menu is first
     * built.
     */
    private List<MOption> filterOptions = new ArrayList<>();
    private FilterMenu2 filterMenu;
    /**
     * Starts at "5", the value of the 全部状态 option, so the first load requests every state.
     */
    private String stateFilter = "5";
    /**
     * Starts at "-1", the value of the leading all-net-point option.
     */
    private String netPointFilter = "-1";
    /**
     * The default range runs from seven days ago to today in yyyy-MM-dd, matching the 7-day time
     * preset. loadData joins the two dates with an underscore.
     */
    private String startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -7L);
    private String endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);

    /**
     * Guards setMenuResId so the toolbar menu resource is set only on the first successful load,
     * not on every later page.
     */
    private boolean menuInflated = false;
    /**
     * Net points from the latest response that carried any; the stored list is kept when a
     * response has none.
     */
    private ArrayList<MMNetPointItem> netPointItems = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onFinish();

        Analytics.trackEvent(this, "vstart_m_001");
    }

    /**
     * Builds the toolbar, adds the inflated header with the add-stowage button and creates both
     * presenters. loadData and the row buttons dereference the presenters, so they must exist
     * before any load request arrives.
     */
    private void onFinish() {

        setupToolbar(getString(R.string.vehicle_stowage_car_start), true);

        View v = LayoutInflater.from(this).inflate(R.layout.layout_vehicle_stowage_mgmt, null);
        addLoadMoreView(v);

        // 新增装车
        v.findViewById(R.id.add_stowage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Type 36 is sent for a new loading, as against 22 and 26, which the row buttons
                // below send to the same screen.
                bundle.putInt("type", 36);
                startActivity(new Intent(VehicleStowageManagementActivity.this ,VehicleStowageActivity.class).putExtra("bundle_key", bundle));
            }
        });

        // This activity is passed twice, as context and as callback receiver for each presenter.
        stowagePresenter = new VehicleArrivalPresenter(this, new CommonVehicleCallbacks.View() {
            @Override
            public void onSuccess() {
                onArrivalSuccess();
            }

            @Override
            public void onFailure(String message) {
                onArrivalFailed(message);
            }
        });
        listPresenter = new StowagePresenter(this, new StowageCallbacks.View() {
            @Override
            public void onSuccess(MMVehicleStowage response) {
                onStowageLoaded(response);
            }

            @Override
            public void onFailure(String message) {
                onStowageLoadFailed(message);
            }
        });

    }



    @Override
    protected void loadData(List<MMVehicleStowageItem> data, int page) {
        // The page number is derived from the rows already held, with page used as the per-page
        // count. For example, 40 rows held and page 20 give 40 / 20 + 1 = 3. A page value of 0
        // would make the integer division throw ArithmeticException. The empty fourth argument is
        // sent unchanged on every request.
        listPresenter.loadStowage(
                stateFilter
                ,netPointFilter
                ,startDate+"_"+endDate
                ,""
                ,data.size() / page + 1
                ,page
        );
    }

    /**
     * Reuses convertView when given, then picks the status shown and the buttons offered from the
     * item's fields. Rows whose car_record_type is "80" take their state from truckFlag and their
     * text from carState. All other rows use batch_state and its display text directly. An
     * unmatched state leaves the map empty, so the row shows no action buttons.
     */
    @Override
    protected View getItemView(int position, View convertView,ViewGroup parent,final MMVehicleStowageItem item,int pageSize) {

        final BatchInfoView batchInfoView;

        // A non-null convertView must be a BatchInfoView made here earlier; the cast fails for any
        // other view.
        if (convertView == null) {
            batchInfoView = new BatchInfoView(this);
        } else {
            batchInfoView = (BatchInfoView) convertView;
        }

        // Maps each button label to its click handler. A HashMap keeps no insertion order, so
        // button order is left to BatchInfoView.
        Map<String, View.OnClickListener> map = new HashMap<>();

        String batch_state = item.getBatch_state();
        String batch_state_disp = item.getBatch_state_disp();

        // For type 80 rows, truckFlag values 20, 30 and 40 become batch_state 0, 1 and 2, so
        // BatchInfoView gets the same state codes as other rows. For example, truckFlag "30" shows
        // state "1" with the 补装车 button. A null truckFlag would make the String switch throw
        // NullPointerException.
        if (TextUtils.equals("80",item.car_record_type)) {
            batch_state_disp = item.carState;
            switch (item.truckFlag) {
                case "20":
                    batch_state = "0";

                    // Type 80 loading goes to StockDeliveryPickOrderActivity with request code
                    // 2004. oldBatch repeats carBatch, and missed_order_flag is "0" here but "10"
                    // in the 补装车 handlers.
                    map.put("装车", v -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("car_record_id",item.getCar_record_id());
                        bundle.putString("truckTime",item.getTruck_time());
                        bundle.putString("carBatch",item.getCar_batch());
                        bundle.putString("oldBatch",item.getCar_batch());
                        bundle.putString("num",item.getOrder_count());
                        bundle.putString("carId",item.getTruck_id());
                        bundle.putString("dUserId",item.getDuser_id());
                        bundle.putString("missed_order_flag", "0");
                        startActivityForResult(new Intent(VehicleStowageManagementActivity.this
                            ,StockDeliveryPickOrderActivity.class).putExtra("bundle_key", bundle),2004
                        );
                    });
                    // The departure screen receives its bundle under "data" rather than
                    // "bundle_key".
                    map.put("发车", v -> {
                        Bundle bundle = new Bundle();
                        Intent intent = new Intent(VehicleStowageManagementActivity.this,VehicleDepartActivity.class);
                        bundle.putString("car_record_id",item.getCar_record_id());
                        intent.putExtra("data",bundle);
                        startActivity(intent);
                    });
                    break;
                case "30":
                    batch_state = "1";
                    map.put("补装车", v -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("car_record_id",item.getCar_record_id());
                        bundle.putString("truckTime",item.getTruck_time());
                        bundle.putString("carBatch",item.getCar_batch());
                        bundle.putString("oldBatch",item.getCar_batch());
                        bundle.putString("num",item.getOrder_count());
                        bundle.putString("carId",item.getTruck_id());
                        bundle.putString("dUserId",item.getDuser_id());
                        bundle.putString("missed_order_flag", "10");
                        startActivityForResult(new Intent(VehicleStowageManagementActivity.this
                            ,StockDeliveryPickOrderActivity.class).putExtra("bundle_key", bundle),2004
                        );
                    });
                    break;
                case "40":
                    batch_state = "2";
                    map.put("补装车", v -> {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("car_record_id",item.getCar_record_id());
                        bundle1.putString("truckTime",item.getTruck_time());
                        bundle1.putString("carBatch",item.getCar_batch());
                        bundle1.putString("oldBatch",item.getCar_batch());
                        bundle1.putString("num",item.getOrder_count());
                        bundle1.putString("carId",item.getTruck_id());
                        bundle1.putString("dUserId",item.getDuser_id());
                        bundle1.putString("missed_order_flag", "10");
                        startActivityForResult(new Intent(VehicleStowageManagementActivity.this
                            ,StockDeliveryPickOrderActivity.class).putExtra("bundle_key", bundle1),2004
                        );
                    });
                    // Type "5" and the car record id are all the consignee-notice screen receives.
                    map.put("通知收货人",v -> {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("type","5");
                        bundle1.putString("car_record_id",item.getCar_record_id());
                        startActivity(new Intent(
                                VehicleStowageManagementActivity.this
                                ,VehicleSendMsgToConsigneeActivity.class
                        ).putExtra("bundle_key", bundle1));
                    });
                    break;
                default:
                    break;
            }

        } else {
            // Switches on item.getBatch_state() itself rather than the local batch_state, which
            // holds the same value in this branch. A null state would throw NullPointerException.
            switch (item.getBatch_state()) {
                case "0":
                    // Non-80 rows open VehicleStowageActivity instead, with type 22 for a first
                    // load. The record id goes under the key carRecordId, unlike the car_record_id
                    // key used for type 80 rows.
                    map.put("装车", v -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 22);
                        bundle.putString("truckTime", item.getTruck_time());
                        bundle.putString("carBatch", item.getCar_batch());
                        bundle.putString("carRecordId", item.getCar_record_id());
                        bundle.putString("carId", item.getTruck_id());
                        bundle.putString("dUserId", item.getDuser_id());
                        bundle.putString("transPrice", item.getTrans_price());
                        bundle.putString("number", item.getOrder_count());
                        startActivity(new Intent(VehicleStowageManagementActivity.this, VehicleStowageActivity.class).putExtra("bundle_key", bundle));
                    });
                    map.put("发车", v -> {
                        Bundle bundle = new Bundle();
                        Intent intent = new Intent(VehicleStowageManagementActivity.this, VehicleDepartActivity.class);
                        bundle.putString("car_record_id", item.getCar_record_id());
                        intent.putExtra("data", bundle);
                        startActivity(intent);
                    });
                    break;

                // State 1 offers a supplementary load (type 26) and arrival confirmation.
                case "1":
                    map.put("补装车", v -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 26);
                        bundle.putString("truckTime", item.getTruck_time());
                        bundle.putString("carBatch", item.getCar_batch());
                        bundle.putString("carRecordId", item.getCar_record_id());
                        bundle.putString("carId", item.getTruck_id());
                        bundle.putString("dUserId", item.getDuser_id());
                        bundle.putString("transPrice", item.getTrans_price());
                        bundle.putString("number", item.getOrder_count());
                        startActivity(new Intent(VehicleStowageManagementActivity.this, VehicleStowageActivity.class).putExtra("bundle_key", bundle));
                    });
                    // Arrival is confirmed straight from the list without opening a screen; the
                    // outcome arrives in onArrivalSuccess or onArrivalFailed.
                    map.put("到达", v -> stowagePresenter.confirmArrivalByCode(item.getCar_record_id()));
                    break;

                case "2":
                    map.put("补装车", v -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 26);
                        bundle.putString("truckTime", item.getTruck_time());
                        bundle.putString("carBatch", item.getCar_batch());
                        bundle.putString("carRecordId", item.getCar_record_id());
                        bundle.putString("carId", item.getTruck_id());
                        bundle.putString("dUserId", item.getDuser_id());
                        bundle.putString("transPrice", item.getTrans_price());
                        bundle.putString("number", item.getOrder_count());
                        startActivity(new Intent(VehicleStowageManagementActivity.this, VehicleStowageActivity.class).putExtra("bundle_key", bundle));
                    });
                    map.put("通知收货人", v -> {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("type", "5");
                        bundle1.putString("car_record_id", item.getCar_record_id());
                        startActivity(new Intent(
                                VehicleStowageManagementActivity.this
                                , VehicleSendMsgToConsigneeActivity.class
                        ).putExtra("bundle_key", bundle1));
                    });
                    break;
                default:
                    break;
            }

        }

        // The piece unit is fixed to 件, while the weight and volume units come from the item. The
        // "1" before the map is passed the same for every row.
        batchInfoView.fillBatchInfoWithTags(
                item.getCar_batch(),batch_state,batch_state_disp
                ,item.getStart_city(),item.getTo_city(),item.getCar_number()
                ,item.getCarrecord_driver_name(),item.getCarrecord_driver_phone()
                ,item.getTrans_price(),item.getTruck_time(),item.getNumbers_total()
                ,"件",item.getWeight(),item.getWeight_unit(),item.getVolume(),item.getVolume_unit()
                ,"1",map
        );

        // 批次内点击事件
        batchInfoView.setOnBatchClickListener(v -> BatchInfoActivity.start(
            VehicleStowageManagementActivity.this,1,item.getCar_record_id(),""
        ));

        return batchInfoView;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This is the same call made after each filter change and after a confirmed arrival, so
        // every return to this screen takes that path too.
        stopRefreshing();
    }

    /**
     * Runs after every successful load but builds the menu only while filterMenu is null. The
     * net-point options therefore come from the first response that reached this point; later net
     * point lists are stored but not shown.
     */
    private void initFilterMenu() {

        // 初始化筛选菜单项
        if (!menuInflated) {
            setMenuResId(R.menu.vehicle_stowage_mgmt_menu);
            menuInflated = true;
        }

        if(filterMenu == null) {
            // Each group is keyed by a string resource id, and onMenuSelected compares type
            // against these same ids to tell which group changed.
            MOption state = new MOption(R.string.all_state,"全部状态","");

            List<MOption> stateSub = new ArrayList<>();
            stateSub.add(new MOption("全部状态", "5"));
            stateSub.add(new MOption("装载中", "10"));
            stateSub.add(new MOption("在途中", "20"));
            stateSub.add(new MOption("已到达", "30"));

            state.setOptions(stateSub);
            filterOptions.add(state);

            MOption netPoint = new MOption(R.string.all_net_point,getString(R.string.all_net_point),"");

            List<MOption> pointSub = new ArrayList<>();

            // The leading entry carries "-1", the same value as netPointFilter's default.
            pointSub.add(new MOption(getString(R.string.all_net_point),"-1"));

            // Each net point is shown by its point code and sends its id as the filter value.
            for (int i = 0; i < netPointItems.size(); i++) {
                MMNetPointItem item = netPointItems.get(i);
                pointSub.add(new MOption(item.getPoint_code(),item.getId()));
            }

            netPoint.setOptions(pointSub);
            filterOptions.add(netPoint);

            // The time group is keyed by last_seven_day. Its sub-option values are day counts,
            // except "any", which opens a date picker.
            MOption time = new MOption(R.string.last_seven_day,getString(R.string.last_seven_day),"0");

            List<MOption> timeSub = new ArrayList<>();
            timeSub.add(new MOption(getString(R.string.today), "0"));
            timeSub.add(new MOption(getString(R.string.yesterday), "1"));
            timeSub.add(new MOption(getString(R.string.last_seven_day), "7"));
            timeSub.add(new MOption(getString(R.string.last_thirty_day), "30"));
            timeSub.add(new MOption(getString(R.string.last_ninety_day), "90"));
            timeSub.add(new MOption(getString(R.string.customer_time), "any"));

            time.setOptions(timeSub);
            filterOptions.add(time);

            filterMenu = new FilterMenu2(this, filterOptions, new FilterMenu2.OnMenuSelectListener() {
                @Override
                public void onMenuSelected(int type, String text, String data) {
                    // Only the selected field changes and the others keep their last values, so
                    // the filters combine.
                    if (type == R.string.all_state) {
                        // 状态筛选
                        stateFilter = data;
                        stopRefreshing();
                    } else if (type == R.string.all_net_point) {
                        netPointFilter = data;
                        stopRefreshing();
                    } else if (type == R.string.last_seven_day) {
                        // 时间筛选处理
                        endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);
                        // The end date is reset to today first, so each preset spans back from
                        // today. For example, "30" gives 30 days ago to today, while "1" moves
                        // both ends to yesterday.
                        switch (data){
                            case "0":
                                startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);
                                break;
                            case "1":
                                startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -1L);
                                endDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -1L);
                                break;
                            case "7":
                                startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -7L);
                                break;
                            case "30":
                                startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -30L);
                                break;
                            case "90":
                                startDate = DateUtil.formatDaysFromNow("yyyy-MM-dd", -90L);
                                break;
                            case "any":
                                // For a custom range, the dates are written only when the dialog
                                // reports a selection. The picker is given 2001 and zero start and
                                // end millis.
                                DateTimePickerFragment.newDateRangeInstance(2001, 0L, 0L)
                                .showDateRangeDialog(getFragmentManager(),new DateRangeListener() {
                                        @Override
                                        public void onDateTimeSelected(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay, long startMillis, long endMillis) {

                                            // Custom dates are written with dots in a four-two-two
                                            // digit pattern, unlike the dashes of the presets.
                                            // Month and day numbers go in exactly as the listener
                                            // delivers them.
                                            startDate = String.format(
                                                    "%04d.%02d.%02d"
                                                    ,startYear
                                                    ,startMonth
                                                    ,startDay
                                            );
                                            endDate = String.format(
                                                    "%04d.%02d.%02d"
                                                    ,endYear
                                                    ,endMonth
                                                    ,endDay
                                            );
                                            // The time group's title is replaced with
                                            // month/day至month/day for the chosen span.
                                            filterMenu.setTitle(R.string.last_seven_day,String.format("%02d/%02d至%02d/%02d",startMonth,startDay,endMonth,endDay));
                                            stopRefreshing();
                                        }
                                });
                                break;
                            default:
                                break;
                        }

                        // Runs for the custom case too, before the dialog returns, and again
                        // inside the listener once a range is chosen.
                        stopRefreshing();
                    }
                }
            });

            // Added only once, under the same null guard as the menu itself.
            addFooterView(filterMenu);

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Search opens a separate screen; the item still goes to the superclass for its default
        // handling.
        if (item.getItemId() == R.id.search){
            startActivity(new Intent(this, VehicleStowageSearchActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    public void onStowageLoadFailed(String message) {
        // Reports an empty result to the base class before showing the server message.
        onDataLoaded(null);
        showToast(message);
    }

    public void onArrivalSuccess() {
        // Shows a success toast, then takes the shared stopRefreshing path.
        showToast("成功到达");
        stopRefreshing();
    }

    public void onArrivalFailed(String message) {
        // On failure only the message is shown; the list is left as it is.
        showToast(message);
    }

    public void onStowageLoaded(MMVehicleStowage mmVehicleStowage) {
        // Rows are shown first, then the net points are stored and the menu is built, so the menu
        // appears only after a successful load.
        showData(mmVehicleStowage.getStowageItems(),mmVehicleStowage.isHasMore());
        // A null net point list keeps the previously stored one.
        netPointItems = mmVehicleStowage.getNetPointItems() != null ? mmVehicleStowage.getNetPointItems() : netPointItems;
        initFilterMenu();
    }
}
