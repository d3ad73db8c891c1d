/*
 * Edits the payment history filter and hands it back to the list screen. initViews fills the
 * batch, driver, car and both date range fields from the bundle the list screen sent, and sets the
 * labels by payment type. Driver and dates are held in fields updated by the driver chooser result
 * and by two date range pickers. Batch and car number are read from their edit boxes only when
 * filter is tapped, and filter packs everything under the keys the list screen reads, then
 * finishes with RESULT_OK.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import assistant.common.view.time.DateRangeListener;
import assistant.common.view.time.DateTimePickerFragment;
import talritix.manager.R;
import talritix.app.R2;
import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.EditCancelText;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;

public class FinancePayHistoryListFilterActivity extends BaseToolbarActivity {

    /**
     * 批次号.
     */
    @BindView(R2.id.batch)
    EditCancelText tvBatch;
    /**
     * 选择司机
     */
    @BindView(R2.id.driver)
    TextView tvDriver;
    /**
     * 车牌.
     */
    @BindView(R2.id.vehicle_num)
    EditCancelText tvVehicleNum;

    /**
     * 日期头部（发车时间、送货时间、提货时间）.
     */
    @BindView(R2.id.time_label)
    TextView tvTimeLabel;

    /**
     * 发车、送货、提货日期范围.
     */
    @BindView(R2.id.time)
    TextView tvTime;

    /**
     * 收款日期范围.
     */
    @BindView(R2.id.pay_time)
    TextView payTime;

    /**
     * 筛选.
     */
    @BindView(R2.id.filter)
    Button filter;

    /**
     * 类型
     */
    private String payType = "";

    /**
     * 发车/送货/提货开始日期.(默认前90天)
     */
    private String startTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", -90L);
    /**
     * 发车/送货/提货结束日期.
     */
    private String endTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);

    /**
     * 支付开始日期,默认前30天.
     */
    private String payStartTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", -30L);
    /**
     * 支付结束日期.
     */
    private String payEndTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);

    /**
     * 司机名字
     */
    private String driverName = "";

    private void initViews() {
        setupToolbar("筛选待支付批次", true);
        Bundle _bundle = getExtras();
        // Each value overwrites its field default, and a missing key yields an empty string rather
        // than keeping the default.
        payType=_bundle.getString("type","");
        tvBatch.setText(_bundle.getString("batch_num", ""));
        driverName = _bundle.getString("driver_name", "");
        // The driver name is kept in a field as well as shown, because filter returns the field
        // rather than reading the text view.
        tvDriver.setText(driverName);
        startTime = _bundle.getString("start_time", "");
        endTime = _bundle.getString("end_time", "");
        tvTime.setText(startTime + "至" + endTime);
        payStartTime = _bundle.getString("pay_start_time", "");
        payEndTime = _bundle.getString("pay_end_time", "");
        payTime.setText(payStartTime + "至" + payEndTime);
        tvVehicleNum.setText(_bundle.getString("car_number", ""));

        // Only the three known payment types change the time label and the driver hint; any other
        // value leaves the layout's own text.
        switch (payType) {
            case "truck":
                tvTimeLabel.setText("发车时间");
                tvDriver.setHint("选择大车司机");
                break;
            case "delivery":
                tvTimeLabel.setText("送货时间");
                tvDriver.setHint("选择送货司机");
                break;
            case "pickup":
                tvTimeLabel.setText("提货时间");
                tvDriver.setHint("选择提货司机");
                break;
            default:
                break;
        }
  }

    /**
     * 选择司机.
     */
    @OnClick(R2.id.driver)
    void chooseDriver() {
        Bundle _bundle = new Bundle();
        _bundle.putString("pay_type", payType);
        // The chooser is told the payment type and replies under request code 2007, with the
        // picked name under "name", which onActivityResult handles.
        startActivityForResult(new Intent(this, DriverListChooseActivity.class).putExtra("bundle_key", _bundle), 2007);

    }

    /**
     * 选择时间，发车/送货/提货.
     */
    @OnClick(R2.id.time)
    void chooseTime() {
        // The picker opens on the current range, parsed from the stored strings with the same
        // yyyy-MM-dd pattern they are written in, so a chosen range reads back correctly when the
        // picker is reopened.
        DateTimePickerFragment.newDateRangeInstance(
                2005,
                DateUtil.toMillis("yyyy-MM-dd", startTime),
                DateUtil.toMillis("yyyy-MM-dd", endTime)
                )
                .showDateRangeDialog(
                        getFragmentManager(),
                        new DateRangeListener() {
                            @Override
                            public void onDateTimeSelected(int beginYear, int beginMonth, int beginDay,
                                                            int endYear, int endMonth, int endDay,
                                                            long beginMillis, long endMillis) {
                                // The chosen parts are zero padded into yyyy-MM-dd text, so month
                                // 3 and day 5 become 03 and 05. Only the stored strings and the
                                // label change here; nothing goes back to the list until filter is
                                // tapped.
                                StringBuilder _sb = new StringBuilder();
                                _sb.append(String.format("%04d", beginYear))
                                        .append("-")
                                        .append(String.format("%02d", beginMonth))
                                        .append("-")
                                        .append(String.format("%02d", beginDay));
                                startTime = _sb.toString();// 开始时间
                                _sb = new StringBuilder();
                                _sb.append(String.format("%04d", endYear))
                                        .append("-")
                                        .append(String.format("%02d", endMonth))
                                        .append("-")
                                        .append(String.format("%02d", endDay));
                                endTime = _sb.toString();// 结束时间
                                tvTime.setText(startTime + "至" + endTime);
                            }
                        }
                );
    }

    /**
     * 选择时间，收款时间.
     */
    @OnClick(R2.id.pay_time)
    void payTime() {
        // Follows the same flow as chooseTime but works on the pay range fields and label, passing
        // the same code to the picker.
        DateTimePickerFragment.newDateRangeInstance(
                2005,
                DateUtil.toMillis("yyyy-MM-dd", payStartTime),
                DateUtil.toMillis("yyyy-MM-dd", payEndTime))
                .showDateRangeDialog(
                        getFragmentManager(),
                        new DateRangeListener() {
                            @Override
                            public void onDateTimeSelected(
                                    int beginYear,
                                    int beginMonth,
                                    int beginDay,
                                    int endYear,
                                    int endMonth,
                                    int endDay,
                                    long beginMillis,
                                    long endMillis
                            ) {
                                StringBuilder _sb = new StringBuilder();
                                _sb.append(String.format("%04d", beginYear))
                                        .append("-")
                                        .append(String.format("%02d", beginMonth))
                                        .append("-")
                                        .append(String.format("%02d", beginDay));
                                payStartTime = _sb.toString();// 开始时间
                                _sb = new StringBuilder();
                                _sb.append(String.format("%04d", endYear))
                                        .append("-")
                                        .append(String.format("%02d", endMonth))
                                        .append("-")
                                        .append(String.format("%02d", endDay));
                                payEndTime = _sb.toString();// 结束时间
                                payTime.setText(payStartTime + "至" + payEndTime);
                            }
                        }
                );
    }

    /**
     * 确认筛选结果.
     */
    @OnClick(R2.id.filter)
    void filter() {
        // Batch and car number are read from the edit boxes at this moment, while driver and the
        // four dates come from fields kept current by the choosers.
        Intent _intent = new Intent();
        Bundle _bundle = new Bundle();
        _bundle.putString("type", payType);
        _bundle.putString("start_time", startTime);
        _bundle.putString("end_time", endTime);
        _bundle.putString("pay_start_time", payStartTime);
        _bundle.putString("pay_end_time", payEndTime);
        _bundle.putString("batch_num", tvBatch.getText().toString());
        _bundle.putString("driver_name", driverName);
        _bundle.putString("car_number", tvVehicleNum.getText().toString());
        _bundle.putString("pageNum","0");
        _intent.putExtra("bundle_key", _bundle);
        // The list screen applies these values only on RESULT_OK with a non-null bundle, so the
        // key names here must match the ones it reads.
        setResult(RESULT_OK, _intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2007://选择司机结果
                // A cancelled chooser keeps the previous driver; an accepted result without a name
                // key clears it to an empty string.
                if (resultCode == RESULT_OK) {
                    Bundle _b = data.getBundleExtra("bundle_key");
                    if (_b != null) {
                        driverName = _b.getString("name", "");
                        tvDriver.setText(driverName);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle saved) {
        super.onCreate(saved);
        // The layout must be set before ButterKnife.bind, and binding must finish before initViews
        // touches the views.
        setContentView(R.layout.activity_finance_pay_history_list_filter);
        ButterKnife.bind(this);
        initViews();
    }
}
