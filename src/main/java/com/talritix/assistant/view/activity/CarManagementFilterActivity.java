/*
 * Collects filter choices for a batch list and returns them to the calling activity as a result
 * Bundle. onCreate binds the views, builds the presenter and starts a refresh. The response
 * handled in onLoaded supplies the status and station option lists that fill the name arrays used
 * by the three picker sheets. Each picker writes a label into its TextView and the matching
 * appTypeName into a field. clickConfirm packs those fields, the date range and the three text
 * inputs under default_bundle_key and finishes with RESULT_OK. The pickers stay inert until
 * onLoaded has filled the arrays.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import assistant.common.internet.MMResponse;
import assistant.common.view.time.DateRangeListener;
import assistant.common.view.time.DateTimePickerFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.truck.dispatch.BatchMobileApi;
import com.talritix.assistant.model.entity.pda.NewBatchInfo;
import com.talritix.assistant.presenter2.TruckBatchPresenter;
import com.talritix.library.app.refresh.BaseRefreshActivity;
import com.talritix.library.util.DateUtil;
import com.talritix.library.widget.menu.ActionSheet;

import java.util.ArrayList;

public class CarManagementFilterActivity extends BaseRefreshActivity implements BatchMobileApi.CarManagementFilterView{
    @BindView(R2.id.et_start_station)
    TextView mEtStartStation;
    @BindView(R2.id.et_point_station)
    TextView mEtPointStation;
    @BindView(R2.id.tv_status)
    TextView mTvStatus;
    @BindView(R2.id.et_driver_phone)
    EditText mEtDriverPhone;
    @BindView(R2.id.et_driver_name)
    EditText mEtDriverName;
    @BindView(R2.id.et_batch_num)
    EditText mEtBatchNum;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.tv_btn_confirm)
    TextView mTvBtnConfirm;

    /**
     * Set once in initPresenter; onRefresh is its only caller here.
     */
    private BatchMobileApi.BatchMobileConstants presenter;

    /**
     * Replaced wholesale in onLoaded; positions must stay aligned with statusNames, because a
     * sheet index picks from both the array and this list.
     */
    private ArrayList<NewBatchInfo.EnumBean.EnumInfo> statusInfos = new ArrayList<>();
    private ArrayList<NewBatchInfo.EnumBean.EnumInfo> stationInfos = new ArrayList<>();

    /**
     * Null until the first successful onLoaded, which is what the null checks in the click
     * handlers rely on to ignore taps before data arrives.
     */
    String [] statusNames;

    String [] stationNames;

    /**
     * Initial filter values; onLoaded resets them to these same values together with the matching
     * labels, so the shown text and the returned value agree after every reload.
     */
    private String status = "20";//状态
    private String starStation = "";//始发站
    private String pointStatio = "";//目的站

    /**
     * Computed once when the activity is constructed; clickTime overwrites both, and both are sent
     * by onRefresh and returned by clickConfirm.
     */
    private String starTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", -7);
    private String endTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0);

    public static void start(final Activity activity, final int requestCode) {
        Bundle contentBundle = new Bundle();
        Intent intent = new Intent(activity, CarManagementFilterActivity.class);
        // An empty bundle is sent under the same key that clickConfirm uses for its result.
        intent.putExtra("default_bundle_key", contentBundle);
        activity.startActivityForResult(intent, requestCode);
    }

    private void initPresenter() {

        initAppBar("筛选到车批次", true);

        // Must run before autoRefresh in onCreate, since onRefresh dereferences presenter.
        presenter = new TruckBatchPresenter(this);
    }

    @Override
    public void onLoaded(MMResponse response) {
        NewBatchInfo info = NewBatchInfo.objectFromData(response.getData());

        // Both lists come from the enum part of the response, and the batch data itself is not
        // read here.
        statusInfos = info.enumX.batchSt;
        stationInfos = info.enumX.preCompanyId;
        // 加入全部站点
        NewBatchInfo.EnumBean.EnumInfo enumInfo = new NewBatchInfo.EnumBean.EnumInfo();
        enumInfo.display = "全部";
        enumInfo.appTypeName = "";
        // Inserted at index 0 so its name lands first in stationNames. Its empty appTypeName
        // equals the starting value of starStation and pointStatio, so picking it restores that
        // value.
        stationInfos.add(0, enumInfo);

        mEtStartStation.setText("全部");
        mEtPointStation.setText("全部");
        mTvStatus.setText("已发车");
        starStation = "";
        pointStatio = "";
        status = "20";
        mTvTime.setText(starTime + " 至 " + endTime);

        // Built after the insertion above, so stationNames[i] and stationInfos.get(i) describe the
        // same entry for every i.
        stationNames = new String[stationInfos.size()];
        for (int i = 0; i < stationInfos.size(); i++) {
            stationNames[i] = stationInfos.get(i).display;
        }

        statusNames = new String[statusInfos.size()];
        for (int i = 0; i < statusInfos.size(); i++) {
            statusNames[i] = statusInfos.get(i).display;
        }

        // Ends the refresh indicator as successful; onFailed ends it with false.
        finishRefresh(true);
    }

    @OnClick(R2.id.tv_btn_confirm)
    void clickConfirm(){
        Bundle bundle = new Bundle();

        bundle.putString("status", status);
        bundle.putString("startStation", starStation);
        bundle.putString("pointStation", pointStatio);
        bundle.putString("startTime", starTime);
        bundle.putString("endTime", endTime);
        // The three text inputs are read only at confirm time, so whatever is typed is returned as
        // entered, including empty strings.
        bundle.putString("batchNum", mEtBatchNum.getText().toString());
        bundle.putString("driverName", mEtDriverName.getText().toString());
        bundle.putString("driverPhone", mEtDriverPhone.getText().toString());

        Intent intent = new Intent();
        intent.putExtra("default_bundle_key", bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick(R2.id.et_point_station)
    void clickPoint(){
        if(stationNames != null){
            ActionSheet.createBuilder(this, getFragmentManager())
                    .setCancelText("取消")
                    .setItems(stationNames)
                    .setListener(new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                        }

                        @Override
                        public void onItemSelected(ActionSheet actionSheet, int index) {
                            // The same index reads the label and the value; this works only while
                            // stationNames was built from the current stationInfos.
                            mEtPointStation.setText(stationNames[index]);
                            pointStatio = stationInfos.get(index).appTypeName;
                        }
                    }).showDialog();
        }
    }

    /**
     * Same flow as clickPoint but writes the start station label and value.
     */
    @OnClick(R2.id.et_start_station)
    void clickStation(){
        if(stationNames != null){
            ActionSheet.createBuilder(this, getFragmentManager())
                    .setCancelText("取消")
                    .setItems(stationNames)
                    .setListener(new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                        }

                        @Override
                        public void onItemSelected(ActionSheet actionSheet, int index) {
                            mEtStartStation.setText(stationNames[index]);
                            starStation = stationInfos.get(index).appTypeName;
                        }
                    }).showDialog();
        }
    }

    @OnClick(R2.id.tv_status)
    void clickStatus(){
        if(statusNames != null){
            ActionSheet.createBuilder(this, getFragmentManager())
                    .setCancelText("取消")
                    .setItems(statusNames)
                    .setListener(new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                        }

                        @Override
                        public void onItemSelected(ActionSheet actionSheet, int index) {
                            mTvStatus.setText(statusNames[index]);
                            // Stores the chosen entry's appTypeName, not its display text, so the
                            // returned status is the code from the response, not the label shown.
                            status = statusInfos.get(index).appTypeName;

                        }
                    }).showDialog();
        }
    }

    @OnClick(R2.id.tv_time)
    void clickTime() {
        // The long millisecond arguments of the callback are ignored; only the separate year,
        // month and day parts are used.
        DateTimePickerFragment.newDateRangeInstance(2003, 0L, 0L).showDateRangeDialog(getFragmentManager(), new DateRangeListener() {
            @Override
            public void onDateTimeSelected(int beginYear, int beginMonth, int beginDay, int endYear, int endMonth, int endDay, long beginTimeMillis, long endTimeMillis) {
                // %04d and %02d zero-pad each part, so month 3 becomes 03 and the result keeps the
                // yyyy-MM-dd shape used for the defaults.
                starTime = String.format("%04d", beginYear) + "-" + String.format("%02d", beginMonth) + "-" + String.format("%02d", beginDay);
                endTime = String.format("%04d", endYear) + "-" + String.format("%02d", endMonth) + "-" + String.format("%02d", endDay);

                mTvTime.setText(starTime + " 至 " + endTime);
            }
        });
    }

    @Override
    public void onFailed(MMResponse response) {
        // Shows the server message and stops the refresh as failed; the name arrays keep their
        // previous contents, or stay null if nothing has loaded yet.
        showTips(response.getErrmsg());
        finishRefresh(false);
    }

    @Override
    public void onRefresh() {
        // Only starTime and endTime vary here, and every other argument is fixed, so choices made
        // in the pickers do not change this request; onLoaded reads only the option lists from its
        // response.
        presenter.loadBatches("tr_down_mobile", "20", "", "", starTime, endTime, "", "", "", 1, 20);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.ass_activity_car_management_filter);

        // Binding must follow setContentLayout so that the ids looked up exist in the inflated
        // layout.
        ButterKnife.bind(this);

        initPresenter();

        autoRefresh();
    }
}
