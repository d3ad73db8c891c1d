/*
 * Shows a paged, pull-to-refresh list of truck batches. The activity runs in one of two modes,
 * picked by whether the launch "title" extra is empty. With an empty title, the list is queried
 * with the user's filter fields and each row offers depart, arrival, unload and message actions.
 * With a title, the list is queried with the company and time extras and rows offer only
 * navigation. loadData sends the request through the batch presenter, whose onLoaded/onFailed
 * callbacks feed the list. The arrival and unload presenters report back through their own
 * callbacks, which show dialogs and schedule a delayed refresh.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.truck.dispatch.BatchMobileApi;
import com.talritix.assistant.truck.dispatch.TruckArrivalApi;
import com.talritix.assistant.truck.dispatch.UnloadApi;
import com.talritix.assistant.model.entity.pda.BatchInfo;
import com.talritix.assistant.model.entity.pda.NewBatchInfo;
import com.talritix.assistant.model.entity.pda.UnloadResponse;
import com.talritix.assistant.presenter.batch.BatchOperationPresenter;
import com.talritix.assistant.presenter2.TruckBatchPresenter;
import com.talritix.assistant.presenter2.UnloadPresenter;
import com.talritix.assistant.util.WeightUnitFormatter;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.dialog.DialogHelper;

import java.util.ArrayList;

public class CarManagementActivity extends ListRefreshActivity implements TruckArrivalApi.CarArriveView, BatchMobileApi.CarManagementFilterView,UnloadApi.UnloadView {
    /**
     * The default query window runs from seven days ago through today as yyyy-MM-dd. It is used
     * only in the empty-title mode, until the filter screen returns other dates.
     */
    private String startTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", -7);

    private String endTime = DateUtil.formatDaysFromNow("yyyy-MM-dd", 0);

    /**
     * Status code sent in the empty-title query until a filter result replaces it.
     */
    private String status = "20";

    /**
     * These filter values start empty and change only in onActivityResult, where each is
     * overwritten by whatever the filter screen returned.
     */
    private String startStation = "";

    private String pointStation = "";

    private String batchNum = "";

    private String driverName = "";

    private String driverPhone = "";

    /**
     * All three presenters are created in initView with this activity as their callback target.
     * They are null until onCreate has run.
     */
    private BatchMobileApi.BatchMobileConstants batchPresenter;

    private TruckArrivalApi.CarArrivePresenter arrivePresenter;

    private UnloadApi.Callback unloadPresenter;

    /**
     * Launch extras read in initView. A non-empty title switches the activity to the second query
     * mode and hides row actions and the filter menu.
     */
    private String companyId = "";
    private String showTime = "";
    private String dateTime = "";
    private String title = "";

    /**
     * Page number computed in loadData and reused by onLoaded to decide whether more rows exist.
     */
    private int pageCount;

    private LayoutInflater inflater;

    public static final int REQUEST_CODE_FILTER = 1000;
    /**
     * The batch whose unload button was last tapped; the "continue" dialog button sends its second
     * unload request for this batch.
     */
    private BatchInfo selectedBatch;

    /**
     * Passes an empty bundle, so title stays empty and the activity opens in the filterable mode
     * with action buttons.
     */
    public static void start(Context context) {
        Bundle bundle = new Bundle();

        Intent intent = new Intent(context, CarManagementActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        context.startActivity(intent);
    }
    /**
     * Supplies the extras for the second query mode; a non-empty title is what actually selects
     * that mode.
     */
    public static void startWithInfo(Context context, String showTime, String dateTime, String companyId, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("show_time", showTime);
        bundle.putString("date_time", dateTime);
        bundle.putString("company_id", companyId);
        bundle.putString("title", title);

        Intent intent = new Intent(context, CarManagementActivity.class);
        intent.putExtra("default_bundle_key", bundle);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because loadData, triggered by autoRefresh, needs the
        // presenters and the title.
        initView();
        autoRefresh();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or non-OK results leave the current filters untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_FILTER:
                    if (data != null) {
                        Bundle bundle = data.getBundleExtra("default_bundle_key");
                        // Bundle.getString returns null for an absent key, so a key the filter
                        // screen omits replaces the previous value with null.
                        status = bundle.getString("status");
                        startStation = bundle.getString("startStation");
                        pointStation = bundle.getString("pointStation");
                        startTime = bundle.getString("startTime");
                        endTime = bundle.getString("endTime");
                        batchNum = bundle.getString("batchNum");
                        driverName = bundle.getString("driverName");
                        driverPhone = bundle.getString("driverPhone");
                        // Reloads from the first page with the new filter values.
                        autoRefresh();
                    }
                    break;
            }
        }
    }

    private void initView() {
        initRecyclerView();
        companyId = getBundle().getString("company_id");
        showTime = getBundle().getString("show_time");
        dateTime = getBundle().getString("date_time");
        // The title defaults to "" so the later emptiness checks decide the mode; the other three
        // extras may come back null.
        title = getBundle().getString("title", "");
        inflater = LayoutInflater.from(this);
        batchPresenter = new TruckBatchPresenter(this);
        arrivePresenter = new BatchOperationPresenter(this);
        unloadPresenter = new UnloadPresenter(this);
        // The app bar shows a fixed heading when no title was supplied.
        initAppBar(TextUtils.isEmpty(title) ? "到车管理" : title, true);
    }

    @Override
    public void loadData(ArrayList<?> dataList, int pageSize) {
        Analytics.trackEvent(this, "vend_001");

        // The next page number comes from the rows already shown, using integer division. With 40
        // rows and pageSize 20 it is 40/20+1 = 3; with 25 rows it is 2; with none it is 1.
        pageCount = dataList.size() / pageSize + 1;
        if (TextUtils.isEmpty(title)) {
            // Filterable mode: the filter fields fill the query slots.
            batchPresenter.loadBatches("tr_down_mobile", status,
                    startStation, pointStation,
                    startTime, endTime, batchNum, driverName, driverPhone, pageCount, pageSize);
        }else {
            // Titled mode: companyId, showTime, an empty string and dateTime take the slots the
            // other mode fills with status, stations and startTime. The later filter fields still
            // carry their defaults.
            batchPresenter.loadBatches("tr_bi_mobile", companyId,
                    showTime, "", dateTime, endTime, batchNum, driverName, driverPhone, pageCount, pageSize);
        }
    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                // Inflated without a parent, so the row's layout params from the XML are not
                // applied against the RecyclerView.
                return new ViewHolder(inflater.inflate(R.layout.ass_list_item_car_management, null));
            }
        };
    }

    @Override
    public void onTruckArrivalFailed(MMResponse response) {
        // The progress dialog opened by the arrival tap is closed before the server's error
        // message is shown.
        dismissProgressDialog();
        DialogHelper.createTitledDialog(this, response.getErrmsg(), "我知道了").show();
    }

    @Override public void onUnloadFailed(String errMsg) {
        showTips(errMsg);
        dismissProgressDialog();
    }

    @Override
    public void onUnloadSuccess(UnloadResponse response) {
        dismissProgressDialog();
        // A first-attempt unload has three outcomes. No failures shows a success tip. Only
        // failures lists them in a dialog whose button does nothing. A mix of successes and
        // failures offers to continue.
        if (unloadType ==1) {
            if (response.failedDetail == null  || response.failedDetail.size() == 0) {
                showTips("卸车成功");
            } else {
                if (response.successId == null || response.successId.size() == 0) {
                    StringBuilder sb = new StringBuilder();

                    sb.append("以下运单无法卸车\n");
                    // At most the first five failures are listed, as "number,msg;" lines: with 8
                    // failures only 5 lines appear.
                    int size = response.failedDetail.size() > 5 ? 5 : response.failedDetail.size();
                    for (int i = 0; i < size; i++) {
                        sb.append(response.failedDetail.get(i).number);
                        sb.append(",");
                        sb.append(response.failedDetail.get(i).msg);
                        sb.append(";\n");
                    }

                    DialogHelper.createTitledConfirmDialog(this, "提示", sb.toString(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
                }else {
                // Partial success: the same five-line list, but the dialog offers to retry the
                // unload.
                StringBuilder sb = new StringBuilder();

                sb.append("以下运单无法卸车\n");
                int size = response.failedDetail.size() > 5 ? 5 : response.failedDetail.size();
                for (int i = 0; i < size; i++) {
                    sb.append(response.failedDetail.get(i).number);
                    sb.append(",");
                    sb.append(response.failedDetail.get(i).msg);
                    sb.append(";\n");
                }

                DialogHelper.createTitledCustomDialog(this, "提示",
                        sb.toString(),
                        new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {
                                // The retry is sent with unloadType 0 for selectedBatch. Its
                                // response then skips the warning branch and only shows the
                                // success tip.
                                unloadType = 0;
                                unloadPresenter.unload(selectedBatch.bLinkId,selectedBatch.companyId,"b_list",unloadType);
                                showProgressDialog("网络请求中...");
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {

                            }
                        }, "继续卸载", "取消").show();
                }
            }
        } else {
            showTips("卸车成功");
        }
        // Every unload response that reaches this method schedules a list refresh two seconds
        // later, whichever dialog was shown.
        refreshStateDelayed(1, 2000L);
    }

    @Override
    //到车
    public void onTruckArrived(MMResponse response) {
        dismissProgressDialog();
        DialogHelper.createConfirmDialog(this, "成功到达",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // After a successful arrival the list refreshes only once the confirmation
                        // button is pressed.
                        refreshStateDelayed(1, 2000L);
                    }
                }).show();
    }

    @Override
    public void onLoaded(MMResponse response) {
        // The filter menu is shown only in the filterable mode and is requested again on each
        // successful load.
        NewBatchInfo batchInfo = NewBatchInfo.objectFromData(response.getData());
        if (TextUtils.isEmpty(title)) {
            showMenu(R.menu.ass_menu_employee_ac_manager);
        }
        // More pages are assumed while the server total exceeds pageCount*20. For example, a count
        // of 45 with pageCount 2 gives 45 > 40, so true. A missing totalInfo gives false.
        boolean hasMore = batchInfo.totalInfo != null && batchInfo.totalInfo.count > pageCount * 20;
        // A null data list becomes an empty list, so onDataLoaded always receives a list.
        if (batchInfo.data == null) {
            onDataLoaded(new ArrayList(), hasMore);
        } else {
            onDataLoaded(batchInfo.data, hasMore);
        }
    }

    @Override
    public void onFailed(MMResponse response) {
        showTips(response.getErrmsg());
        // Ends the refresh indicator in its failed state after the error tip.
        finishRefresh(false);
    }

    /**
     * Shared between the unload tap, onUnloadSuccess and the retry button. Each tap on the unload
     * button resets it to 1.
     */
    private int unloadType = 1;// 1为显示提示警告，0为无提示
    class ViewHolder extends RefreshViewHolder {

        @BindView(R2.id.tv_batch_num) TextView tvBatchNum;
        @BindView(R2.id.tv_status) TextView tvStatus;
        @BindView(R2.id.tv_start_address) TextView tvStartAddress;
        @BindView(R2.id.tv_car_info) TextView tvCarInfo;
        @BindView(R2.id.tv_route_info) TextView tvRouteInfo;
        @BindView(R2.id.tv_batch_info) TextView tvBatchInfo;
        @BindView(R2.id.v_action_bar_divider) View vActionBarDivider;
        @BindView(R2.id.tv_tag1) TextView tvTag1;
        @BindView(R2.id.tv_tag3) TextView tvTag3;
        @BindView(R2.id.tv_tag4) TextView tvTag4;
        @BindView(R2.id.tv_tag5) TextView tvTag5;
        @BindView(R2.id.ll_action_bar) LinearLayout llActionBar;
        @BindView(R2.id.ll_item) LinearLayout llItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Keeps the first 8 characters and appends "...": "ABCDEFGHIJ" becomes "ABCDEFGH...".
         * Eight or fewer characters are returned unchanged, and null or empty gives "".
         */
        String abbreviate(String city) {
            String result = "";
            if (!TextUtils.isEmpty(city)) {
                if (city.length() > 8) {
                    city = city.substring(0, 8);
                    city += "...";
                }
                result = city;
            }
            return result;
        }


        @Override public void bindItem(final RefreshViewHolder holder, Object item, int position, int itemType) {
            final BatchInfo batchInfo = (BatchInfo) item;
            // All action tags are hidden first because holders are reused across rows. Only the
            // buttons present on this batch are shown again below.
            tvTag1.setVisibility(View.GONE);
            tvTag3.setVisibility(View.GONE);
            tvTag4.setVisibility(View.GONE);
            tvTag5.setVisibility(View.GONE);

            tvBatchNum.setText("批次号：" + batchInfo.carBatch);
            updateStatus(batchInfo.batchSt, batchInfo.batchStDisp);
            tvStartAddress.setText(abbreviate(batchInfo.startCity) + " - " + abbreviate(batchInfo.toCity));
            tvCarInfo.setText(batchInfo.trNum);
            // An empty arrival fee is shown as "0".
            String format = String.format("%s(%s)驾驶，到付运输费%s元",
                    batchInfo.drName,
                    batchInfo.drTel,
                    TextUtils.isEmpty(batchInfo.bArrF) ? "0" : batchInfo.bArrF);
            tvRouteInfo.setText(format);
            String s = String.format("%s发车，装载%s单/%s/%s方",
                    batchInfo.truckTime,
                    batchInfo.orderCount,
                    WeightUnitFormatter.formatWeightWithUnit(batchInfo.loadWeight),
                    NumberFormatUtil.roundTwo(NumberUtils.toDouble(batchInfo.loadVolume)));
            tvBatchInfo.setText(s);
            // The action bar appears only when the server sent a buttons object and the activity
            // is in the untitled mode. Otherwise it and its divider are hidden.
            if (batchInfo.buttons != null && TextUtils.isEmpty(title)) {
                if (batchInfo.buttons.depart != null) {
                    tvTag1.setVisibility(View.VISIBLE);
                    tvTag1.setText(batchInfo.buttons.depart.title);
                    tvTag1.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            CarDepartActionActivity.start(CarManagementActivity.this, batchInfo.carBatch, batchInfo.bLinkId,
                                    batchInfo.orderCount, 1,batchInfo.companyId);
                        }
                    });
                }
                if (batchInfo.buttons.arrival != null) {
                    tvTag3.setVisibility(View.VISIBLE);
                    tvTag3.setText(batchInfo.buttons.arrival.title);
                    tvTag3.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            // The arrival request runs only after the user confirms, and it sends
                            // the device's current time as the arrival time.
                            DialogHelper.createCustomButtonDialog(
                                    CarManagementActivity.this,
                                    "确认车辆" + batchInfo.trNum + "已到达？",
                                    new DialogInterface.OnClickListener() {
                                        @Override public void onClick(DialogInterface dialog, int which) {
                                            Analytics.trackEvent(CarManagementActivity.this, "vend_002");

                                            arrivePresenter.arrive(batchInfo.bLinkId,
                                                    DateUtil.formatDaysFromNow("yyyy-MM-dd HH:mm:ss", 0), batchInfo.companyId);
                                            showProgressDialog("网络请求中...");
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }, "确定", "取消"
                            ).show();
                        }
                    });
                }
                if (batchInfo.buttons.unload != null) {
                    tvTag4.setVisibility(View.VISIBLE);
                    tvTag4.setText(batchInfo.buttons.unload.title);
                    tvTag4.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            // The batch is remembered and unloadType reset to 1 before the
                            // request, so the response takes the warning branch and the retry
                            // button knows which batch to resend.
                            selectedBatch = batchInfo;
                            unloadType = 1;
                            unloadPresenter.unload(batchInfo.bLinkId, batchInfo.companyId, "b_list", unloadType);
                            showProgressDialog("网络请求中...");
                        }
                    });
                }
                if (batchInfo.buttons.arrivalMsg != null) {
                    tvTag5.setVisibility(View.VISIBLE);
                    tvTag5.setText(batchInfo.buttons.arrivalMsg.title);
                    tvTag5.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            CarSendMsgToConActivity.start(CarManagementActivity.this, 2, batchInfo.bTrBasicId, batchInfo.bLinkId);
                        }
                    });
                }
                llActionBar.setVisibility(View.VISIBLE);
                vActionBarDivider.setVisibility(View.VISIBLE);
            } else {
                llActionBar.setVisibility(View.GONE);
                vActionBarDivider.setVisibility(View.GONE);
            }

            // The whole row opens the batch detail screen. The fifth argument is 1 in the untitled
            // mode and 0 in the titled mode.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Analytics.trackEvent(CarManagementActivity.this, "vend_003");
                    if (TextUtils.isEmpty(title)) {
                        CarArriveActivity.start(CarManagementActivity.this,
                                batchInfo.bLinkId,
                                batchInfo.bBasicId,batchInfo.companyId,1,0);
                    } else {
                        CarArriveActivity.start(CarManagementActivity.this,
                                batchInfo.bLinkId,
                                batchInfo.bBasicId,batchInfo.companyId,0,0);
                    }
                }
            });
        }

        /**
         * The label text comes from the display string, and the colour comes from the status code.
         * An empty or unlisted code gets the same colour as the default case.
         */
        void updateStatus(String type, String status) {
            tvStatus.setText(status);

            if (TextUtils.isEmpty(type)) {
                tvStatus.setTextColor(getResources().getColor(R.color.ass_color_31c27c));
                return;
            }

            switch (type) {
                case "10":
                case "40":
                    tvStatus.setTextColor(getResources().getColor(R.color.ass_color_6199f3));
                    break;
                case "20":
                case "50":
                    tvStatus.setTextColor(getResources().getColor(R.color.ass_color_fa8919));
                    break;
                case "30":
                case "60":
                case "65":
                case "70":
                    tvStatus.setTextColor(getResources().getColor(R.color.ass_color_ff5953));
                    break;
                default:
                    tvStatus.setTextColor(getResources().getColor(R.color.ass_color_31c27c));
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The filter item opens the filter screen for a result, which onActivityResult applies.
        if (item.getItemId() == R.id.filter) {
            CarManagementFilterActivity.start(this, REQUEST_CODE_FILTER);
        }
        return super.onOptionsItemSelected(item);
    }
}
