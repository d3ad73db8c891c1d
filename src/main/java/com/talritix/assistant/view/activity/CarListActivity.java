/*
 * Shows a paged, searchable list of trucks and, when opened through startForSelect, returns the
 * tapped truck to the caller. A refresh or load-more from the base list screen calls loadData,
 * which works out the page number and asks the presenter for that page with the JSON from
 * buildQueryParams. The presenter answers through onTruckListLoaded or onTruckListError, and
 * loaded rows pass through filterNonHeaderVehicles before onDataLoaded adds them. keyword, pageNum
 * and filteredOutCount are the state these calls share, and the search panel changes keyword and
 * starts a new refresh. Any CarInfoModel event on RxBus closes the screen.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;

import com.talritix.assistant.R;
import com.talritix.assistant.api.payment.TruckListContract;
import com.talritix.assistant.model.entity.pda.CarInfoModel;
import com.talritix.assistant.model.entity.trans.monitor.TransMonitorCarInfo;
import com.talritix.assistant.model.entity.vehicle.VehicleListInfo;
import com.talritix.assistant.presenter.vehicle.TruckListPresenter;
import com.talritix.assistant.util.PermissionManager;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.widget.common.SearchPanelView;
import com.talritix.rxbus.RxBus;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * 车辆列表页面
 */
public class CarListActivity extends ListRefreshActivity implements TruckListContract.Callback2 {

    private TruckListContract.View2 presenter;
    /**
     * Keeps, in their original order, every vehicle whose isTrHeader is not exactly "0", including
     * those where it is null; an empty input gives an empty list.
     */
    private ArrayList<VehicleListInfo.VehicleInfo> filterNonHeaderVehicles(
            ArrayList<VehicleListInfo.VehicleInfo> vehicles) {
        ArrayList<VehicleListInfo.VehicleInfo> filtered = new ArrayList<>();
        for (VehicleListInfo.VehicleInfo vehicle : vehicles) {
            if (!TextUtils.equals("0", vehicle.isTrHeader)) {
                filtered.add(vehicle);
            }
        }
        return filtered;
    }

    private LinearLayout bottomContainer;

    private TextView addButton;

    private SearchPanelView searchPanel;

    /**
     * Search text; when it is empty, buildQueryParams sends an empty query array.
     */
    private String keyword = "";

    /**
     * True only when opened through startForSelect; row taps then return the vehicle instead of
     * opening it.
     */
    private boolean isForSelect;

    /**
     * Read once in initViews; without it the add bar is hidden and, outside select mode, row taps
     * do nothing.
     */
    private boolean hasCarPermission;

    VehicleListInfo vehicleListInfo;

    private View bottomView;
    private LayoutInflater inflater;
    /**
     * 1-based page last requested; loadData sets it before each request, and buildQueryParams and
     * the has-more check in onTruckListLoaded read it.
     */
    private int pageNum = 0;
    /**
     * Rows dropped by filterNonHeaderVehicles since the last refresh; loadData adds them back so
     * the shown row count matches the server's row count.
     */
    private int filteredOutCount = 0;
    private boolean isFirstResume = true;
    /**
     * Finishes the screen on any CarInfoModel event; it is registered in onCreate and unregistered
     * in onDestroy, so the bus stops calling a destroyed activity.
     */
    private RxBus.OnEventListener finishListener = new RxBus.OnEventListener() {
        @Override
        public void onEvent(Object args) {
            CarListActivity.this.finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();
        RxBus.getDefault().register(this.finishListener, CarInfoModel.class);
        this.inflater = LayoutInflater.from(this);
        presenter = new TruckListPresenter(this);
        this.inflater.inflate(R.layout.ass_list_item_car, null);
        // The flag comes from the nested bundle that startForSelect puts in the intent; a plain
        // start leaves it false.
        this.isForSelect = getBundle().getBoolean("is_for_select", false);
        if (this.isForSelect) {
            initAppBar("选择车辆", true);
        } else {
            initAppBar("车辆列表", true);
        }
        initViews();
        // Runs last, after the presenter, inflater and views exist, because the load it starts
        // goes through loadData and createAdapter.
        autoRefresh();
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this.finishListener);
        super.onDestroy();
    }

    /**
     * Opens the screen in select mode; the caller gets RESULT_OK with a CarInfoModel under
     * "car_info" for the given requestCode.
     */
    public static void startForSelect(Activity context, int requestCode) {
        Intent intent = new Intent(context, CarListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_for_select", true);
        intent.putExtra("default_bundle_key", bundle);
        context.startActivityForResult(intent, requestCode);
    }

    private void initViews() {
        this.hasCarPermission = PermissionManager.getInstance().hasPermission("carMgr");
        this.searchPanel = new SearchPanelView(this, 2);
        addView(this.searchPanel, 1, 4);
        this.searchPanel.startEditing();
        this.searchPanel.setOnQueryTextListener(new SearchPanelView.OnQueryTextListener() {
            @Override
            public boolean onQueryChange(String newText) {
                return false;
            }

            @Override
            public boolean onQuerySubmit(String query) {
                // Each submit replaces the keyword and restarts from the first page. The keyboard
                // is hidden only for a non-empty query, and returning true marks the submit as
                // handled.
                CarListActivity.this.keyword = query;
                CarListActivity.this.autoRefresh();
                if (!TextUtils.isEmpty(CarListActivity.this.keyword)) {
                    ((InputMethodManager) CarListActivity.this.getSystemService("input_method")).hideSoftInputFromWindow(CarListActivity.this.searchPanel.getWindowToken(), 0);
                }
                return true;
            }
        });
        this.searchPanel.setOnCloseListener(new SearchPanelView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the panel clears the keyword, so the next refresh asks for all trucks
                // again.
                CarListActivity.this.keyword = "";
                CarListActivity.this.autoRefresh();
                return false;
            }
        });
        this.searchPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarListActivity.this.searchPanel.startEditing();
            }
        });
        this.searchPanel.setHint("输入司机姓名/电话/车牌号");
        this.bottomView = View.inflate(this, R.layout.ass_bottom_one_btn, null);
        addView(this.bottomView, 3, 4);
        this.addButton = (TextView) this.bottomView.findViewById(R.id.btn_bottom);
        this.bottomContainer = (LinearLayout) this.bottomView.findViewById(R.id.ll_container);
        // Without the permission the bottom bar is GONE, so it takes no space.
        this.bottomContainer.setVisibility(this.hasCarPermission ? View.VISIBLE : View.GONE);
        this.addButton.setText("添加车辆");
        this.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.trackEvent(CarListActivity.this, "vmgr_002");
                // Passes no vehicle, unlike a row tap, which passes the tapped one, and passes the
                // select flag on.
                VehicleOperateActivity.start(CarListActivity.this, null, CarListActivity.this.isForSelect);
            }
        });
    }

    /**
     * Builds the request body. For example, with pageNum 2 and keyword "Li" it gives
     * {"category":"Truck","tab":"app_truck","fetch_mode":"all","page_num":2,"page_size":20,"query":[{"_logic":"or","tr_num":"Li","dr_name":"Li","dr_tel":"Li"}]}.
     * The page_size of 20 must match the 20 in the has-more check of onTruckListLoaded.
     */
    private String buildQueryParams() {
        JsonObject object = new JsonObject();
        object.addProperty("category", "Truck");
        object.addProperty("tab", "app_truck");
        object.addProperty("fetch_mode", "all");
        object.addProperty("page_num", this.pageNum);
        object.addProperty("page_size", 20);
        JsonArray array = new JsonArray();
        if (!TextUtils.isEmpty(this.keyword)) {
            // Match the keyword against plate number, driver name or driver phone
            JsonObject keywordQuery = new JsonObject();
            keywordQuery.addProperty("_logic", "or");
            keywordQuery.addProperty("tr_num", this.keyword);
            keywordQuery.addProperty("dr_name", this.keyword);
            keywordQuery.addProperty("dr_tel", this.keyword);
            array.add(keywordQuery);
        }
        object.add("query", array);
        return object.toString();
    }

    @Override
    public void onTruckListLoaded(MMResponse response) {
        // If data, totalInfo or the list is missing, loading ends with no rows and no further
        // pages.
        this.vehicleListInfo = VehicleListInfo.objectFromData(response.getData());
        if (this.vehicleListInfo != null && this.vehicleListInfo.totalInfo != null && this.vehicleListInfo.data != null) {
            ArrayList<VehicleListInfo.VehicleInfo> vehicles = filterNonHeaderVehicles(this.vehicleListInfo.data);
            // Example: a page of 20 rows with 3 marked "0" shows 17 and raises filteredOutCount by
            // 3, so the next loadData computes (17 + 3) / 20 + 1 = 2.
            this.filteredOutCount += this.vehicleListInfo.data.size() - vehicles.size();
            // More pages exist while the server total exceeds the rows requested so far: with
            // count 45, page 2 asks for more (45 > 40) and page 3 stops (45 > 60 is false).
            onDataLoaded(vehicles,
                    this.vehicleListInfo.totalInfo.count > this.pageNum * 20);
        } else {
            onDataLoaded(null, false);
        }
    }

    @Override
    public void onTruckListError(MMResponse response) {
        // Shows the server message and ends the refresh as failed; no rows are added, and pageNum
        // stays at the failed page.
        showTips(response.getErrmsg());
        finishRefresh(false);
    }

    @Override
    public void loadData(ArrayList<?> list, int pageSize) {
        // Turns the number of loaded rows into a 1-based page number. With 0 rows and pageSize 20
        // it is page 1; with 40 rows it is page 3. Rows dropped by the filter are added back so
        // earlier pages count as full, and a pageSize of 0 would throw. A refresh hands a new
        // empty list, a load-more the loaded items, which may be empty when every row was dropped.
        if (list != getItems()) {
            this.filteredOutCount = 0;
        }
        this.pageNum = ((list.size() + this.filteredOutCount) / pageSize) + 1;
        this.presenter.showTruckList(buildQueryParams());
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(CarListActivity.this.inflater.inflate(R.layout.ass_list_item_car, null));
            }
        };
    }

    class ViewHolder extends RefreshViewHolder {

        /**
         * These ids are bound by the generated ViewHolder_ViewBinding class below, which looks the
         * views up by R ids.
         */
        @BindView(R.id.tv_car_driver)
        TextView mTvCarDriver;
        @BindView(R.id.tv_car_info)
        TextView mTvCarInfo;
        @BindView(2131494918)
        TextView mTvCarNum;
        @BindView(R.id.v_divider)
        View mVDivider;

        /**
         * Not bound by annotation; the constructor finds it with findViewById after ButterKnife
         * has bound the annotated fields.
         */
        TextView tvPosition;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.tvPosition = (TextView) itemView.findViewById(R.id.tv_position);
        }

        @Override
        public void bindItem(RefreshViewHolder holder, Object data, int position, int count) {
            // The cast is unchecked, so the adapter may hold only the VehicleInfo items that
            // onTruckListLoaded supplies.
            final VehicleListInfo.VehicleInfo vehicle = (VehicleListInfo.VehicleInfo) data;
            this.mTvCarNum.setText(vehicle.trNum);
            if (!TextUtils.isEmpty(vehicle.drName)) {
                this.mTvCarDriver.setText(" (" + vehicle.drName + ")");
            } else {
                this.mTvCarDriver.setText("");
            }
            if (TextUtils.isEmpty(vehicle.length)) {
                // Writes "0" back into the shared vehicle object, so the row reads 车长：0米 and later
                // binds and the CarInfoModel see the same value.
                vehicle.length = "0";
            }
            if (!TextUtils.isEmpty(vehicle.trType)) {
                this.mTvCarInfo.setText(String.format("车型：%s     车长：%s米", vehicle.trType, vehicle.length));
            } else {
                this.mTvCarInfo.setText(String.format("车长：%s米", vehicle.length));
            }
            // Hides the divider on the last row only. INVISIBLE keeps the row height the same.
            if (position == count - 1) {
                this.mVDivider.setVisibility(View.INVISIBLE);
            } else {
                this.mVDivider.setVisibility(View.VISIBLE);
            }
            // Listeners are set again on every bind because holders are reused for other rows;
            // each listener captures this row's vehicle.
            if (CarListActivity.this.isForSelect) {
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // Returns the vehicle to the startForSelect caller and closes the screen.
                        intent.putExtra("car_info", new CarInfoModel(vehicle));
                        CarListActivity.this.setResult(Activity.RESULT_OK, intent);
                        CarListActivity.this.finish();
                    }
                });
            } else {
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without carMgr permission the tap is ignored.
                        if (CarListActivity.this.hasCarPermission) {
                            VehicleOperateActivity.start(CarListActivity.this, vehicle, CarListActivity.this.isForSelect);
                        }
                    }
                });
            }
            this.tvPosition.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the monitor screen for this plate number with type 2, in both list
                    // mode and select mode.
                    TransMonitorCarInfo info = new TransMonitorCarInfo();
                    info.type = 2;
                    info.carNum = vehicle.trNum;
                    CapacityMonitorOneActivity.start(CarListActivity.this, info);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate already loads the list, so only refresh on later resumes
        if (this.isFirstResume) {
            this.isFirstResume = false;
        } else {
            autoRefresh();
        }
        // Counted on every resume, the first one included.
        Analytics.trackEvent(this, "vmgr_001");
    }
}
