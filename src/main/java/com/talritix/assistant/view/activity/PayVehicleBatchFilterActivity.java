/*
 * Collects payment batch filters (batch text, driver, truck number, date range, fee type, settle
 * state) and returns them to the caller as a bundle with RESULT_OK. initData fills the
 * code-to-label maps, presenters and suggestion adapters and seeds the fields from the start
 * bundle. initMenus then builds the action sheets and hooks text watchers, so it must run after
 * initData and the ButterKnife binding. Typing in the truck or driver box sends a search through
 * carPresenter or driverPresenter, and the replies arrive in onLoaded or onDriverSugLoaded, which
 * fill the matching suggestion adapter. clickFilter writes the current values back under the same
 * keys that initData reads.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R2;
import com.talritix.assistant.truck.dispatch.DriverSugApi;
import com.talritix.assistant.truck.dispatch.TruckSugApi;
import com.talritix.assistant.model.entity.common.DriverInfo;
import com.talritix.assistant.model.entity.pda.CarInfoModel;
import com.talritix.assistant.presenter2.QueryPresenter;
import com.talritix.assistant.presenter2.RouteQueryPresenter;
import com.talritix.assistant.view.adapter.DriverInfoSugAdapter;
import com.talritix.assistant.view.view.InstantAutoComplete;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.EditCancelText;
import com.talritix.library.widget.menu.ActionSheet;

import assistant.common.internet.MMResponse;
import assistant.common.storage.SettingsStore;
import assistant.common.util.gson.GsonProvider;
import assistant.common.view.time.DateRangeListener;
import assistant.common.view.time.DateTimePickerFragment;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 车队页面--付款管理--付款单筛选
 */

public class PayVehicleBatchFilterActivity extends BaseActivity implements DriverSugApi.BatchView, TruckSugApi.CarStartView {


    /* - - - - - - - - - - basic - - - - - - - - - - - - - */

    @BindView(R2.id.act_car_num)
    InstantAutoComplete mActCarNum;

    /**
     * Driver box; its text is both the driver filter returned by clickFilter and the query sent to
     * driverPresenter on each change.
     */
    @BindView(R2.id.act_driver)
    InstantAutoComplete mActDriver;

    @BindView(R2.id.tv_filter)
    TextView mTvFilter;

    @BindView(R2.id.time_label)
    TextView mTimeLabel;

    @BindView(R2.id.tv_time)
    TextView mTvTime;

    @BindView(R2.id.tv_settle_status)
    TextView mTvSettleStatus;

    @BindView(R2.id.tv_freight)
    TextView mTvFreight;

    /**
     * Batch number filter; it is set in initData and read in clickFilter.
     */
    @BindView(R2.id.tv_batch)
    EditCancelText mTvBatch;

    /**
     * Section holding the fee type row, hidden in initMenus when vehicleType is 92, 93 or 94.
     */
    @BindView(R2.id.ll_freight_type_fragment)
    LinearLayout mLlFreightTypeFragment;

    /**
     * Search presenters created with this activity as their view; truck replies come back to
     * onLoaded and driver replies to onDriverSugLoaded.
     */
    private QueryPresenter driverPresenter;
    private RouteQueryPresenter carPresenter;

    /**
     * Both adapters hold DriverInfo lists; the truck one is built with "1", the driver one with an
     * empty string, and each is refilled only by its own load callback.
     */
    private DriverInfoSugAdapter carSugAdapter;
    private DriverInfoSugAdapter driverSugAdapter;

    private ArrayList<DriverInfo> driverList;

    /**
     * Set by a suggestion tap, and also reassigned for each parsed entry in both load callbacks,
     * so after a load it holds that list's last entry.
     */
    private DriverInfo selectedDriver;

    /* - - - - - - - - - - menu - - - - - - - - - - - - - */

    private HashMap<String, String> settleStatusMap; // 结算状态
    private HashMap<String, String> feeTypeMap; // 费用类型


    /**
     * Built in initMenus: settleMenu always, freightMenu only when vehicleType is 91.
     */
    private ActionSheet.ActionSheetBuilder freightMenu;
    private ActionSheet.ActionSheetBuilder settleMenu;

    /* - - - - - - - - - - business - - - - - - - - - - - - - */

    private int vehicleType;

    private long startTimeMillis = 0;
    private long endTimeMillis = 0;
    /**
     * Filter dates in yyyy-MM-dd, defaulting to seven days ago through today; clickTime parses
     * them back to millis to seed the picker.
     */
    private String startTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", -7L);
    private String endTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);

    /**
     * Codes, not labels: keys of feeTypeMap and settleStatusMap, turned into text with get when
     * shown.
     */
    private String feeType = "0";

    private String settleState = "10";

    /**
     * Only seeds the driver box; clickFilter reads the box text, not this field.
     */
    private String driverName = "";

    private final static int REQUEST_CAR_INFO = 1000; // 车辆信息

    /**
     * Read from SettingsStore in initData and sent with each truck search both as the only entry
     * of the company list and as the separate company argument.
     */
    private String companyId;

    /**
     * Runs after ButterKnife.bind in onCreate, since it writes to the bound views, and before
     * initMenus, which reads the maps filled here.
     */
    private void initData() {

        settleStatusMap = new HashMap<>();
        feeTypeMap = new HashMap<>();

        feeTypeMap.put("0", "全部");
        feeTypeMap.put("10", "发站费用");
        feeTypeMap.put("20", "到站费用");

        settleStatusMap.put("0", "全部");
        settleStatusMap.put("10", "未结清");
        settleStatusMap.put("20", "已结清");

        driverPresenter = new QueryPresenter(this);
        carPresenter = new RouteQueryPresenter(this);

        carSugAdapter = new DriverInfoSugAdapter(this, "1");
        driverSugAdapter = new DriverInfoSugAdapter(this, "");

        mActDriver.setAdapter(driverSugAdapter);
        mActCarNum.setAdapter(carSugAdapter);

        companyId = SettingsStore.getString("152e071200d0435c", "company_id");

        Bundle mBundle = getBundle();

        // 91 is used when the bundle has no vehicle type; initMenus branches on this value.
        vehicleType = mBundle.getInt("pay_vehicle_type", 91);

        mTvBatch.setText(mBundle.getString("car_batch", ""));

        driverName = mBundle.getString("driver_name", "");
        mActDriver.setText(driverName);

        // The bundle values replace the field defaults, which are the last 7 days, fee "0" and
        // status "10". Bundles from start() carry none of these keys, so the defaults are kept.
        startTime = mBundle.getString("start_time", startTime);
        endTime = mBundle.getString("end_time", endTime);
        mTvTime.setText(startTime + "至" + endTime);

        mActCarNum.setText(mBundle.getString("car_number", ""));

        feeType = mBundle.getString("fee_type", feeType);
        settleState = mBundle.getString("settle_state", settleState);


        // A code that is not a key of the map makes get return null for the label.
        mTvFreight.setText(feeTypeMap.get(feeType));

        mTvSettleStatus.setText(settleStatusMap.get(settleState));

    }

    /**
     * Puts only the vehicle type into the default_bundle_key bundle, so every other filter starts
     * from the defaults in initData.
     */
    public static void start(Activity activity, int vehicleType) {

        Bundle mBundle = new Bundle();
        Intent intent = new Intent();

        mBundle.putInt("pay_vehicle_type", vehicleType);
        intent.putExtra("default_bundle_key", mBundle);

        intent.setClass(activity, PayVehicleBatchFilterActivity.class);
        activity.startActivity(intent);
    }


    private void initMenus() {

        initAppBar("批次筛选", true);

        // Items come from values(), and a tap index is mapped back through keySet().toArray();
        // this works because an unchanged HashMap yields keys and values in the same order, though
        // that order need not match insertion. If keys come out as "0", "10", "20", tapping index
        // 1 sets settleState to "10".
        settleMenu = new ActionSheet.ActionSheetBuilder(this, getFragmentManager())
                .setCancelable(true)
                .setItems(settleStatusMap.values().toArray(new String[settleStatusMap.values().size()]))
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onItemSelected(ActionSheet dialog, int index) {
                        settleState = (String) settleStatusMap.keySet().toArray()[index];
                        mTvSettleStatus.setText(settleStatusMap.get(settleState));
                    }

                    @Override
                    public void onDismiss(ActionSheet dialog, boolean isCancel) {

                    }
                });

        // For 91 the fee type menu is built; for 92 to 94 the fee type section is hidden and
        // freightMenu stays null; any other value does neither.
        switch (vehicleType) {
            case 91:

                freightMenu = new ActionSheet.ActionSheetBuilder(this, getFragmentManager())
                        .setCancelable(true)
                        .setItems(feeTypeMap.values().toArray(new String[feeTypeMap.values().size()]))
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onItemSelected(ActionSheet dialog, int index) {
                                feeType = (String) feeTypeMap.keySet().toArray()[index];
                                mTvFreight.setText(feeTypeMap.get(feeType));
                            }

                            @Override
                            public void onDismiss(ActionSheet dialog, boolean isCancel) {

                            }
                        });

                break;
            case 92:
            case 93:
            case 94:
                mLlFreightTypeFragment.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        mActCarNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                ArrayList<String> companyIdList = new ArrayList<String>();
                companyIdList.add(companyId);

                carPresenter.searchTruck(s.toString(), "1", companyIdList, companyId);

            }
        });

        mActDriver.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                driverPresenter.searchDriver(s.toString(), "");
            }
        });

        mActCarNum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped suggestion's driverNum becomes the box text, which fires the watcher
                // and sends one more truck search.
                selectedDriver = carSugAdapter.getDriver(position);
                mActCarNum.setText(selectedDriver.driverNum);
            }
        });

        mActDriver.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedDriver = driverSugAdapter.getDriver(position);
                mActDriver.setText(selectedDriver.driverName);
            }
        });

    }

    /**
     * Parses the response data as a JSON array and converts each element to DriverInfo with Gson;
     * the adapter is updated only after the whole array parses, so a JSONException leaves the old
     * suggestions in place.
     */
    @Override
    public void onDriverSugLoaded(MMResponse loadResponse) {
        ArrayList<DriverInfo> drivers = new ArrayList<>();

        JSONArray jsonarray;

        try {
            jsonarray = new JSONArray(loadResponse.getData());
            for (int i = 0; i < jsonarray.length(); i++) {

                selectedDriver = GsonProvider.getGson().fromJson(jsonarray.get(i).toString(), DriverInfo.class);
                drivers.add(selectedDriver);
            }
            driverSugAdapter.setDrivers(drivers);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Truck suggestions use the same parsing as driver ones but fill carSugAdapter; the type
     * argument is not read.
     */
    @Override
    public void onLoaded(MMResponse loadResponse, String type) {
        ArrayList<DriverInfo> drivers = new ArrayList<>();

        JSONArray jsonarray;

        try {
            jsonarray = new JSONArray(loadResponse.getData());
            for (int i = 0; i < jsonarray.length(); i++) {

                selectedDriver = GsonProvider.getGson().fromJson(jsonarray.get(i).toString(), DriverInfo.class);
                drivers.add(selectedDriver);
            }
            carSugAdapter.setDrivers(drivers);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both failure callbacks leave the current suggestions unchanged.
     */
    @Override
    public void onDriverSugFailed(MMResponse rivaError) {

    }

    @Override
    public void onFailed(MMResponse createError) {

    }

    /**
     * Keys match those initData reads, so passing this bundle back as a start bundle reopens the
     * screen with the same filters; fee_type and settle_state hold codes, and the dates hold
     * yyyy-MM-dd strings.
     */
    @OnClick(R2.id.tv_filter)
    void clickFilter() {

        Intent intent = new Intent();

        Bundle mBundle = new Bundle();
        mBundle.putString("car_batch", mTvBatch.getText().toString());
        mBundle.putString("driver_name", mActDriver.getText().toString());
        mBundle.putString("start_time", startTime);
        mBundle.putString("end_time", endTime);
        mBundle.putString("car_number", mActCarNum.getText().toString());
        mBundle.putString("fee_type", feeType);
        mBundle.putString("settle_state", settleState);

        intent.putExtra("default_bundle_key", mBundle);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick(R2.id.tv_freight)
    void clickFreight() {
        freightMenu.showDialog();
    }

    @OnClick(R2.id.tv_settle_status)
    void clickSettle() {
        settleMenu.showDialog();
    }

    @OnClick(R2.id.tv_time)
    void clickTime() {
        // The current start and end strings are parsed to millis with the same pattern they were
        // written in, to preselect the range.
        DateTimePickerFragment.newDateRangeInstance(2005,
                DateUtil.toMillis("yyyy-MM-dd", startTime),
                DateUtil.toMillis("yyyy-MM-dd", endTime))
                .showDateRangeDialog(getFragmentManager(), new DateRangeListener() {
                    @Override
                    public void onDateTimeSelected(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay, long beginMillis, long endMillis) {

                        // Each date is rebuilt as zero-padded yyyy-MM-dd, so a month or day of 3
                        // becomes "03", keeping the strings parseable by toMillis on the next
                        // open; beginMillis and endMillis are not used.
                        StringBuilder sb = new StringBuilder();

                        sb.append(String.format("%04d", startYear)).append("-")
                                .append(String.format("%02d", startMonth)).append("-")
                                .append(String.format("%02d", startDay));

                        startTime = sb.toString();

                        sb = new StringBuilder();

                        sb.append(String.format("%04d", endYear)).append("-")
                                .append(String.format("%02d", endMonth)).append("-")
                                .append(String.format("%02d", endDay));

                        endTime = sb.toString();

                        mTvTime.setText(startTime + "至" + endTime);
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data is handled; for REQUEST_CAR_INFO the returned
        // car_info's trNum becomes the truck text, which also fires a truck search.
        if (data != null && resultCode == RESULT_OK) {

            if (requestCode == REQUEST_CAR_INFO) {
                CarInfoModel carInfo = (CarInfoModel) data.getSerializableExtra("car_info");
                mActCarNum.setText(carInfo.trNum);
            }
        }
    }

    /* - - - - - - - - - - life cycle - - - - - - - - - - - - - */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.talritix.assistant.R.layout.ass_activity_vehicle_pay_advance_filter);
        ButterKnife.bind(this);

        // initData must come before initMenus, which reads the maps and vehicleType it sets.
        initData();
        initMenus();
    }
}
