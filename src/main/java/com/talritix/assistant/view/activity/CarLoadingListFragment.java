/*
 * Shows the waybills loaded onto one vehicle batch, either as cards or as a wide table, lets the
 * user pick rows and cancel their loading, and prints the load manifest. startRefresh leads to
 * onRequestData, which asks LoadManifestPresenter for the manifest. onLoadManifest stores the
 * response, shows or hides the cancel controls by permission, and hands the rows to setDataList.
 * Checked rows live in selectionHelper, which the card checkboxes, the table's choice listener and
 * the select-all box all update. A batch detail posted on RxBus is merged into the manifest header
 * before printing, and the fee totals are summed from the rows.
 */
package com.talritix.assistant.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import assistant.common.internet.MMResponse;
import assistant.common.util.Analytics;
import assistant.common.util.AppConfig;
import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.api.waybill.TruckCancel;
import com.talritix.assistant.dispatch.LoadingListApi;
import com.talritix.assistant.presenter.waybill.CancelLoadPresenter;
import com.talritix.assistant.presenter.batch.LoadManifestPresenter;
import com.talritix.assistant.util.PermissionManager;
import com.talritix.assistant.util.PrintManager;
import com.talritix.assistant.util.WeightUnitFormatter;
import com.talritix.assistant.model.entity.pda.LoadManifestResponse;
import com.talritix.assistant.model.entity.settings.PrintSettings;
import com.talritix.assistant.model.entity.waybill.CarBatchDetail;
import com.talritix.assistant.view.view.WaybillLoadingItemView;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.app.refresh.TableRefreshFragment;
import com.talritix.library.util.CheckedItemState;
import com.talritix.library.util.DateUtil;
import com.talritix.library.util.DisplayUtil;
import com.talritix.library.util.NumberFormatUtil;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.MTable;
import com.talritix.library.widget.dialog.CommonDialog;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.rxbus.RxBus;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Acts as the callback target for both presenters created in initSwitchMode, so the listener
 * methods below answer the manifest load and the cancel request.
 */
public class CarLoadingListFragment extends TableRefreshFragment implements TruckCancel.Listener, LoadingListApi.Listener {

    /**
     * These view fields are injected by ButterKnife.bind in onCreateView; they are null before
     * binding and again after unbind in onDestroyView.
     */
    @BindView(R2.id.tv_select_count)
    TextView tvSelectCount;
    @BindView(R2.id.ck_all)
    CheckBox ckAll;
    @BindView(R2.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R2.id.ll_check)
    LinearLayout llCheck;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;

    /**
     * Link id of the batch, read from the hosting CarArriveActivity in initSwitchMode and sent
     * with every manifest request.
     */
    private String carId;

    private LoadManifestPresenter loadPresenter;
    private CancelLoadPresenter cancelPresenter;

    /**
     * Header of the last manifest that had one; its getBLinkId names the batch when loading is
     * cancelled.
     */
    private LoadManifestResponse.BInfoModel batchInfo;
    /**
     * Null until the first load arrives, which makes printManifest do nothing.
     */
    private LoadManifestResponse manifest;
    private LayoutInflater inflater;
    private LinearLayout switchModeLayout;
    private TextView switchModeText;
    /**
     * Comes from the response permission and decides both the row check mode and whether the
     * cancel controls show.
     */
    private boolean canCancelLoad = false;
    private Unbinder unbinder;
    /**
     * Kept in a field so the card listener can detach and reattach it around programmatic changes
     * to select-all.
     */
    private CompoundButton.OnCheckedChangeListener checkAllListener;
    /**
     * The one record of checked positions for both views; keys are indices into getDataList.
     */
    private CheckedItemState selectionHelper = new CheckedItemState();
    /**
     * Chooses request type 3 instead of 1 in onRequestData.
     */
    private boolean useAltMode;
    /**
     * Stays null until a batch detail is posted; printManifest warns before printing while it is
     * null.
     */
    private CarBatchDetail.BInfo batchDetail = null;

    private RxBus.OnEventListener batchEventListener = new RxBus.OnEventListener() {
        @Override
        public void onEvent(Object o) {
            if (o instanceof CarBatchDetail.BInfo) {
                batchDetail = (CarBatchDetail.BInfo)o;
            }
        }
    };

    /**
     * Holds the lowest bit of the number passed to onLoadManifest, or 0 when that number is zero
     * or negative; 5 gives 1 and 4 gives 0.
     */
    private int printState = 0;
    /**
     * Fetched once at construction and passed to both the printability check and the print call.
     */
    private PrintSettings printSettings = PermissionManager.getInstance().getPrintSettings();

    /**
     * Reloads the manifest with the same call used in onCreateView, so the list reflects the
     * cancellation.
     */
    @Override
    public void onSuccess(MMResponse response) {
        Log.i("YYY","取消装车成功");
        syncSelection(false);
        refreshSelectCount();
        refreshStateDelayed(1, 2000L);
    }

    /**
     * canCancelLoad is assigned first because applyBatchInfo picks the choice mode from it and the
     * rows bound after setDataList read it for their check mode.
     */
    @Override
    public void onLoadManifest(LoadManifestResponse response, int i) {
        canCancelLoad = response.hasPermissionCancelLoad();
        this.manifest = response;
        printState = i > 0 ? i & 1 : 0;
        applyBatchInfo(response.getBInfo());
        // Cancel controls appear only when there are rows and permission; INVISIBLE keeps
        // llCheck's space in the layout while GONE removes tvCancel.
        if (response.getOdInfo() == null || response.getOdInfo().size() == 0 || !canCancelLoad) {
            llCheck.setVisibility(View.INVISIBLE);
            tvCancel.setVisibility(View.GONE);
        } else {
            llCheck.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
        }
        setData(response.getOdInfo(), false);
    }

    /**
     * A null header leaves the earlier batchInfo and choice mode untouched. Unchecking select-all
     * fires checkAllListener only if it was checked, and that listener clears selectionHelper; if
     * the box was already unchecked, earlier row selections survive the reload.
     */
    private void applyBatchInfo(LoadManifestResponse.BInfoModel batchInfo) {
        if (batchInfo != null) {
            ckAll.setChecked(false);
            this.batchInfo = batchInfo;
            if (canCancelLoad) {
                setChoiceModeWithDrawables(CHOICE_MODE_MULTIPLE, R.drawable.lib_check_box_selected, R.drawable.lib_check_box_normal);
            } else {
                setChoiceMode(CHOICE_MODE_NONE);
            }
        }
    }

    /**
     * The arguments are ignored: every request reloads the whole manifest for carId.
     */
    @Override
    public void loadData(ArrayList<?> arrayList, int i) {
        loadPresenter.onLoaded(carId, "", useAltMode ? 3 : 1);
    }

    /**
     * An empty error message shows no tip.
     */
    @Override
    public void onError(MMResponse response) {
        if (!TextUtils.isEmpty(response.getErrmsg())) {
            showTips(response.getErrmsg());
        }
    }

    @Override
    public void onLoadingMessage(String message) {
        finishRefresh(false);
    }

    /**
     * Writes "0" back into the model when load weight or volume is empty, so later table rows show
     * "0" too. With gName empty, loadNum 3, loadWeight empty and loadVolume "1.2", the text starts
     * with 3件， then the formatted 0 weight, then ", 1.2方".
     */
    public String buildFeeText(LoadManifestResponse.OdInfoModel item) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(item.gName)) {
            builder.append(item.gName)
                    .append("：");
        }

        if (TextUtils.isEmpty(item.loadWeight)) {
            item.loadWeight = "0";
        }

        if (TextUtils.isEmpty(item.loadVolume)) {
            item.loadVolume = "0";
        }

        builder.append(item.loadNum)
                .append("件，")
                .append(WeightUnitFormatter.formatWeightWithUnit(item.loadWeight))
                .append(", ")
                .append(item.loadVolume)
                .append("方");

        return builder.toString();
    }

    /**
     * The 22 values must stay in the same order as the header array in createTableAdapter. Only
     * start, arrival and arrival point get a "-" fallback; other empty or null fields pass through
     * unchanged.
     */
    @Override
    protected ArrayList<String> getRowStrings(Object item) {
        ArrayList<String> list = new ArrayList<>();
        LoadManifestResponse.OdInfoModel model = (LoadManifestResponse.OdInfoModel) item;
        Collections.addAll(list, new String[]{
                model.getOrderNum(),
                TextUtils.isEmpty(model.getStart()) ? "-" : model.getStart(),
                TextUtils.isEmpty(model.getArr()) ? "-" : model.getArr(),
                TextUtils.isEmpty(model.arrPointName) ? "-" : model.arrPointName,
                model.inWhTime,
                model.gName,
                model.whNum,
                "" + model.loadNum,
                model.whWeight,
                model.loadWeight,
                model.whV,
                model.loadVolume,
                model.totalPrice,
                model.payMode,
                model.coDelivery,
                model.cashReturn,
                model.discount,
                model.rebate,
                model.deliveryMode,
                model.odDeliveryF,
                model.bDeliveryF,
                model.chainTransF
        });
        return list;
    }

    /**
     * Binds one manifest row to a card view; used when the fragment is in list mode.
     */
    class ManifestItemHolder extends RefreshViewHolder {
        private WaybillLoadingItemView itemRow;

        public ManifestItemHolder(final WaybillLoadingItemView itemView) {
            super(itemView);
            this.itemRow = itemView;
        }

        @Override
        public void bindItem(RefreshViewHolder holder, final Object item, final int position, int viewType) {
            final LoadManifestResponse.OdInfoModel model = (LoadManifestResponse.OdInfoModel) item;

            // The in-warehouse time is cut from a full timestamp down to its date.
            itemRow
                    .setWaybillNo(model.getOrderNum())
                    .setTime(DateUtil.convertFormat(model.inWhTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"))
                    .setFromCity(model.getStart())
                    .setToCity(model.getArr())
                    .setCompany(model.arrPointName)
                    .setConsignee(model.ceeName)
                    .setConsignor(model.corName)
                    .setInfo(buildFeeText(model))
                    .setExtra(buildFeeSummary(model));

            if (canCancelLoad) {

                itemRow.setCheckMode(2);
                // A new listener is set on every bind because it captures this row's position, and
                // a reused view must not report changes for an earlier row.
                itemRow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        selectionHelper.setItemChecked(position, isChecked);
                        refreshSelectCount();
                        // detach the select-all listener so syncing its state does not re-select every item
                        ckAll.setOnCheckedChangeListener(null);
                        ckAll.setChecked(isAllChecked());
                        ckAll.setOnCheckedChangeListener(checkAllListener);
                    }
                });
                // Restores the check state from selectionHelper, so a rebound view shows this
                // position rather than the row it last showed.
                itemRow.setChecked(selectionHelper.isItemChecked(position));
            } else {
                itemRow.setCheckMode(0);
            }


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WaybillDetailActivity.startWithOrderIdDefaultFrom(getActivity(), model.getOdLinkId(), "", model.getOdBasicId());
                }
            });
        }

        /**
         * Each part is added only when its value is non-empty; when both are empty the result is
         * an empty string.
         */
        private String buildFeeSummary(LoadManifestResponse.OdInfoModel model) {
            StringBuilder builder = new StringBuilder();

            if (!TextUtils.isEmpty(model.locOdDeliveryP)) {
                builder.append("单票送货费： ")
                        .append(model.locOdDeliveryP)
                        .append("元        ");
            }

            if (!TextUtils.isEmpty(model.chainTransF)) {
                builder.append("中转费合计： ")
                        .append(model.chainTransF)
                        .append("元");
            }

            return builder.toString();
        }
    }

    /**
     * Compares the checked count with the row count; with an empty list, 0 equals 0 and the result
     * is true.
     */
    private boolean isAllChecked() {
        return selectionHelper.getCheckedItemCount() == getItems().size();
    }

    /**
     * Rebuilds selectionHelper from scratch, then pushes it to the table in table mode; in card
     * mode refreshList is enough because bindItem reads selectionHelper.
     */
    private void syncSelection(boolean checked) {
        selectionHelper.clearChoices();
        if (checked) {
            for (int i = 0 ; i < getItems().size(); i++) {
                selectionHelper.setItemChecked(i, true);
            }
        }

        if (getTableMode() == 2) {
            getTable().clearChoices();
            SparseBooleanArray positions = selectionHelper.getCheckedItemPositions();
            for (int i = 0; i < positions.size(); i++) {
                if (positions.valueAt(i)) {
                    getTable().setItemChecked(positions.keyAt(i), positions.valueAt(i));
                }
            }

        } else {
            notifyDataChanged();
        }
    }

    /**
     * Gathers the link ids of checked rows, skipping any stored position at or past the current
     * list size, then asks for confirmation before sending them with the batch link id.
     */
    @OnClick(R2.id.tv_cancel)
    void cancel() {
        Analytics.trackEvent(getActivity(), "vstart_011");

        ArrayList<String> linkIds = new ArrayList<>();
        int selectCount = selectionHelper.getCheckedItemCount();
        // Nothing is sent when no row is checked; only a tip is shown.
        if (selectCount == 0) {
            showTips("请选择取消的装车运单");
        } else {
            SparseBooleanArray positions = selectionHelper.getCheckedItemPositions();
            for (int i = 0; i < positions.size(); i++) {
                if (positions.valueAt(i) && positions.keyAt(i) < getItems().size()) {
                    linkIds.add(((LoadManifestResponse.OdInfoModel) getItems().get(positions.keyAt(i))).getOdLinkId());
                }
            }

            CommonDialog dialogHelper = DialogHelper.createConfirmCancelDialog(getActivity(), getString(R.string.ass_car_cancel), new DialogInterface
                    .OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cancelPresenter.cancelLoad(batchInfo.getBLinkId() + "", linkIds);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            dialogHelper.show();
        }
    }

    /**
     * Sets up table mode: its choice listener writes into the same selectionHelper the cards use,
     * and the waybill number column stays fixed while the others scroll.
     */
    @Override
    protected MTable.TableBuilder createTableAdapter(MTable table) {
        return table.builder
                .setChoiceMode(CHOICE_MODE_MULTIPLE)
                .setUncheckedIcon(R.drawable.lib_check_box_normal)
                .setCheckedIcon(R.drawable.lib_check_box_selected)
                .setChoiceListener(new MTable.ChoiceListener() {
                    @Override
                    public void onChoiceChanged(int position, boolean checked) {
                        selectionHelper.setItemChecked(position, checked);
                        refreshSelectCount();
                        ckAll.setOnCheckedChangeListener(null);
                        ckAll.setChecked(isAllChecked());
                        ckAll.setOnCheckedChangeListener(checkAllListener);
                    }
                })
                .setHeaderArray(new String[]{
                        "运单号",
                        "发站",
                        "到站",
                        "目的网点",
                        "入库时间",
                        "货物名称",
                        "库存件数",
                        "装车件数",
                        "库存重量",
                        "装车重量",
                        "库存体积",
                        "装车体积",
                        "合计运费",
                        "付款方式",
                        "代收货款",
                        "现返",
                        "欠返",
                        "回扣",
                        "送货方式",
                        "单票送货费",
                        "送货费",
                        "外部中转费"
                })
                .setFixedColumns(1);
    }

    /**
     * Hides the counter when nothing is checked; otherwise fills the count into the selected-order
     * string.
     */
    private void refreshSelectCount() {
        int checkedCount = selectionHelper.getCheckedItemCount();
        tvSelectCount.setVisibility(checkedCount == 0 ? View.GONE : View.VISIBLE);
        tvSelectCount.setText(getString(R.string.ass_car_selected_order, String.valueOf(checkedCount)));
    }

    /**
     * Prepares selection state, the mode switch, the extra layouts, the presenters and carId.
     * onCreateView calls it before startRefresh, because onRequestData needs loadPresenter and
     * carId. The select-all listener is only created here and is attached later in onViewCreated,
     * once ckAll is bound.
     */
    private void initSwitchMode() {

        selectionHelper.setChoiceMode(CHOICE_MODE_MULTIPLE);

        checkAllListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                syncSelection(isChecked);
                refreshSelectCount();
            }
        };

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.ass_view_sign_switch_mode, null);

        addView(view, 3, 3);

        switchModeText = (TextView) view.findViewById(R.id.tv_switch_mode);
        switchModeLayout = (LinearLayout) view.findViewById(R.id.ll_switch_mode);

        // toggles between the list view (mode 1) and the table view (mode 2)
        switchModeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch is disabled while the mode changes and enabled again afterwards.
                switchModeLayout.setEnabled(false);
                if (getTableMode() == 1) {
                    setTableMode(2);
                    switchModeText.setText("标准");
                    // Entering table mode copies the selection into the table, which does not see
                    // checks made on the cards; going back to cards needs no copy, since bindItem
                    // reads selectionHelper.
                    restoreCheckedItems();
                } else {
                    setTableMode(1);
                    switchModeText.setText("列表");
                }
                switchModeLayout.setEnabled(true);
            }
        });

        addLayoutWithParams(R.layout.ass_split_area_with_line, 1, 3);
        addLayoutWithParams(R.layout.ass_car_loading_list_fragment_bottom, 3, 4);

        inflater = LayoutInflater.from(getActivity());
        loadPresenter = new LoadManifestPresenter(this);
        cancelPresenter = new CancelLoadPresenter(this);

        // The host must be CarArriveActivity, or these casts throw ClassCastException.
        carId = (((CarArriveActivity) (getActivity())).getLinkId());
        useAltMode = ((CarArriveActivity) (getActivity())).isPassBatch();
    }

    /**
     * Clears the table's own choices and re-checks only the positions marked true in
     * selectionHelper.
     */
    private void restoreCheckedItems() {
        getTable().clearChoices();
        SparseBooleanArray checkedItems = selectionHelper.getCheckedItemPositions();
        for (int i = 0 ; i < checkedItems.size(); i ++) {
            if (checkedItems.valueAt(i)) {
                getTable().setItemChecked(checkedItems.keyAt(i), checkedItems.valueAt(i));
            }
        }
    }

    private RefreshAdapter loadingAdapter;

    @Override
    public RefreshAdapter createAdapter() {
        loadingAdapter = new RefreshAdapter(getActivity()) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                // Every row view is built with the application context, not the parent's context.
                return new ManifestItemHolder(new WaybillLoadingItemView(AppConfig.getAppContext()));
            }
        };

        return loadingAdapter;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: the base view exists before setup, initSwitchMode creates the presenters
        // before startRefresh requests data, and the cancel controls stay hidden until a manifest
        // grants permission.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        setPaddingTop(DisplayUtil.dp2px(getActivity(), 10.0F));
        initTable();
        initSwitchMode();
        refreshStateDelayed(1, 2000L);
        unbinder = ButterKnife.bind(this, view);
        llCheck.setVisibility(View.INVISIBLE);
        tvCancel.setVisibility(View.GONE);
        // Paired with the unregister call in onDestroyView.
        RxBus.getDefault().register(batchEventListener, CarBatchDetail.BInfo.class);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Unregisters first so no batch event arrives while the views are being unbound.
        RxBus.getDefault().unregister(batchEventListener);
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached here, after ButterKnife has bound ckAll in onCreateView.
        ckAll.setOnCheckedChangeListener(checkAllListener);
        llCheck.setVisibility(View.INVISIBLE);
        tvCancel.setVisibility(View.GONE);
    }

    /**
     * Needs a loaded manifest and a passing print check for type 3. Without a batch detail, a
     * dialog lets the user print anyway; its retry button only closes the dialog.
     */
    @OnClick(R2.id.tv_print_manifest)
    void printManifest() {
        if (manifest == null) {
            return;
        }

        if (PrintManager.getInstance().checkPrinter(getActivity(), 3, printSettings)) {
            if (batchDetail == null) {
                DialogHelper dialog = new DialogHelper(getActivity());
                dialog.setMessage("批次详情加载失败，继续打印可能会丢失部分信息，请尝试重新刷新批次详情页面")
                        .setPositiveButton("继续打印", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                fillManifestTotals();
                            }
                        })
                        .setNegativeButton("重试刷新", null)
                        .show();
            } else {
                fillManifestTotals();
            }
        }
    }

    /**
     * Merges the batch detail, when present, into the manifest header, then sums four pay fields
     * over all rows, rounds each to two places and prints. Totals are summed again from the rows
     * on each call, so printing twice does not double them; two rows with payArrival 10.5 and 2.25
     * give 12.75.
     */
    private void fillManifestTotals() {
        if (manifest != null && manifest.bInfo != null) {

            if (batchDetail != null) {
                // Both a null and an empty truck time are stored as "".
                manifest.bInfo.bTruckTime = TextUtils.isEmpty(batchDetail.truckT) ? "" : batchDetail.truckT;
                if (batchDetail.routeDetails != null && batchDetail.routeDetails.size() > 0) {
                    // The first route stop's company name becomes the start city; with no route
                    // details the old value stays.
                    manifest.bInfo.startCity = batchDetail.routeDetails.get(0).companyName;
                }

                manifest.bInfo.bBillingF = batchDetail.billingF;
                manifest.bInfo.bArrivalF = batchDetail.arrFTotal;
                manifest.bInfo.bReceiptF = batchDetail.receiptF;
                manifest.bInfo.bFuelCardF = batchDetail.fuelCardF;
                manifest.bInfo.bTransF = batchDetail.trTransF;
                manifest.bInfo.bCoDelivery = batchDetail.coDeliveryS;
                manifest.bInfo.remark = batchDetail.remark;
            }

            // 合计各个运费
            double payArrival = 0;
            double payBilling = 0;
            double payMonthly = 0;
            double payCoDelivery = 0;
            if (manifest.odInfo != null) {
                for (int i = 0; i < manifest.odInfo.size(); i++) {
                    LoadManifestResponse.OdInfoModel od = manifest.odInfo.get(i);
                    payArrival += NumberUtils.parseDouble(od.payArrival);
                    payBilling += NumberUtils.parseDouble(od.payBilling);
                    payMonthly += NumberUtils.parseDouble(od.payMonthly);
                    payCoDelivery += NumberUtils.parseDouble(od.payCoDelivery);
                }
            }
            manifest.bInfo.bPayCoDelivery = String.valueOf(NumberFormatUtil.roundTwo(payCoDelivery));
            manifest.bInfo.bPayArrival = String.valueOf(NumberFormatUtil.roundTwo(payArrival));
            manifest.bInfo.bPayBilling = String.valueOf(NumberFormatUtil.roundTwo(payBilling));
            manifest.bInfo.bPayMonthly = String.valueOf(NumberFormatUtil.roundTwo(payMonthly));

            PrintManager.getInstance().printLoadManifest(manifest, printSettings);
        }
    }
}
