/*
 * Presents a filter form for batches awaiting payment. The form is seeded from the extras the
 * caller passes in and handed back to the caller as a result bundle. onCreate binds the views,
 * then initFilters copies each incoming value into a field or text view, builds the three option
 * lists and their spinners, and selects the spinner entry whose key matches the incoming value. It
 * also adjusts labels and visible rows by pay type. chooseDriver and chooseTime update the driver
 * and date fields through a chooser screen and a date-range dialog, and filter packs the current
 * state under the same keys it was read from and finishes with RESULT_OK.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import assistant.common.view.time.DateRangeListener;
import assistant.common.view.time.DateTimePickerFragment;

import talritix.manager.R;
import talritix.manager.R2;

import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.EditCancelText;
import com.talritix.manager.model.entity.MMKV;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

import java.util.ArrayList;

/**
 * 待支付批次筛选页面
 */
public class PayVehicleBatchFilterActivity extends BaseToolbarActivity {
    /**
     * Request code that onActivityResult matches to recognise the reply from the driver chooser.
     */
    private static final int REQ_SEARCH_DRIVER = 2007;

    /**
     * Pay type from the incoming extras; it picks labels and hidden rows in initFilters and is
     * forwarded to the driver chooser, but filter does not return it.
     */
    private String payType = "";
    /**
     * Start and end of the range as yyyy-MM-dd strings, the same pattern chooseTime parses back to
     * millis; initFilters replaces both initial values with the incoming extras.
     */
    private String startTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", -30L);
    private String endTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);
    /**
     * These three hold spinner keys; "0" is the key of each list's first option and is what
     * onNothingSelected falls back to.
     */
    private String feeType = "0";  // 运费类型
    private String settleState = "0";  // 结算状态
    private String receiptFlag = "0"; // 单据是否已收
    /**
     * Driver name and phone are set only from the extras or the chooser result, and filter returns
     * them together.
     */
    private String driverName = "";
    private String driverPhone = "";

    /**
     * Key/label pairs backing the three spinners; a spinner position indexes straight into its
     * list, so the order of the add calls in initFilters is the order shown.
     */
    private ArrayList<MMKV> freightTypeOptions = new ArrayList<>();
    private ArrayList<MMKV> settleStatusOptions = new ArrayList<>();
    private ArrayList<MMKV> receiptStatusOptions = new ArrayList<>();

    @BindView(R2.id.batch)
    EditCancelText tvBatch;
    @BindView(R2.id.driver)
    TextView tvDriver;
    @BindView(R2.id.time_label)
    TextView tvTimeLabel;
    @BindView(R2.id.time)
    TextView tvTime;

    @BindView(R2.id.freight_type_split)
    View vFreightTypeSplit;
    @BindView(R2.id.freight_type_fragment)
    LinearLayout llFreightType;
    @BindView(R2.id.freight)
    Spinner spFreight;

    @BindView(R2.id.vehicle_num)
    EditCancelText tvVehicleNum;

    @BindView(R2.id.receipt_split)
    View vReceiptSplit;
    @BindView(R2.id.receipt_fragment)
    LinearLayout llReceipt;
    @BindView(R2.id.receipt_status)
    Spinner spReceiptStatus;

    @BindView(R2.id.settle_status)
    Spinner spSettleStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView because the views are looked up in that layout, and
        // initFilters must follow binding because it writes to those views.
        setContentView(R.layout.activity_vehicle_pay_advance_filter);
        ButterKnife.bind(this);
        initFilters();
    }

    private void initFilters() {
        setupToolbar("筛选待支付批次", true);

        // Every key read below defaults to "", so a missing extra leaves the text blank and the
        // matching spinner loop finds nothing.
        Bundle bundle = getExtras();
        payType = bundle.getString("pay_type", "");

        tvBatch.setText(bundle.getString("car_batch", ""));

        driverName = bundle.getString("carrecord_driver_name", "");
        driverPhone = bundle.getString("carrecord_driver_phone", "");
        tvDriver.setText(driverName);

        startTime = bundle.getString("start_time", "");
        endTime = bundle.getString("end_time", "");
        // Shown as start, the joiner 至, then end; with both extras missing only the joiner is
        // shown.
        tvTime.setText(startTime  + "至" + endTime);

        tvVehicleNum.setText(bundle.getString("car_number", ""));

        feeType = bundle.getString("fee_type", "");
        settleState = bundle.getString("settle_state", "");
        receiptFlag = bundle.getString("receipt_flag", "");

        freightTypeOptions.add(new MMKV("0", "全部"));
        freightTypeOptions.add(new MMKV("10", "发站费用"));
        freightTypeOptions.add(new MMKV("80", "到站费用"));

        // The adapter reads the list by reference, which is why the options are added before it is
        // set.
        spFreight.setAdapter(new ArrayAdapter<>(PayVehicleBatchFilterActivity.this, R.layout.list_item_sp_view, freightTypeOptions));
        spFreight.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps feeType in step with the spinner, so filter returns whatever key is
                // showing at that moment.
                feeType = freightTypeOptions.get(position).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                feeType = "0";
            }
        });

        // Restores the incoming fee type: for "80" the loop stops at index 2 and selects it. For
        // an unmatched value such as "" no selection is made, the spinner stays on position 0, and
        // the listener writes that entry's key "0" into feeType when it reports the first
        // selection.
        for(int i = 0; i < freightTypeOptions.size(); i++){
            if(freightTypeOptions.get(i).getKey().equals(feeType)){
                spFreight.setSelection(i);
                break;
            }
        }

        settleStatusOptions.add(new MMKV("0", "全部"));
        settleStatusOptions.add(new MMKV("1", "未结清"));
        settleStatusOptions.add(new MMKV("2", "已结清"));

        spSettleStatus.setAdapter(new ArrayAdapter<>(PayVehicleBatchFilterActivity.this, R.layout.list_item_sp_view, settleStatusOptions));
        spSettleStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                settleState = settleStatusOptions.get(position).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                settleState = "0";
            }
        });

        // Same restore step for settlement state: "2" selects index 2, and anything unmatched
        // leaves position 0.
        for(int i = 0; i < settleStatusOptions.size(); i++){
            if(settleStatusOptions.get(i).getKey().equals(settleState)){
                spSettleStatus.setSelection(i);
                break;
            }
        }

        receiptStatusOptions.add(new MMKV("0", "全部"));
        receiptStatusOptions.add(new MMKV("1", "未收"));
        receiptStatusOptions.add(new MMKV("2", "已收"));

        spReceiptStatus.setAdapter(new ArrayAdapter<>(PayVehicleBatchFilterActivity.this, R.layout.list_item_sp_view, receiptStatusOptions));
        spReceiptStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                receiptFlag = receiptStatusOptions.get(position).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                receiptFlag = "0";
            }
        });

        // Same restore step for the receipt flag, matched against the keys "0", "1" and "2".
        for(int i = 0; i < receiptStatusOptions.size(); i++){
            if(receiptStatusOptions.get(i).getKey().equals(receiptFlag)){
                spReceiptStatus.setSelection(i);
                break;
            }
        }

        // 按支付类型调整时间标签、司机提示和可见的筛选项
        switch (payType){
            // Type "1" hides the receipt row, "2" hides the fee type row, and "3" hides both; any
            // other value keeps every row and the label and hint from the layout.
            case "1":
                tvTimeLabel.setText("发车时间");
                tvDriver.setHint("选择大车司机");
                vReceiptSplit.setVisibility(View.GONE);
                llReceipt.setVisibility(View.GONE);
                break;
            case "2":
                tvTimeLabel.setText("送货时间");
                tvDriver.setHint("选择送货司机");
                vFreightTypeSplit.setVisibility(View.GONE);
                llFreightType.setVisibility(View.GONE);
                break;
            case "3":
                tvTimeLabel.setText("提货时间");
                tvDriver.setHint("选择提货司机");
                vFreightTypeSplit.setVisibility(View.GONE);
                llFreightType.setVisibility(View.GONE);
                vReceiptSplit.setVisibility(View.GONE);
                llReceipt.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Only the pay type is sent to the chooser; the chosen name and phone come back through
     * onActivityResult under REQ_SEARCH_DRIVER.
     */
    @OnClick(R2.id.driver)
    void chooseDriver() {
        Bundle bundle = new Bundle();
        bundle.putString("pay_type", payType);

        startActivityForResult(new Intent(PayVehicleBatchFilterActivity.this, DriverListChooseActivity.class).putExtra("bundle_key", bundle), REQ_SEARCH_DRIVER);
    }


    @OnClick(R2.id.time)
    void chooseTime() {
        // The shown strings are parsed with the same pattern they were built with, so the dialog
        // opens on the range already displayed.
        DateTimePickerFragment.newDateRangeInstance(2005, DateUtil.toMillis("yyyy-MM-dd", startTime), DateUtil.toMillis("yyyy-MM-dd", endTime))
                .showDateRangeDialog(getFragmentManager(), new DateRangeListener() {
                    @Override
                    public void onDateTimeSelected(int fYear, int fMonth, int fDay, int eYear, int eMonth, int eDay, long stamp1, long stamp2) {
                        StringBuilder sb1 = new StringBuilder();
                        // Year is padded to four digits and month and day to two, so a day of 5
                        // becomes "05" and the string fits the yyyy-MM-dd pattern used to parse it
                        // again.
                        sb1.append(String.format("%04d", fYear)).append("-").append(String.format("%02d", fMonth)).append("-").append(String.format("%02d", fDay));
                        startTime = sb1.toString();

                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(String.format("%04d", eYear)).append("-").append(String.format("%02d", eMonth)).append("-").append(String.format("%02d", eDay));
                        endTime = sb2.toString();

                        tvTime.setText(startTime + "至" + endTime);
                    }
                });
    }

    @OnClick(R2.id.filter)
    void filter() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        // Batch and vehicle number are read from their edit fields at click time rather than kept
        // in fields as the user types.
        bundle.putString("car_batch", tvBatch.getText().toString());
        bundle.putString("carrecord_driver_name", driverName);
        bundle.putString("carrecord_driver_phone", driverPhone);
        bundle.putString("start_time", startTime);
        bundle.putString("end_time", endTime);
        bundle.putString("car_number", tvVehicleNum.getText().toString());

        // Spinner keys as last written by the selection listeners.
        bundle.putString("fee_type", feeType);
        bundle.putString("settle_state", settleState);
        bundle.putString("receipt_flag", receiptFlag);


        // The keys match those initFilters reads, so the caller can pass this bundle back in to
        // reopen the form with the same values.
        intent.putExtra("bundle_key", bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQ_SEARCH_DRIVER:
                // A cancelled chooser keeps the earlier driver, and a result without a bundle is
                // ignored too.
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getBundleExtra("bundle_key");
                    if (bundle != null) {
                        // Name and phone are replaced together, each defaulting to "" when absent.
                        driverName = bundle.getString("name", "");
                        driverPhone = bundle.getString("phone", "");
                        tvDriver.setText(driverName);
                    }
                }

                break;

            default:
                break;
        }
    }
}
