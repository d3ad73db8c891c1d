/*
 * Lets the user edit a car-departure batch filter and hands it back to the caller. start() wraps a
 * CarDepartFilterModel in a bundle under "filter", puts that bundle in the "default_bundle_key"
 * extra and launches this screen for a result. onCreate binds the views, then initViews reads the
 * model and fills the fields. The date range changes only through the picker in clickTime, which
 * writes straight into the shared filter. The right button copies the text fields into that same
 * object and returns it, and the left button resets every field to defaults.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.pda.CarDepartFilterModel;
import com.talritix.library.app.BaseActivity;
import com.talritix.library.util.DateUtil;
import assistant.common.view.time.DateRangeListener;
import assistant.common.view.time.DateTimePickerFragment;

public class CarDepartFilterActivity extends BaseActivity {

    @BindView(R.id.et_batch_num) EditText mEtBatchNum;
    @BindView(R.id.et_route) EditText mEtRoute;
    @BindView(R.id.tv_time) TextView mTvTime;
    @BindView(R.id.et_truck_num) EditText mEtTruckNum;
    @BindView(R.id.et_driver_name) EditText mEtDriverName;

    @BindView(R.id.tv_left) TextView mTvLeft;
    @BindView(R.id.tv_right) TextView mTvRight;

    /**
     * This one model instance is read and changed in place by every handler. It stays null until
     * initViews runs, so no click may happen before onCreate finishes.
     */
    private CarDepartFilterModel filter;

    // 打开的入口
    public static void start(Activity activity, CarDepartFilterModel filter, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("filter", filter);
        Intent intent = new Intent(activity, CarDepartFilterActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * This assumes the caller passed a non-null filter, because each setText below dereferences
     * it.
     */
    private void initViews() {
        // 获取传递过来的数据
        filter = getBundle().getParcelable("filter");
        // 初始化view
        mEtBatchNum.setText(filter.batchNum);
        mEtRoute.setText(filter.route);
        // The label uses the short yyyy-MM-dd show strings joined by " 至 ", not the full query
        // timestamps.
        mTvTime.setText(filter.startTimeShow + " 至 " + filter.endTimeShow);
        mEtTruckNum.setText(filter.truckNum);
        mEtDriverName.setText(filter.driverName);

        // AppBar 配置
        initAppBar("筛选发车批次", true);

        // 右边按钮点击
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the text fields are copied here. The dates were already written by
                // clickTime, and a rejected range leaves the earlier ones in place.
                filter.batchNum = mEtBatchNum.getText().toString();
                filter.route = mEtRoute.getText().toString();
                // 时间是在点击时间的时候已经改变了
                filter.truckNum = mEtTruckNum.getText().toString();
                filter.driverName = mEtDriverName.getText().toString();
                // The same bundle key and parcel key as start() are used, so the caller unpacks
                // the result the way it packed the request.
                Bundle result = new Bundle();
                result.putParcelable("filter", filter);
                Intent intent = new Intent();
                intent.putExtra("default_bundle_key", result);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // 左边按钮点击
        mTvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 全部清空
                // 重置数据
                filter.batchNum = "";
                filter.route = "";
                // The reset window runs from 30 days before today through today.
                filter.startTimeShow = DateUtil.formatDaysFromNow("yyyy-MM-dd", -30L);
                filter.endTimeShow = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0L);
                // The query strings stretch the show dates to whole days. A start show date D
                // becomes "D 00:00:00" and an end date E becomes "E 23:59:59", so both end days
                // are included.
                filter.startTime = filter.startTimeShow + " 00:00:00";
                filter.endTime = filter.endTimeShow + " 23:59:59";
                filter.truckNum = "";
                filter.driverName = "";
                // 更新显示
                mEtBatchNum.setText(filter.batchNum);
                mEtRoute.setText(filter.route);
                mTvTime.setText(filter.startTimeShow + " 至 " + filter.endTimeShow);
                mEtTruckNum.setText(filter.truckNum);
                mEtDriverName.setText(filter.driverName);
            }
        });
    }

    // 点击选中日期
    @OnClick(R.id.tv_time) void clickTime() {
        // 打开时间选择器
        DateTimePickerFragment.newDateRangeInstance(2003,
                DateUtil.toMillis("yyyy-MM-dd", filter.startTimeShow), DateUtil.toMillis("yyyy-MM-dd", filter.endTimeShow))
                .showDateRangeDialog(getFragmentManager(), new DateRangeListener() {
            @Override
            public void onDateTimeSelected(int syear, int smonth, int sday, int eyear, int emonth, int eday, long sMillis, long eMillis) {
                // 是否在一年以内
                if (!DateUtil.isWithinYear(String.format("%04d-%02d-%02d", syear, smonth, sday),
                        String.format("%04d-%02d-%02d", eyear, emonth, eday), "yyyy-MM-dd")) {
                    // When the range is rejected, the filter and the label keep their previous
                    // range.
                    showTips("搜索时间间隔不能超过一年");
                } else {
                    filter.startTime = String.format("%04d-%02d-%02d 00:00:00", syear, smonth, sday);
                    filter.startTimeShow = String.format("%04d-%02d-%02d", syear, smonth, sday);
                    filter.endTime = String.format("%04d-%02d-%02d 23:59:59", eyear, emonth, eday);
                    filter.endTimeShow = String.format("%04d-%02d-%02d", eyear, emonth, eday);
                    // 更新显示
                    mTvTime.setText(filter.startTimeShow + " 至 " + filter.endTimeShow);
                }
            }
        });
    }

    // 界面生命周期函数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ass_activity_car_depart_filter);
        // Binding must follow setContentView so the ids exist, and initViews must follow binding
        // because it uses the bound fields.
        ButterKnife.bind(this);

        // 初始化控件
        initViews();
    }
}
