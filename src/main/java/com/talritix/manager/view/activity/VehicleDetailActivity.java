/*
 * Shows one vehicle's driver and vehicle data, its current batch with fares and payment states,
 * and a paged list of its past batches. onCreate reads the car id, driver user id and status from
 * the intent's "data" bundle, then builds the views. onResume and pull-to-refresh post messages to
 * a main-thread Handler, which starts a load only when none is running. Each load calls StatsApi;
 * its callback appends batches to the shared HistoryState and then binds the vehicle and
 * current-batch fields. The HistoryState loading flag is set by the Handler and cleared on every
 * completion path, so loads never overlap.
 */
package com.talritix.manager.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import talritix.manager.R;

import com.talritix.library.widget.MessageToast;
import com.talritix.manager.model.StatsApi;
import com.talritix.manager.model.callback.ListCallback;
import com.talritix.manager.model.entity.MMHistoryBatch;
import com.talritix.manager.model.entity.MMVehicle;
import com.talritix.manager.model.impl.CarModelImpl;
import com.talritix.manager.print2.ErrorMessages;
import com.talritix.manager.view.activity.base.BaseToolbarActivity;
import com.talritix.manager.view.adapter.HistoryBatchAdapter;
import com.talritix.manager.view.adapter.OutletCooperationAdapter;
import com.talritix.manager.view.widget.AutoHeightListView;

import assistant.common.util.PhoneUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VehicleDetailActivity extends BaseToolbarActivity implements
        View.OnClickListener {
    private final String TAG = "VehicleDetailActivity";
    private SwipeRefreshLayout refreshLayout;
    private StatsApi historyModel;
    private String carId;
    private String carRecordId;
    private String dUserId;
    /**
     * Holds the list, paging flags and adapter that the Handler, loadHistory and appendHistory
     * share.
     */
    private HistoryState pageState = new HistoryState();
    private AutoHeightListView historyList;
    private LinearLayout telLayout;
    private String driverTelephone = "";
    private LinearLayout currentLayout;
    private LinearLayout historyLayout;
    private LinearLayout batchFareLayout;
    private LinearLayout expandLayout;
    /**
     * Starts as free; onCreate may replace it from the intent, and each bind replaces it with the
     * server's value.
     */
    private MMVehicle.MMCarStatus carStatus = MMVehicle.MMCarStatus.MMCarStatusFree;
    private LinearLayout showOneLayout;
    private LinearLayout showTwoLayout;
    private ImageView expandImage;
    /**
     * Read by MSG_TOGGLE to decide whether the two detail rows are shown; flipped by the expand
     * click listener set in bindVehicle.
     */
    private Boolean isExpanded = false;
    private TextView historyTitle;
    private TextView alreadyStartTitle ;
    private CharSequence alreadyStartText;
    private TextView alreadyArrivalTitle;
    private TextView timeTitle;
    private TextView xianfuFlag;
    private TextView huifuFlag;
    private TextView daofuFlag;
    private String plateLicense;

    /**
     * The Handler's what codes; MSG_REFRESH reloads from the first page and MSG_LOAD_MORE
     * continues after the last loaded batch.
     */
    public static interface MessageCodes {
        public static final int MSG_REFRESH = 0;
        public static final int MSG_NOTICE = 1;
        public static final int MSG_TOGGLE = 2;
        public static final int MSG_LOAD_MORE = 3;
    }

    private void showToast(String message, int duration) {
        MessageToast.make(this, message, 0, duration).show();
    }

    private void initViews() {
        setupToolbar(getString(R.string.vehicleFree), true);
        View emptyView = LayoutInflater.from(this).inflate(
                R.layout.empty_page_layout, null);
        telLayout = (LinearLayout) findViewById(R.id.telLayout);
        telLayout.setOnClickListener(this);
        currentLayout = (LinearLayout)findViewById(R.id.currentLayout);
        historyLayout = (LinearLayout) findViewById(R.id.historyLayout);
        batchFareLayout = (LinearLayout) findViewById(R.id.batch_fare);
        expandLayout = (LinearLayout) findViewById(R.id.expandLayout);
        showOneLayout = (LinearLayout) findViewById(R.id.showOneLayout);
        showTwoLayout = (LinearLayout) findViewById(R.id.showTwoLayout);
        expandImage = (ImageView) findViewById(R.id.expandImage);
        historyTitle = (TextView) findViewById(R.id.historyTitle);
        alreadyStartTitle = (TextView) findViewById(R.id.already_start_title);
        // Captures the title text from the layout once, before any bind can replace it.
        alreadyStartText = alreadyStartTitle.getText();
        alreadyArrivalTitle = (TextView) findViewById(R.id.already_arrival_title);
        timeTitle = (TextView) findViewById(R.id.time_title);
        huifuFlag = (TextView) findViewById(R.id.huifuflag);
        daofuFlag = (TextView) findViewById(R.id.daofuflag);
        xianfuFlag = (TextView) findViewById(R.id.xianfuflag);


        historyList = (AutoHeightListView) findViewById(R.id.historyList);
        historyList.setEmptyView(emptyView);
        // The adapter gets carId and dUserId as they stand now, so onCreate must read them from
        // the intent before calling initViews.
        pageState.historyAdapter = new HistoryBatchAdapter(this,pageState.batches,dUserId,carId,handler);
        historyList.setAdapter(pageState.historyAdapter);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.pull_to_refresh);
        refreshLayout.setColorSchemeResources(
                R.color.colorAccent,
                R.color.colorPrimary,
                R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Goes through the Handler rather than calling loadHistory directly, so the
                // loading guard also covers pull-to-refresh.
                handler.sendEmptyMessage(MessageCodes.MSG_REFRESH);
            }
        });
    }

    /**
     * Any nonzero page means "continue"; MSG_LOAD_MORE passes 3, and only zero versus nonzero
     * matters here. Every early exit clears both the spinner and pageState.loading, because the
     * Handler drops new requests while loading stays true.
     */
    private void loadHistory(final int page) {
        refreshLayout.setRefreshing(true);
        // With no more pages, a continue request stops here; a page-0 refresh always proceeds
        // because hasMore may be stale.
        if (page != 0 && !pageState.hasMore){
            refreshLayout.setRefreshing(false);
            pageState.loading = false;
            return;
        }
        // Without a carId no request is made, and the error path clears the loading flag.
        if (carId != null && !carId.equals("")) {
           int pageNo = 0;
            // A refresh, or a continue with an empty list, starts from pageNo 0.
            if (page == 0 || pageState.batches.size() <= 0) {
                // 第一页或暂无数据
                pageNo = 0;

            } else {
                // The cursor is the last loaded batch's carRecordId, not a page count. For
                // example, if the last batch's id is "57", the request is sent with 57.
                pageNo = Integer.parseInt(pageState.batches
                        .get(pageState.batches.size() - 1).getCarRecordId());
            }
            historyModel.loadStatsByTypeStatus(carId, pageNo, new ListCallback() {

                @Override
                public void onText(String errorCode) {
                    showToast(ErrorMessages.getErrorMessage(errorCode), 1);
                    pageState.loading = false;
                    refreshLayout.setRefreshing(false);

                }

                @Override
                public void onList(ArrayList items, Object ext1, Object ext2, boolean hasMore) {
                    // Appends first, which clears loading and the spinner, then rebinds the header
                    // from ext1 as the vehicle and ext2 as the current batch.
                    appendHistory(items, page, hasMore);
                    bindVehicle( (MMVehicle) ext1,(MMHistoryBatch)ext2);

                }
            });
        } else {
            showToast(getString(R.string.msg_notice_network_data_error), 1);
            pageState.loading = false;
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Runs after every successful load, page 0 or not, so the header always reflects the latest
     * response. It also replaces carId and dUserId, so later loads use the server's carId.
     */
    private  void bindVehicle(final MMVehicle vehicle, final MMHistoryBatch batch){
        carStatus = vehicle.getStatus();
        carRecordId = vehicle.getCarRecordId();
        dUserId = vehicle.getdUserId();
        carId = vehicle.getCarId();
        ((TextView) findViewById(R.id.vehicle_detail_driver)).setText(vehicle.getDriverName());
        ((TextView) findViewById(R.id.vehicle_detail_tel)).setText(vehicle.getDriverTelephone());
        driverTelephone = vehicle.getDriverTelephone();
        ((TextView) findViewById(R.id.vehicle_detail_vehicle_type)).setText(vehicle.getCarType());
        ((TextView) findViewById(R.id.vehicle_detail_vehicle_length)).setText(vehicle.getCarLength());
        ((TextView) findViewById(R.id.vehicle_detail_vehicle_number)).setText(vehicle.getPlateLicense());
        plateLicense  = vehicle.getPlateLicense();
        ((TextView) findViewById(R.id.yunshufei)).setText(batch.getTransPrice());
        ((TextView) findViewById(R.id.huifu)).setText(batch.getHuifu());
        ((TextView) findViewById(R.id.xianfu)).setText(batch.getXianfu());
        ((TextView) findViewById(R.id.daofu)).setText(batch.getDaofu());
        ((TextView) findViewById(R.id.start_time)).setText(batch.getStartTime());
        ((TextView) findViewById(R.id.already_start)).setText(batch.getAlreadyStart());
        ((TextView) findViewById(R.id.plate_number)).setText(batch.getCarBatch());
        ((TextView) findViewById(R.id.zongyunfei)).setText(batch.getZongyunfei());
        ((TextView) findViewById(R.id.start_city)).setText(batch.getStartCity());
        ((TextView) findViewById(R.id.des_city)).setText(batch.getToCity());
        // Flag 1 shows the start title with its layout text, 2 swaps in the arrival title and time
        // label, 0 hides the current-trip block, and 3 shows the start title with load_success
        // text. Any other value leaves the views as the previous bind left them.
        if(batch.getCurrent_arrival_flag() ==1) {
            currentLayout.setVisibility(View.VISIBLE);
            alreadyArrivalTitle.setVisibility(View.GONE);
            alreadyStartTitle.setVisibility(View.VISIBLE);
            alreadyStartTitle.setText(alreadyStartText);
            timeTitle.setText(R.string.start_time);
        }else if(batch.getCurrent_arrival_flag()==2) {
            currentLayout.setVisibility(View.VISIBLE);
            alreadyArrivalTitle.setVisibility(View.VISIBLE);
            alreadyStartTitle.setVisibility(View.GONE);
            timeTitle.setText(R.string.arrival_time);
        }else if(batch.getCurrent_arrival_flag() ==0) {
            currentLayout.setVisibility(View.GONE);
        }else if(batch.getCurrent_arrival_flag() == 3){
            currentLayout.setVisibility(View.VISIBLE);
            alreadyArrivalTitle.setVisibility(View.GONE);
            alreadyStartTitle.setVisibility(View.VISIBLE);
            // Case 3 changes the start title's text, and case 1 sets it back to the layout text.
            alreadyStartTitle.setText(R.string.load_success);
            timeTitle.setText(R.string.start_time);

        }
        // Sums only the parts whose flag is not 10 and whose amount is neither "" nor "0". For
        // example, huifu "100" with flag 0, xianfu "50" with flag 10 and daofu "0" give 100.0,
        // shown as "100.0" because float-to-string keeps the decimal.
        float sumBatch = 0;
        if(batch.getHuifuFlag() != 10 && !batch.getHuifu().equals("0") && !batch.getHuifu().equals("")){
            huifuFlag.setText(R.string.pay_back_undo);
            sumBatch = sumBatch + Float.valueOf(batch.getHuifu());
        }else {
            huifuFlag.setText(R.string.pay_back);
        }
        if(batch.getXianfuFlag() != 10 && !batch.getXianfu().equals("0") && !batch.getXianfu().equals("")) {
            xianfuFlag.setText(R.string.pay_now_undo);
            sumBatch = sumBatch + Float.valueOf(batch.getXianfu());
        }else {
            xianfuFlag.setText(R.string.pay_now);
        }
        if(batch.getDaofuFlag() != 10 &&!batch.getDaofu().equals("0") && !batch.getDaofu().equals("")) {
            daofuFlag.setText(R.string.pay_arrival_info);
            sumBatch = sumBatch + Float.valueOf(batch.getDaofu());
        }else {
            daofuFlag.setText(R.string.pay_arrival);
        }
        ((TextView) findViewById(R.id.weijieyunfei)).setText(sumBatch+"");
        // Set again on every bind, replacing the previous listener, so the number dialed is the
        // one from the latest vehicle.
        findViewById(R.id.vehicle_detail_tel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PhoneUtils.call(VehicleDetailActivity.this, vehicle.getDriverTelephone());
            }
        });
        batchFareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The batch's carRecordId is passed as both id arguments, with mode 1.
                BatchInfoActivity.start(VehicleDetailActivity.this,1,batch.getCarRecordId(),batch.getCarRecordId());
            }
        });
        refreshLayout.setRefreshing(false);
        // The click only flips the flag; MSG_TOGGLE applies the icon and row visibility on the
        // Handler.
        expandLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(isExpanded){
                    isExpanded = false;
                }else{
                    isExpanded = true;
                }
                handler.sendEmptyMessage(MessageCodes.MSG_TOGGLE);
            }
        });


    }
    /**
     * Runs on the thread that delivers the StatsApi callback and locks on the activity. A page-0
     * call clears the list first, so a refresh replaces the history rather than adding to it.
     */
    private void appendHistory(List<MMHistoryBatch> items, int page,Boolean hasMore) {
        synchronized (this) {
            if (page == 0) {
                pageState.batches.clear();
                pageState.recordIds.clear();
                pageState.pageNo = 0;
            }
            historyTitle.setVisibility(View.VISIBLE);
            Iterator<MMHistoryBatch> iterator = items.iterator();
            while (iterator.hasNext()) {
                MMHistoryBatch item = iterator.next();
                pageState.batches.add(item);
            }
            // The adapter was built on this same list object, so it must be mutated in place and
            // then notified, never replaced.
            pageState.historyAdapter.notifyDataSetChanged();
            // Stores the server's hasMore, which the next continue request in loadHistory checks.
            pageState.hasMore = hasMore;
            // The title is shown before appending and hidden again only when the list is still
            // empty after it.
            if(pageState.batches.size()==0){
                historyTitle.setVisibility(View.GONE);
            }
            pageState.loading = false;
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.telLayout) {
            {
                // Uses the telephone number kept by the last bind; it stays "" until the first
                // load succeeds.
                PhoneUtils.call(this, driverTelephone);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_detail);
        Intent intent = getIntent();
        // Without the "data" extra, carId stays null and every load ends in loadHistory's error
        // toast.
        if (intent != null && intent.hasExtra("data")) {
            Bundle bundle = intent.getBundleExtra("data");
            carId = bundle.getString("carId");
            dUserId = bundle.getString("dUserId");
            try{
                // getInt returns 0 for a missing key, so a missing status maps to free. Values
                // other than 0, 1 and 2 keep the default.
                int status = bundle.getInt("carStatus");
                if (status == 0) {
                    carStatus = MMVehicle.MMCarStatus.MMCarStatusFree;
                } else if (status == 1) {
                    carStatus = MMVehicle.MMCarStatus.MMCarStatusLoading;
                } else if (status == 2) {
                    carStatus = MMVehicle.MMCarStatus.MMCarStatusDriving;
                }
            }catch(Exception e){

            }

        }
        initViews();
        // The model is created after initViews but before onResume's MSG_REFRESH is handled, since
        // the Handler delivers that message only after onResume returns.
        historyModel = new CarModelImpl();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 0 every time the activity comes to the foreground, including the first
        // start.
        handler.sendEmptyMessage(MessageCodes.MSG_REFRESH);
    }

    /**
     * Bound to the main thread's looper, because the activity is created on it; all loads and
     * visibility changes start here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MessageCodes.MSG_LOAD_MORE:
                    // A request that arrives mid-load is dropped, not queued.
                    if (pageState.loading) {
                        return;
                    }
                    pageState.loading = true;
                    loadHistory(3);
                    break;
                case MessageCodes.MSG_REFRESH:
                    if (pageState.loading) {
                        return;
                    }
                    pageState.loading = true;
                    loadHistory(0);
                    break;
                case MessageCodes.MSG_TOGGLE:
                    if(isExpanded){
                        expandImage.setImageResource(R.drawable.top);
                        showOneLayout.setVisibility(View.VISIBLE);
                        showTwoLayout.setVisibility(View.VISIBLE);
                    }else{
                        expandImage.setImageResource(R.drawable.bottom);
                        showOneLayout.setVisibility(View.GONE);
                        showTwoLayout.setVisibility(View.GONE);
                    }
                    break;

            }
        }
    };

    /**
     * hasMore starts true, so the first continue request may proceed before any load has reported
     * otherwise.
     */
    private class HistoryState {
        int pageNo = 0;
        boolean hasMore = true;
        boolean loading = false;
        List<Integer> recordIds = new ArrayList<Integer>();
        HistoryBatchAdapter historyAdapter;
        OutletCooperationAdapter adapter;
        List<MMHistoryBatch> batches =new ArrayList<MMHistoryBatch>();

    }

}
