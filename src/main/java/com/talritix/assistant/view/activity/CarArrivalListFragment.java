/*
 * Shows the waybills of one arrival batch and lets the user send unload or cancel-unload requests
 * for the checked rows. onCreateView builds the table, adds the extra layouts, creates the
 * presenters and starts autoRefresh, then binds the views. loadData asks LoadManifestPresenter for
 * the manifest, and onLoadManifest fills the batch header, the rows and the action bar according
 * to the manifest's two permissions. Row checks from the list holder, the table's choice listener
 * and the select-all box all write to checkedState. The two action handlers read checked positions
 * from checkedState to collect odLinkIds for the request.
 */
package com.talritix.assistant.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

import com.talritix.assistant.R;
import com.talritix.assistant.presenter2.CancelUnloadPresenter;
import com.talritix.assistant.truck.dispatch.CancelUnloadApi.CarArrivalView;
import com.talritix.assistant.presenter2.UnloadPresenter;
import com.talritix.assistant.truck.dispatch.UnloadApi.UnloadView;
import com.talritix.assistant.dispatch.LoadingListApi.Listener;
import com.talritix.assistant.model.entity.pda.CancelUnloadResponse;
import com.talritix.assistant.model.entity.pda.LoadManifestResponse;
import com.talritix.assistant.model.entity.pda.UnloadResponse;
import com.talritix.assistant.presenter.batch.LoadManifestPresenter;
import com.talritix.assistant.view.view.WaybillArrivalItemView;
import com.talritix.library.app.refresh.RefreshAdapter;
import com.talritix.library.app.refresh.RefreshViewHolder;
import com.talritix.library.app.refresh.TableRefreshFragment;
import com.talritix.library.util.CheckedItemState;
import com.talritix.library.util.VehicleListFragment;
import com.talritix.library.widget.MTable;
import com.talritix.library.widget.dialog.DialogHelper;

import assistant.common.util.AppConfig;
import assistant.common.util.PhoneUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Arrival manifest screen for one batch: shows waybills in a list or a table and lets the user
 * unload or cancel unloading for selected rows. checkedState is the single record of checked
 * positions, mirrored into the table and the list rows.
 */
public class CarArrivalListFragment extends TableRefreshFragment implements
        CarArrivalView, UnloadView, Listener {


    /**
     * Fields bound by CarArrivalListFragment_ViewBinding at the end of onCreateView; they are null
     * before that bind and again after onDestroyView unbinds.
     */
    @BindView(R.id.tv_batch_num)
    TextView tvBatchNum;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_volume)
    TextView tvVolume;
    @BindView(R.id.tv_driver_number)
    TextView tvDriverNumber;
    @BindView(R.id.tv_select_count)
    TextView tvSelectCount;
    @BindView(R.id.ck_all)
    CheckBox ckAll;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_cancel_unload)
    TextView mTvCancelUnload;
    @BindView(R.id.tv_unload)
    TextView mTvUnload;
    private TextView switchModeText;
    private LinearLayout switchModeLayout;
    /**
     * arriveNo and arriveKey are read from the host CarArriveActivity's link id and company id in
     * initViews, and every manifest load passes them unchanged.
     */
    private String arriveNo;
    private String arriveKey;
    private LayoutInflater inflater;
    private LoadManifestPresenter loadPresenter;

    /**
     * Set only when bindBatchInfo gets non-null info while a manifest is present; both action
     * requests read its link id and company id, so they rely on a manifest having loaded.
     */
    private LoadManifestResponse.BInfoModel batchInfo;
    private LoadManifestResponse manifest;
    private Unbinder unbinder;
    private CancelUnloadPresenter cancelPresenter;
    private UnloadPresenter unloadPresenter;
    private CompoundButton.OnCheckedChangeListener checkedListener;
    /**
     * 1 marks a request started from the unload button; 0 marks the follow-up request that
     * resubmits only the ids the server accepted. onUnloadSuccess branches on this value.
     */
    private int unloadType = 1;
    private RefreshAdapter arrivalAdapter;
    /**
     * Stores checked flags by list position, not by waybill id, so it is only meaningful against
     * the current order of getItems().
     */
    private CheckedItemState checkedState = new CheckedItemState();

    /**
     * Does nothing unless onLoadManifest has already assigned manifest, which it does before
     * calling this.
     */
    private void bindBatchInfo(LoadManifestResponse.BInfoModel batchInfo) {
        if (batchInfo != null && manifest != null) {

            // ckAll's listener is attached by now, so if ckAll was checked this runs
            // syncCheckedItems(false) and clears the previous selection on reload.
            ckAll.setChecked(false);
            this.batchInfo = batchInfo;
            String batchstr = getString(R.string.ass_car_loading_batch, batchInfo.getCarBatch());
            Spannable spannable = new SpannableString(batchstr);
            // The spans use fixed character offsets (5 to the end, and 1 to 3) into the formatted
            // resource string. Edits to that resource text must keep these ranges inside the
            // string, because setSpan rejects ranges past its length.
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ass_text_primary)),
                    5, batchstr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ass_background_white)),
                    1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvBatchNum.setText(spannable);

            // Falls back to an empty unit when manifest.mExt is null.
            String weightStr = getString(R.string.ass_car_loading_weight, batchInfo.bTrLoadWS, manifest.mExt != null ? manifest.mExt.weightUnit : "");
            VehicleListFragment.highlightRange(tvWeight, weightStr, 5, weightStr.length(),
                    getResources().getColor(R.color.ass_text_primary_stress));
            String volumeStr = getString(R.string.ass_car_loading_volume, batchInfo.bTrLoadVS);
            VehicleListFragment.highlightRange(tvVolume, volumeStr, 5, volumeStr.length(),
                    getResources().getColor(R.color.ass_text_primary_stress));

            tvDriverNumber.setText(batchInfo.getBTrNum());

            // Row checkboxes are offered only when the manifest grants at least one of the two
            // actions.
            if (manifest.hasPermissionCancelUnload() || manifest.hasPermissionTrDownUnload()) {
                setChoiceModeWithDrawables(CHOICE_MODE_MULTIPLE, R.mipmap.lib_check_box_selected, R.mipmap.lib_check_box_normal);
            } else {
                setChoiceMode(CHOICE_MODE_NONE);
            }
        }
    }

    /**
     * Collects the odLinkId of each checked position that is still inside the item list. For
     * example, checked {0, 2, 7} with 5 items sends the ids of rows 0 and 2. The progress dialog
     * shown afterwards is dismissed by onCancelUnloadSuccess or onCancelUnloadFailed.
     */
    @OnClick(R.id.tv_cancel_unload)
    void cancel() {
        if (checkedState.getCheckedItemCount() == 0) {
            showTips("请选择取消的卸车运单");
        } else {
            ArrayList<String> ids = new ArrayList<>();
            SparseBooleanArray ba = checkedState.getCheckedItemPositions();
            for (int i = 0; i < ba.size(); i++) {
                if (ba.valueAt(i) && ba.keyAt(i) < getItems().size()) {
                    LoadManifestResponse.OdInfoModel item = (LoadManifestResponse.OdInfoModel) getItems().get(ba.keyAt(i));
                    ids.add(item.getOdLinkId());
                }
            }
            cancelPresenter.cancelUnload(ids, "" + batchInfo.getBLinkId(), batchInfo.getCompanyId(), "b_od_list");
            showProgressDialog("网络请求中...");
        }
    }

    /**
     * Checks all rows or none. In table mode (2) the table's own choices are rebuilt from
     * checkedState; in list mode the adapter is refreshed so rows rebind from checkedState.
     */
    private void syncCheckedItems(boolean isSelectAll) {
        checkedState.clearChoices();
        if (isSelectAll) {
            // Select-all checks positions 0 to size-1, so with an empty list nothing is checked.
            for (int i = 0; i < getItems().size(); i++) {
                checkedState.setItemChecked(i, true);
            }
        }

        if (getTableMode() == 2) {
            getTable().clearChoices();
            SparseBooleanArray ba = checkedState.getCheckedItemPositions();
            for (int i = 0; i < ba.size(); i++) {
                if (ba.valueAt(i)) {
                    getTable().setItemChecked(ba.keyAt(i), ba.valueAt(i));
                }
            }

        } else {
            notifyDataChanged();
        }
    }

    /**
     * Compares only the two counts; with zero items and nothing checked it returns true.
     */
    private boolean isAllChecked() {
        return checkedState.getCheckedItemCount() == getItems().size();
    }

    private void updateSelectCount() {
        int count = checkedState.getCheckedItemCount();
        // The counter is hidden at zero and shown, with the count formatted into the string
        // resource, otherwise.
        tvSelectCount.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        tvSelectCount.setText(getString(R.string.ass_car_selected_order, count + ""));
    }

    /**
     * Runs from onCreateView before ButterKnife binds, so it must not touch bound fields.
     * checkedListener is created here and attached to ckAll later, in onViewCreated.
     */
    private void initViews() {
        checkedState.setChoiceMode(CHOICE_MODE_MULTIPLE);

        // Select-all handler. The row and table handlers detach it while they set ckAll, so that
        // mirroring a single row's change does not rebuild every choice through syncCheckedItems.
        checkedListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                syncCheckedItems(isChecked);
                updateSelectCount();
            }
        };

        View viewSwitchMode = LayoutInflater.from(this.getActivity()).inflate(R.layout.ass_view_sign_switch_mode, null);
        this.addView(viewSwitchMode, 3, 3);

        switchModeText = (TextView) viewSwitchMode.findViewById(R.id.tv_switch_mode);
        switchModeLayout = (LinearLayout) viewSwitchMode.findViewById(R.id.ll_switch_mode);

        switchModeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle is disabled while the mode is switched and enabled again when the
                // switch is done.
                switchModeLayout.setEnabled(false);
                if (getTableMode() == 1) {
                    setTableMode(2);
                    switchModeText.setText("标准");
                    // The table keeps its own checked state, so it is refilled from checkedState
                    // when entering table mode.
                    restoreCheckedState();
                } else {
                    setTableMode(1);
                    switchModeText.setText("列表");
                    // Rebinding the rows makes each holder read its check from checkedState.
                    notifyDataChanged();
                }
                switchModeLayout.setEnabled(true);

            }
        });

        // These layouts are added before onCreateView calls ButterKnife.bind, which searches the
        // returned view for the bound ids.
        this.addLayoutWithParams(R.layout.ass_car_loading_list_fragment_top, 1, 4);
        this.addLayoutWithParams(R.layout.ass_layout_car_arrival_list_fragment_bottom, 3, 4);

        inflater = LayoutInflater.from(getActivity());
        loadPresenter = new LoadManifestPresenter(this);
        cancelPresenter = new CancelUnloadPresenter(this);
        unloadPresenter = new UnloadPresenter(this);
        // The cast requires the host activity to be CarArriveActivity; any other host throws
        // ClassCastException here.
        arriveNo = ((CarArriveActivity) getActivity()).getLinkId();
        arriveKey = ((CarArriveActivity) getActivity()).getCompanyId();

    }

    /**
     * Copies checkedState into the table, skipping positions that no longer exist.
     */
    private void restoreCheckedState() {
        SparseBooleanArray array = checkedState.getCheckedItemPositions();
        getTable().clearChoices();
        for (int i = 0; i < array.size(); i++) {
            if (array.valueAt(i) && array.keyAt(i) < getItems().size()) {
                getTable().setItemChecked(array.keyAt(i), true);
            }
        }
    }

    /**
     * There are 19 header titles. They must keep the same count and order as the 19 strings that
     * getRowStrings returns for each row.
     */
    @Override
    protected MTable.TableBuilder createTableAdapter(MTable table) {
        // Table checks write back into checkedState, so both modes share one selection.
        return table.builder.setChoiceMode(CHOICE_MODE_MULTIPLE)
                .setUncheckedIcon(R.mipmap.lib_check_box_normal).setCheckedIcon(R.mipmap.lib_check_box_selected).setChoiceListener(new MTable.ChoiceListener() {
                    @Override
                    public void onChoiceChanged(int position, boolean isChecked) {
                        // ckAll's listener is removed while ckAll mirrors the selection. For
                        // example, checking the last unchecked row sets ckAll to checked without
                        // running syncCheckedItems.
                        checkedState.setItemChecked(position, isChecked);
                        updateSelectCount();
                        ckAll.setOnCheckedChangeListener(null);
                        ckAll.setChecked(isAllChecked());
                        ckAll.setOnCheckedChangeListener(checkedListener);

                    }
                }).setHeaderArray(new String[]{"运单号", "发站", "到站", "目的网点", "送货方式", "收货手机号", "收货人",
                        "装车件数", "运单件数", "装车重量", "运单重量", "装车体积", "运单体积", "到付", "代收货款",
                        "单票送货费", "送货费", "外部中转费", "卸车状态"})
                .setFixedColumns(1);
    }

    /**
     * Start, arrival and destination-point names fall back to "-" when empty. The other text
     * fields pass through as they are and may be null, and the numbers become strings through +
     * "".
     */
    @Override
    protected ArrayList<String> getRowStrings(Object item) {
        ArrayList<String> arrayList = new ArrayList<>();
        LoadManifestResponse.OdInfoModel odInfo = (LoadManifestResponse.OdInfoModel) item;
        // Default state for any odTrState other than "40".
        String unloadState = "未卸车";

        // state "40" marks a waybill that has been unloaded
        if (TextUtils.equals("40", odInfo.odTrState)) {
            unloadState = "已卸车";
        }
        Collections.addAll(arrayList, new String[]{odInfo.getOrderNum() + "",
                TextUtils.isEmpty(odInfo.getStart()) ? "-" : odInfo.getStart(),
                TextUtils.isEmpty(odInfo.getArr()) ? "-" : odInfo.getArr(),
                TextUtils.isEmpty(odInfo.arrPointName) ? "-" : odInfo.arrPointName,
                odInfo.deliveryMode,
                odInfo.ceeMobile,
                odInfo.ceeName,
                odInfo.getLoadNum() + "",
                odInfo.getNum() + "",
                odInfo.bTrLoadW,
                odInfo.weight,
                odInfo.bTrLoadV,
                odInfo.volume,
                odInfo.payArrival,
                odInfo.coDelivery,
                odInfo.odDeliveryF,
                odInfo.bDeliveryF,
                odInfo.chainTransF, unloadState});

        return arrayList;
    }

    @Override
    public void onCancelUnloadSuccess(CancelUnloadResponse cancelModel) {
        dismissProgressDialog();
        showTips("成功");
        // Same delayed state refresh as after an unload.
        refreshStateDelayed(1, 2000L);
    }

    @Override
    public void onLoadManifest(LoadManifestResponse manifest, int type) {
        // Assigned before bindBatchInfo because that method reads manifest.
        this.manifest = manifest;
        bindBatchInfo(manifest.getBInfo());
        // A null or empty waybill list clears the rows and hides the bottom bar, whatever the
        // permissions.
        if (manifest.getOdInfo() == null || manifest.getOdInfo().size() == 0) {
            llBottom.setVisibility(View.GONE);
            this.setData(new ArrayList(), false);
        } else {
            this.setData(manifest.getOdInfo(), false);
            // The bar appears if either permission is granted, and each button is shown only for
            // its own permission.
            if (this.manifest.hasPermissionTrDownUnload() || this.manifest.hasPermissionCancelUnload()) {
                llBottom.setVisibility(View.VISIBLE);
                if (this.manifest.hasPermissionTrDownUnload()) {
                    mTvUnload.setVisibility(View.VISIBLE);
                } else {
                    mTvUnload.setVisibility(View.GONE);
                }

                if (this.manifest.hasPermissionCancelUnload()) {
                    mTvCancelUnload.setVisibility(View.VISIBLE);
                } else {
                    mTvCancelUnload.setVisibility(View.GONE);
                }

            } else {
                llBottom.setVisibility(View.GONE);
            }
        }
        // checkedState is cleared on reload only through ckAll's listener when ckAll was checked;
        // otherwise the old positions carry over and are counted here.
        updateSelectCount();


    }

    /**
     * For a button-started request (unloadType 1) there are three outcomes: no failures shows a
     * tip; failures with no successes shows a confirm dialog; failures with some successes shows a
     * dialog whose first button resubmits successId. For example, 8 failures list the first 5,
     * each as "number,msg;". The refresh at the end is scheduled in every branch, even while a
     * dialog is open.
     */
    @Override
    public void onUnloadSuccess(final UnloadResponse unloadModel) {
        dismissProgressDialog();
        if (unloadType == 1) {
            if (unloadModel.failedDetail == null || unloadModel.failedDetail.size() == 0) {
                showTips("卸车成功");
            } else {
                if (unloadModel.successId == null || unloadModel.successId.size() == 0) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("以下运单无法卸车\n");
                    // list at most five failed waybills
                    int total = unloadModel.failedDetail.size() > 5 ? 5 : unloadModel.failedDetail.size();
                    for (int i = 0; i < total; i++) {
                        sb.append(unloadModel.failedDetail.get(i).number).append(",").append(unloadModel.failedDetail.get(i).msg).append(";\n");
                    }
                    DialogHelper.createTitledConfirmDialog(getActivity(), "提示", sb.toString(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append("以下运单无法卸车\n");
                    int total = unloadModel.failedDetail.size() > 5 ? 5 : unloadModel.failedDetail.size();
                    for (int i = 0; i < total; i++) {
                        sb.append(unloadModel.failedDetail.get(i).number).append(",").append(unloadModel.failedDetail.get(i).msg).append(";\n");
                    }
                    DialogHelper.createTitledCustomDialog(getActivity(), "提示", sb.toString(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Set to 0 before resubmitting, so the second onUnloadSuccess takes
                            // the plain success branch and cannot open another dialog.
                            unloadType = 0;
                            unloadPresenter.unloadBatch(unloadModel.successId, batchInfo.getBLinkId() + "", batchInfo.getCompanyId(), "b_od_list", unloadType);
                            showProgressDialog("网络请求中...");

                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }, "继续卸载", "取消").show();

                }
            }
        } else {
            showTips("卸车成功");
        }
        refreshStateDelayed(1, 2000L);

    }

    /**
     * With an empty message only the progress dialog is closed.
     */
    @Override
    public void onUnloadFailed(String string) {
        dismissProgressDialog();
        if (!TextUtils.isEmpty(string)) {
            showTips(string);
        }

    }

    /**
     * Ignores items and pageIndex and always requests the whole manifest with type 2. The result
     * arrives in onLoadManifest.
     */
    @Override
    public void loadData(ArrayList<?> items, int pageIndex) {
        loadPresenter.onLoaded(this.arriveNo, this.arriveKey, 2);
    }

    @Override
    public RefreshAdapter createAdapter() {
        // Every row holder wraps a new WaybillArrivalItemView created with the application context
        // from AppConfig.
        arrivalAdapter = new RefreshAdapter(getActivity()) {
            @Override
            public RefreshViewHolder onCreateItemViewHolder(ViewGroup parent, int type) {
                return new ArrivalItemHolder(new WaybillArrivalItemView(AppConfig.getAppContext()));
            }
        };

        return arrivalAdapter;
    }

    @Override
    public void onCancelUnloadFailed(String failed) {
        dismissProgressDialog();
        showTips(failed);
    }

    @Override
    public void onLoadingMessage(String string) {
        // Ends the running refresh with false.
        finishRefresh(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: the table and the extra layouts must exist before ButterKnife.bind
        // searches the view. onLoadManifest writes to bound fields, so its callback must arrive
        // after the bind below.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.initTable();
        this.initViews();
        this.autoRefresh();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and the two click listeners set by the binding.
        unbinder.unbind();
    }

    /**
     * List-mode row holder that shows one waybill and keeps its checkbox in step with
     * checkedState.
     */
    class ArrivalItemHolder extends RefreshViewHolder {

        private WaybillArrivalItemView rowView;

        public ArrivalItemHolder(WaybillArrivalItemView view) {
            super(view);
            rowView = view;
        }

        @Override
        public void bindItem(RefreshViewHolder viewHolder, Object item, final int position, int viewType) {
            final LoadManifestResponse.OdInfoModel model = (LoadManifestResponse.OdInfoModel) item;
            rowView.setWaybillNo(model.getOrderNum())
                    .setFromCity(model.getStart())
                    .setToCity(model.getArr())
                    .setNum(model.num)
                    .setConsignor(model.corName)
                    .setConsignee(model.ceeName)
                    .setConsigneeMobile(model.ceeMobile)
                    .setDeliveryDisp(model.deliveryMode);

            rowView.setTelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhoneUtils.callFromCurrentActivity(model.ceeMobile);
                }
            });
            if (manifest.hasPermissionCancelUnload() || manifest.hasPermissionTrDownUnload()) {
                rowView.setCheckMode(2);
                rowView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Uses the position captured when the row was bound, so the flag is stored
                        // against that list index.
                        checkedState.setItemChecked(position, isChecked);

                        updateSelectCount();
                        ckAll.setOnCheckedChangeListener(null);
                        ckAll.setChecked(isAllChecked());
                        ckAll.setOnCheckedChangeListener(checkedListener);
                    }
                });
                // Set after the listener, so rebinding calls it with the stored value and
                // checkedState is unchanged.
                rowView.setChecked(checkedState.isItemChecked(position));
            } else {
                rowView.setCheckMode(0);
            }
            // Tapping a row opens the waybill detail with its odLinkId and odBasicId.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WaybillDetailActivity.startWithOrderIdDefaultFrom(getActivity(), model.getOdLinkId(),
                            "", model.getOdBasicId());
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreateView has bound the views by now, so ckAll exists. The bottom bar stays hidden
        // until onLoadManifest decides.
        ckAll.setOnCheckedChangeListener(checkedListener);
        llBottom.setVisibility(View.GONE);
    }

    /**
     * Collects ids the same way as cancel, skipping positions past the end of the list. unloadType
     * is reset to 1 so the reply can offer the follow-up dialog.
     */
    @OnClick(R.id.tv_unload)
    public void onViewClicked() {
        if (checkedState.getCheckedItemCount() == 0) {
            showTips("请选择卸车运单");
        } else {
            final ArrayList<String> ids = new ArrayList<>();
            SparseBooleanArray ba = checkedState.getCheckedItemPositions();
            for (int i = 0; i < ba.size(); i++) {
                if (ba.valueAt(i) && ba.keyAt(i) < getItems().size()) {
                    LoadManifestResponse.OdInfoModel item = (LoadManifestResponse.OdInfoModel) getItems().get(ba.keyAt(i));
                    ids.add(item.getOdLinkId());
                }
            }
            unloadType = 1;
            unloadPresenter.unloadBatch(ids, batchInfo.getBLinkId() + "", batchInfo.getCompanyId(), "b_od_list", unloadType);
            showProgressDialog("网络请求中...");
        }
    }
}
