/*
 * Shows the user's waybills in three tabs, chosen by the status string in uploadStatus: "2" pages
 * server waybills through waybillPresenter, while "1" and "3" ask OfflineOrderManager for locally
 * stored orders, which come back through its listener and are turned into WaybillInfo rows. Every
 * change (switching tab, an upload finishing, a delete, an RxBus event) resets pageNo to 1 and
 * calls autoRefresh, which leads back into loadData. Uploads go through offlinePresenter, and
 * their JSON result updates the local store in handleUploadResult. The VH row binder reads
 * uploadStatus to decide which row actions are shown, so rows and tabs share that state.
 */
package com.talritix.assistant.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.api.waybill.OfflineCoContract;
import com.talritix.assistant.api.waybill.OrderListContract;
import com.talritix.assistant.model.entity.settings.PrintSettings;
import com.talritix.assistant.model.entity.waybill.EventOfflineCreateOrderChangeFail;
import com.talritix.assistant.model.entity.waybill.OfflineCreateOrderInfo;
import com.talritix.assistant.model.entity.waybill.OfflineCreateReponse;
import com.talritix.assistant.model.entity.waybill.RxBusUploadOfflineOrder;
import com.talritix.assistant.model.entity.waybill.WaybillBillingInfo;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.assistant.model.entity.waybill.WaybillListInfo;
import com.talritix.assistant.model.entity.waybill.WaybillSaveBean;
import com.talritix.assistant.presenter.waybill.OfflineOrderPresenter;
import com.talritix.assistant.presenter.waybill.WaybillHistoryPresenterImpl;
import com.talritix.assistant.util.ErrorHandler;
import com.talritix.assistant.util.OfflineOrderManager;
import com.talritix.assistant.util.PayModeFormatter;
import com.talritix.assistant.util.PermissionManager;
import com.talritix.assistant.util.PrintManager;
import com.talritix.assistant.util.WeightUnitFormatter;
import com.talritix.library.app.refresh.ListRefreshActivity;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.util.async.AsyncTaskRunner;
import com.talritix.library.util.async.AsyncTaskCallback;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.rxbus.RxBus;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import assistant.common.internet.MMResponse;
import assistant.common.share.ShareHelper;
import assistant.common.util.Analytics;
import assistant.common.util.AppConfig;
import assistant.common.util.gson.GsonProvider;

import java.util.ArrayList;
import java.util.List;
import com.activeandroid.query.Select;

/**
 * app离线下单列表
 */

public class OfflineCreateOrderListActivity extends ListRefreshActivity implements OfflineCoContract.Callback2, OrderListContract.Callback2 {

    /**
     * Stays empty until onCreate calls setUploadStatus("2"); after that it holds "1", "2" or "3"
     * and picks both the data source in loadData and the button layout in bindItem.
     */
    private String uploadStatus = "";
    /**
     * One-based page index for the server list, with a page size of 20; loadData recomputes it
     * from the current item count, and every refresh path resets it to 1.
     */
    private int pageNo = 1;
    private String keyword = "";
    /**
     * Computed once when the activity is built: a 30-day window ending today, in "yyyy.MM.dd"
     * form, used only in the server query.
     */
    private String startDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", -30L);
    private String endDate = DateUtil.formatDaysFromNow("yyyy.MM.dd", 0L);

    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_trans_price)
    TextView mTvTransPrice;
    @BindView(R.id.tv_weight)
    TextView mTvWeight;
    @BindView(R.id.tv_co_delivery)
    TextView mTvCoDelivery;
    @BindView(R.id.tv_volume)
    TextView mTvVolume;

    @BindView(R.id.ll_info)
    LinearLayout mLlInfo;
    @BindView(R.id.tv_upload_success)
    TextView mTvUploadSuccess;
    @BindView(R.id.tv_upload_no)
    TextView mTvUploadNo;
    @BindView(R.id.tv_upload_fail)
    TextView mTvUploadFail;
    @BindView(R.id.v_upload_success)
    View mVUploadSuccess;
    @BindView(R.id.v_upload_no)
    View mVUploadNo;
    @BindView(R.id.v_upload_fail)
    View mVUploadFail;

    // 未上传
    @BindView(R.id.ll_one_bton)
    LinearLayout mLlOneBton;
    @BindView(R.id.btn_bottom)
    TextView mBtnBottom;

    /**
     * Read once per instance and passed to both print paths; later changes to the settings are not
     * picked up while this screen lives.
     */
    protected PrintSettings printSettings = PermissionManager.getInstance().getPrintSettings();
    /**
     * The bottom summary bar; setUploadStatus, showSummary and onOrderListFailed all toggle its
     * visibility, so the last of them to run decides whether it shows.
     */
    private View bottomView;

    private OrderListContract.View2 waybillPresenter;
    private OfflineCoContract.View2 offlinePresenter;

    /**
     * Needs only the calling activity; no extras are put in the intent.
     */
    public static void start(Activity activity) {

        Intent intent = new Intent(activity, OfflineCreateOrderListActivity.class);
        activity.startActivity(intent);

    }

    /**
     * The order matters: the top and bottom layouts must be added before ButterKnife.bind so their
     * views can be found, and setUploadStatus touches bound views, so it must run after bind and
     * after initPresenters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initAppBar("我的运单", true);
        addLayoutWithParams(R.layout.ass_view_top_offline_create_order, 1, 4);
        bottomView = View.inflate(this, R.layout.ass_view_bottom_offline_create_order_2, null);
        addView(bottomView, 3);

        ButterKnife.bind(this);

        // The same listener handles both event types; onDestroy unregisters it.
        RxBus.getDefault().register(eventListener, EventOfflineCreateOrderChangeFail.class);
        RxBus.getDefault().register(eventListener, RxBusUploadOfflineOrder.class);

        initRecyclerView();
        initPresenters();
        setUploadStatus("2");

        autoRefresh();
    }

    /**
     * Installs this activity as the single listener of the shared OfflineOrderManager and creates
     * both presenters with this activity as their callback; onDestroy clears the listener again.
     */
    private void initPresenters() {
        OfflineOrderManager.getInstance().setListener(new OfflineOrderManager.UploadListener() {
            @Override
            public void onStart() {
                // The work is posted with runOnUiThread before the list is touched, so it runs on
                // the UI thread whichever thread the manager calls back on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        pageNo = 1;
                        autoRefresh();
                    }
                });
            }

            @Override
            public void onFinished(int success, int fail, boolean silent) {

                // A silent upload skips the summary dialog; otherwise 3 successes and 1 failure
                // show "上传成功3单，失败1单". The list is reloaded in both cases.
                if (!silent) {
                    DialogHelper.createMessageDialog(OfflineCreateOrderListActivity.this, String.format("上传成功%s单，失败%s单", success, fail)).show();
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        pageNo = 1;
                        autoRefresh();
                    }
                });
            }

            // Parses each stored order's JSON content into a WaybillSaveBean and copies the fields
            // the row shows into a WaybillInfo. The raw content and the bean are kept on the row
            // so edit, upload and print can reuse them. start_info and arr_info are read without a
            // null check, so each stored order must have both.
            @Override
            public void onOrdersLoaded(List<OfflineCreateOrderInfo> offlineOrders) {

                final ArrayList<WaybillInfo> datalist = new ArrayList<>();

                for (OfflineCreateOrderInfo offlineOrder : offlineOrders) {

                    WaybillSaveBean item = WaybillSaveBean.objectFromData(offlineOrder.content);

                    WaybillInfo waybillInfo = new WaybillInfo();
                    waybillInfo.waybillSaveBean = item;
                    waybillInfo.orderNum = item.order_num;
                    waybillInfo.billingDate = item.billing_date;
                    waybillInfo.start = item.start_info.show_val;
                    waybillInfo.arr = item.arr_info.show_val;
                    waybillInfo.payMode = item.pay_mode;
                    waybillInfo.totalPrice = item.total_price;
                    waybillInfo.corName = item.cor_name;
                    waybillInfo.ceeName = item.cee_name;
                    waybillInfo.reason = offlineOrder.reason;
                    waybillInfo.content = offlineOrder.content;

                    // The four goods lists run in parallel, so index i in each belongs to the same
                    // good; when goods is null they stay unset.
                    if (item.goods != null) {

                        ArrayList<String> namelist = new ArrayList<String>();
                        ArrayList<String> numlist = new ArrayList<String>();
                        ArrayList<String> weightlist = new ArrayList<String>();
                        ArrayList<String> pkglist = new ArrayList<String>();
                        for (WaybillSaveBean.GoodsBean good : item.goods) {

                            namelist.add(good.name);
                            numlist.add(good.num);
                            weightlist.add(good.weight);
                            pkglist.add(good.pkg);
                        }

                        waybillInfo.gName = namelist;
                        waybillInfo.gN = numlist;
                        waybillInfo.gWeight = weightlist;
                        waybillInfo.gPkg = pkglist;
                    }

                    datalist.add(waybillInfo);
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Local orders arrive as one full list, so hasMore is always false here
                        // and no further page is asked for.
                        onDataLoaded(datalist, false);

                    }
                });

            }
        });

        waybillPresenter = new WaybillHistoryPresenterImpl(this);
        offlinePresenter = new OfflineOrderPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Both the bus and the shared manager would otherwise keep pointing at this finished
        // activity.
        RxBus.getDefault().unregister(eventListener);
        OfflineOrderManager.getInstance().setListener(null);
        super.onDestroy();
    }

    /**
     * Prints only when the info, its orderData and its goods are all non-null and the mode-2
     * printer check passes. total adds the num of every good through NumberUtils.toInteger, so
     * goods with "2" and "3" give 5. The passed settings are used only for that check; printing
     * uses waybillBillingInfo.mPrintSettings.
     */
    private void printLabel(WaybillBillingInfo waybillBillingInfo, PrintSettings printSettings) {

        if (waybillBillingInfo != null && PrintManager.getInstance().checkPrinter(this, 2, printSettings) && waybillBillingInfo.orderData != null && waybillBillingInfo.orderData.goods != null) {

            int total = 0;
            for (int i = 0; i < waybillBillingInfo.orderData.goods.size(); i++) {
                total += NumberUtils.toInteger(waybillBillingInfo.orderData.goods.get(i).num);
            }

            PrintManager.getInstance().setOrderData(waybillBillingInfo.orderData).setCount(total).setPrintSettings(waybillBillingInfo.mPrintSettings).print("app_tag");
        }
    }

    private RxBus.OnEventListener eventListener = new RxBus.OnEventListener() {
        @Override
        public void onEvent(Object o) {

            // A failed change to a local order reloads the list from the first page.
            if (o instanceof EventOfflineCreateOrderChangeFail) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pageNo = 1;
                        autoRefresh();
                    }
                });
            }

            // canUpload true enables the bottom button with "全部上传"; false disables it and shows
            // "正在上传...", so only one bulk upload can be started at a time from this button.
            if (o instanceof RxBusUploadOfflineOrder) {

                RxBusUploadOfflineOrder offlineOrder = (RxBusUploadOfflineOrder) o;
                mBtnBottom.setText(offlineOrder.canUpload ? "全部上传" : "正在上传...");
                mBtnBottom.setEnabled(offlineOrder.canUpload);

            }
        }
    };


    @Override
    public void onOfflineCoLoaded(MMResponse response) {
        // An errno of 49 still carries a result array in its data and goes through
        // handleUploadResult; any other errno only shows its message.
        if (response.getErrno() == 49) {
            handleUploadResult(response.getData());
        } else {
            showTips(response.getErrmsg());
        }
    }

    /**
     * Parses the JSON into a list of per-order results. A dialog and a local-store update happen
     * only when the list has exactly one entry: "成功" deletes the local order and "失败" marks it
     * failed with the returned msg. Lists of any other size, or other result values, change
     * nothing locally, and the list is reloaded in every case.
     */
    private void handleUploadResult(String jsonstrings) {
        Gson gson = GsonProvider.getGson();
        ArrayList<OfflineCreateReponse> list = gson.fromJson(jsonstrings, new TypeToken<ArrayList<OfflineCreateReponse>>() {
        }.getType());
        if (list.size() == 1) {
            OfflineCreateReponse offlineCreateReponse = list.get(0);
            if (TextUtils.equals("成功", offlineCreateReponse.result)) {
                DialogHelper.createMessageDialog(this, "上传成功").show();
                OfflineOrderManager.getInstance().deleteOrder(offlineCreateReponse.orderNum);
            } else if (TextUtils.equals("失败", offlineCreateReponse.result)) {

                DialogHelper.createTitledConfirmDialog(this, "上传失败", offlineCreateReponse.msg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                OfflineOrderManager.getInstance().markOrderFailed(offlineCreateReponse.orderNum, offlineCreateReponse.msg);
            }
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pageNo = 1;
                autoRefresh();
            }
        });
    }

    /**
     * The error string is treated as the same JSON result array as the failure data.
     */
    @Override
    public void onOfflineCoError(String string) {
        handleUploadResult(string);
    }

    @Override
    public void onOrderListLoaded(MMResponse response) {
        // The summary bar is updated from the same response before the rows are delivered.
        WaybillListInfo info = WaybillListInfo.objectFromData(response.getData());

        // 更新总数
        showSummary(info);
        if (info == null) {
            onDataLoaded(new ArrayList<WaybillInfo>(), false);
            return;
        }

        // Example: with a total count of 45, page 2 gives 45 > 40, so more is loaded; page 3 gives
        // 45 > 60, which is false, so paging stops.
        boolean hasMore = info.totalInfo.count > pageNo * 20;

        onDataLoaded(info.data, hasMore);
    }

    @Override
    public void onOrderListError(MMResponse response) {
        showTips(response.getErrmsg());
        // Passing null ends the loading state without adding rows; the summary bar is hidden only
        // when the list is then empty.
        onDataLoaded(null, false);
        if (getItems().size() == 0) {
            bottomView.setVisibility(View.GONE);
        }
    }


    /**
     * The three tabs map to status strings: tv_upload_success gives "2", tv_upload_no gives "1"
     * and tv_upload_fail gives "3".
     */
    @OnClick(R.id.tv_upload_success)
    void success() {
        setUploadStatus("2");
    }

    @OnClick(R.id.tv_upload_no)
    void no() {
        setUploadStatus("1");
    }

    @OnClick(R.id.tv_upload_fail)
    void fail() {
        setUploadStatus("3");
    }

    @Override
    public void loadData(ArrayList<?> items, int position) {

        if (TextUtils.equals(uploadStatus, "2")) {
            // Integer division turns the rows already shown into the next page: 0 items give page
            // 1 and 40 items give page 3. With 25 items it gives page 2, which refetches rows that
            // are already shown.
            pageNo = items.size() / 20 + 1;

            waybillPresenter.showOrderList(OrderListContract.TYPE_3, keyword, startDate, endDate, 20, pageNo, "all", "co");
        } else if (TextUtils.equals(uploadStatus, "1")) {

            // The call returns at once; the orders come back through onOrdersLoaded on the
            // listener set in initPresenters.
            OfflineOrderManager.getInstance().loadByStatus("1");

        } else if (TextUtils.equals(uploadStatus, "3")) {
            OfflineOrderManager.getInstance().loadByStatus("3");

        }

    }

    @Override
    public RefreshAdapter createAdapter() {
        return new RefreshAdapter(this) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                // Inflating with a null parent means the root's layout parameters from the XML are
                // not applied.
                View view = LayoutInflater.from(OfflineCreateOrderListActivity.this).inflate(R.layout.ass_list_item_offline_order, null);
                return new VH(view);
            }
        };
    }

    public class VH extends RefreshViewHolder {

        @BindView(R.id.waybill)
        TextView waybill;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.from_city)
        TextView fromCity;
        @BindView(R.id.to_city)
        TextView toCity;
        @BindView(R.id.freight_info)
        TextView freightInfo;
        @BindView(R.id.freight)
        TextView freight;
        @BindView(R.id.consignor)
        TextView consignor;
        @BindView(R.id.consignee)
        TextView consignee;
        @BindView(R.id.info)
        TextView info;
        @BindView(R.id.tv_upload_edit)
        TextView tvUploadEdit;
        @BindView(R.id.tv_upload_immediate)
        TextView tvUploadImmediate;
        @BindView(R.id.tv_reason)
        TextView tvReason;

        @BindView(R.id.tv_print_order)
        TextView tvPrintOrder;
        @BindView(R.id.tv_print_label)
        TextView tvPrintLabel;

        @BindView(R.id.tv_delete)
        TextView tvDelete;

        @BindView(R.id.waybill_content)
        LinearLayout waybillContent;

        @BindView(R.id.ll_reason)
        LinearLayout mLlReason;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Listeners are set again on every bind because holders are reused; each one captures the
         * current item, so a tap acts on the row as it is shown now.
         */
        @Override
        public void bindItem(RefreshViewHolder holder, final Object item1, int position, int viewType) {

            final WaybillInfo item = (WaybillInfo) item1;

            waybill.setText(TextUtils.isEmpty(item.orderNum) ? "" : item.orderNum);
            try {
                // toDateOnly may throw on a date it cannot parse; the raw billingDate, or an empty
                // string, is shown instead.
                time.setText(DateUtil.toDateOnly(item.billingDate));
            } catch (Exception e) {
                time.setText(TextUtils.isEmpty(item.billingDate) ? "" : item.billingDate);
            }

            fromCity.setText(TextUtils.isEmpty(item.start) ? "" : item.start);
            // When arr is empty, the arrival point name is shown instead.
            toCity.setText(TextUtils.isEmpty(item.arr) ? item.arrPointName : item.arr);

            // There are four freight texts, depending on whether the pay mode formats to text and
            // whether totalPrice is empty; an empty price shows as 0. Example: a totalPrice of
            // "120" with no pay-mode text gives "合计运费：120元".
            String payModeStr = new PayModeFormatter().format(item.payMode);
            if (TextUtils.isEmpty(payModeStr)) {

                if (TextUtils.isEmpty(item.totalPrice)) {
                    freightInfo.setText("合计运费：0元");
                } else {
                    freightInfo.setText("合计运费：" + item.totalPrice + "元");
                }
            } else {
                if (TextUtils.isEmpty(item.totalPrice)) {
                    freightInfo.setText("合计运费：0元（" + payModeStr + ")");
                } else {
                    freightInfo.setText("合计运费：" + item.totalPrice + "元（" + payModeStr + ")");
                }
            }

            consignor.setText(TextUtils.isEmpty(item.corName) ? "" : item.corName);
            consignee.setText(TextUtils.isEmpty(item.ceeName) ? "" : item.ceeName);
            // The goods line is built in this order: names followed by "：", count with "件，" (0
            // when empty), converted weights followed by one unit, then "，" and packaging when
            // present.
            StringBuilder data = new StringBuilder();

            String gName = item.listToString(item.gName);
            String gNum = item.listToString(item.gN);
            String gPkg = item.listToString(item.gPkg);

            if (!TextUtils.isEmpty(gName)) {
                data.append(gName);
                data.append("：");
            }

            if (TextUtils.isEmpty(gNum)) {
                data.append("0件，");
            } else {
                data.append(gNum);
                data.append("件，");
            }

            List<String> gWeightShowsList = new ArrayList<>();
            if (item.gWeight != null) {
                for (String s : item.gWeight) {
                    // Each weight is converted one at a time, and the unit is added once after the
                    // joined values, not once per weight.
                    gWeightShowsList.add(WeightUnitFormatter.formatWeightDefault(s));
                }
            }

            if (!gWeightShowsList.isEmpty()) {
                data.append(item.listToString(gWeightShowsList)).append(WeightUnitFormatter.currentUnitLabel());
            }

            if (!TextUtils.isEmpty(gPkg)) {
                data.append("，");
                data.append(gPkg);
            }

            info.setText(data.toString());

            waybillContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only server rows open the detail screen, using the orderLinkId and
                    // orderBasicId of those rows; taps on local rows do nothing.
                    if (TextUtils.equals(uploadStatus, "2")) {

                        WaybillDetailActivity.startWithOrderIdDefaultFrom(OfflineCreateOrderListActivity.this, item.orderLinkId, "", item.orderBasicId);
                    }
                }
            });

            tvUploadEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The edit screen gets the order number and the raw stored JSON, not the
                    // parsed bean.
                    CreateWaybillForPadOfflineActivity.start(OfflineCreateOrderListActivity.this, item.orderNum, item.content);

                }
            });

            tvUploadImmediate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Sends this row's raw content as a one-order upload; the result comes back
                    // through onOfflineCoFailed or onOfflineCoError.
                    uploadOrder(item.content);
                }
            });

            tvPrintOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    printOrder(WaybillBillingInfo.getFromWaybillSaveBean(item.waybillSaveBean), printSettings);

                }
            });

            tvPrintLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    printLabel(WaybillBillingInfo.getFromWaybillSaveBean(item.waybillSaveBean), printSettings);

                }
            });

            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The order number is named in the confirmation, and only the confirm button
                    // deletes; the cancel listener does nothing itself.
                    DialogHelper.createConfirmCancelDialog(OfflineCreateOrderListActivity.this, "删除后不可恢复，确定删除" + item.orderNum + "？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteOfflineOrder(item.orderNum);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();

                }
            });

            tvReason.setText(item.reason);

            // "1" shows print, edit and delete and hides the reason text; "3" shows the reason,
            // edit, upload and delete and hides both print buttons. "2" only hides the reason
            // container, so the other buttons keep whatever visibility the reused holder last had.
            if (TextUtils.equals(uploadStatus, "1")) {

                mLlReason.setVisibility(View.VISIBLE);
                tvReason.setVisibility(View.GONE);
                tvPrintOrder.setVisibility(View.VISIBLE);
                tvPrintLabel.setVisibility(View.VISIBLE);
                tvUploadEdit.setVisibility(View.VISIBLE);
                tvUploadImmediate.setVisibility(View.GONE);
                tvDelete.setVisibility(View.VISIBLE);

            } else if (TextUtils.equals(uploadStatus, "2")) {
                mLlReason.setVisibility(View.GONE);

            } else if (TextUtils.equals(uploadStatus, "3")) {

                mLlReason.setVisibility(View.VISIBLE);
                tvReason.setVisibility(View.VISIBLE);
                tvPrintOrder.setVisibility(View.GONE);
                tvPrintLabel.setVisibility(View.GONE);
                tvUploadEdit.setVisibility(View.VISIBLE);
                tvUploadImmediate.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Shown only when the response has at least one row and a totalInfo; otherwise the bottom bar
     * is hidden. Weight, cash on delivery and volume are parsed as floats and passed through
     * NumberFormatUtil.round before display, and the weight also gets its unit from
     * WeightUnitFormatter.
     */
    private void showSummary(WaybillListInfo info) {
        // 更新总数
        if (info != null && info.data != null && info.data.size() > 0 && info.totalInfo != null) {
            mTvNum.setText("总计: " + info.totalInfo.count + "票");
            mTvCount.setText("件数: " + info.totalInfo.num + "件");
            mTvTransPrice.setText("运费: " + info.totalInfo.fee + "元");

            float weight = NumberUtils.toFloat(info.totalInfo.weight);
            float roundedWeight = NumberFormatUtil.roundTwo(weight);
            mTvWeight.setText("重量: " + WeightUnitFormatter.formatWeightWithUnit(String.valueOf(roundedWeight)));
            float coDelivery = NumberUtils.toFloat(info.totalInfo.coDelivery);
            float roundedCoDelivery = NumberFormatUtil.roundTwo(coDelivery);
            mTvCoDelivery.setText("代收货款: " + roundedCoDelivery + "元");

            float volume = NumberUtils.toFloat(info.totalInfo.volume);
            float roundedVolume = NumberFormatUtil.roundTwo(volume);

            mTvVolume.setText("体积: " + roundedVolume + "方");
            bottomView.setVisibility(View.VISIBLE);
        } else {
            bottomView.setVisibility(View.GONE);
        }
    }


    private void printOrder(WaybillBillingInfo waybillBillingInfo, PrintSettings printSettings) {

        // Uses printer check mode 1, where labels use mode 2. Unlike label printing, the passed
        // printSettings are used for the print itself.
        if (waybillBillingInfo == null || !PrintManager.getInstance().checkPrinter(this, 1, printSettings)) {

            return;
        }

        // The analytics event is sent only after the checks pass, just before printing.
        Analytics.trackEvent(this, "co_014");
        PrintManager.getInstance().setOrderData(waybillBillingInfo.orderData).setPrintSettings(printSettings).print("app_order");
    }

    /**
     * Wraps the content in a one-element request list, the same shape used when results come back
     * in handleUploadResult.
     */
    public void uploadOrder(final String content) {
        OfflineCreateOrderInfo offlineOrder = new OfflineCreateOrderInfo();
        offlineOrder.content = content;
        ArrayList<OfflineCreateOrderInfo> request = new ArrayList<>();
        request.add(offlineOrder);
        offlinePresenter.showOfflineCo(request);

    }


    /**
     * First resets every tab to the primary colour and hides every indicator and bottom area, then
     * marks the chosen tab. "1" shows the one-button bar, "2" shows the totals, and "3" hides the
     * whole bottom bar. An unknown status leaves everything reset but still reloads from page 1.
     */
    private void setUploadStatus(String status) {

        uploadStatus = status;
        mLlOneBton.setVisibility(View.GONE);
        mLlInfo.setVisibility(View.GONE);

        mTvUploadSuccess.setTextColor(getResources().getColor(R.color.ass_text_primary));
        mTvUploadNo.setTextColor(getResources().getColor(R.color.ass_text_primary));
        mTvUploadFail.setTextColor(getResources().getColor(R.color.ass_text_primary));
        mVUploadSuccess.setVisibility(View.INVISIBLE);
        mVUploadNo.setVisibility(View.INVISIBLE);
        mVUploadFail.setVisibility(View.INVISIBLE);

        if (TextUtils.equals(status, "1")) {
            mTvUploadNo.setTextColor(getResources().getColor(R.color.ass_color_fa8919));
            mVUploadNo.setVisibility(View.VISIBLE);

            mLlOneBton.setVisibility(View.VISIBLE);
            mLlInfo.setVisibility(View.GONE);
            bottomView.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(status, "2")) {
            mTvUploadSuccess.setTextColor(getResources().getColor(R.color.ass_color_fa8919));
            mVUploadSuccess.setVisibility(View.VISIBLE);

            mLlOneBton.setVisibility(View.GONE);
            mLlInfo.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(status, "3")) {
            mTvUploadFail.setTextColor(getResources().getColor(R.color.ass_color_fa8919));
            mVUploadFail.setVisibility(View.VISIBLE);

            mLlOneBton.setVisibility(View.GONE);
            mLlInfo.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
        }

        pageNo = 1;

        autoRefresh();
    }

    private void deleteOfflineOrder(final String orderNum) {

        // The dialog is dismissed in onPostExecute, after the background delete has run.
        showProgressDialog("");
        AsyncTaskRunner.execute(new AsyncTaskCallback<Object, Object>(null) {
            @Override
            public Object doInBackground(Object aids) {
                // The lookup uses both the order number and ErrorHandler.getUid(), so a matching
                // order number stored under another uid is not touched; when nothing matches,
                // nothing is deleted.
                OfflineCreateOrderInfo orderInfo = (OfflineCreateOrderInfo) new Select().from(OfflineCreateOrderInfo.class).where("order_num = ? ", orderNum).and("uid = ? ", ErrorHandler.getUid()).executeSingle();
                if (orderInfo != null) {
                    orderInfo.delete();
                }
                return null;
            }

            @Override
            public void onPostExecute(Object aid, Object Result) {
                // Runs after the background work, on the callback side, and reloads the list so
                // the deleted row disappears.
                autoRefresh();
                showTips("删除成功");
                dismissProgressDialog();
            }
        });

    }

    @OnClick(R.id.btn_bottom)
    void btn() {

        // Passing false makes the upload non-silent, so onUploadFinished shows the success and
        // failure counts; while offline, nothing is queued.
        if (AppConfig.isNetworkAvailable()) {
            OfflineOrderManager.getInstance().uploadPending(false);
        } else {
            showTips("当前网络不可用");
        }
    }

}
