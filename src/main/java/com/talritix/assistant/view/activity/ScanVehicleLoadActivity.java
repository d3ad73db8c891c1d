package com.talritix.assistant.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talritix.assistant.api2.AbnormalOpApi;
import com.talritix.assistant.dispatch.ScanVehicleApi;
import com.talritix.assistant.util.PermissionManager;
import com.talritix.assistant.model.entity.pda.CarInfoModel;
import com.talritix.assistant.model.entity.pda.LocalSaveOrder;
import com.talritix.assistant.model.entity.pda.ScanVehicleData;
import com.talritix.assistant.model.entity.pda.ScanVehicleResponse;
import com.talritix.assistant.model.entity.pda.StashScanData;
import com.talritix.assistant.presenter.FilePresenter;
import com.talritix.assistant.presenter.batch.CarLoadPresenter;
import com.talritix.assistant.view.widget.ScanVehicleNoticeDialog;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.util.async.AsyncTaskCallback;
import com.talritix.library.util.async.AsyncTaskRunner;
import com.talritix.library.widget.dialog.DialogHelper;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import assistant.common.storage.SettingsStore;
import assistant.common.util.gson.GsonProvider;

public class ScanVehicleLoadActivity extends ScanVehicleBaseActivity implements ScanVehicleApi.Listener {

    protected String oldCarBatch;
    private ArrayList<ScanVehicleData.NetPointInfo> netPoints;
    private CarInfoModel carInfo;
    private CarLoadPresenter presenter;
    private boolean isPassBatch = false;

    private void restoreLocalScans(final ArrayList<ScanVehicleData> list) {
        AsyncTaskRunner.execute(new AsyncTaskCallback<Void, ArrayList<ScanVehicleData>>(null) {
            @Override
            public ArrayList<ScanVehicleData> doInBackground(Void unused) {
                ArrayList<ScanVehicleData> retval = new ArrayList<>();
                LocalSaveOrder data;
                try {
                    data = LocalSaveOrder.getLocalData(batchNum, localOrderKey);
                    if (data != null) {
                        setInputMode(data.countType, data.inputType);
                        ArrayList<ScanVehicleData> localList = GsonProvider.getGson().fromJson(data.orders, new TypeToken<ArrayList<ScanVehicleData>>() {
                        }.getType());
                        for (ScanVehicleData item : list) {
                            for (ScanVehicleData localItem : localList) {
                                if (TextUtils.equals(item.getOrderNum(), localItem.getOrderNum()) && item.getCanScanCount() == localItem.getCanScanCount()
                                        && localItem.getScanCount() > 0) {

                                    if (localItem.scanSubList != null) {
                                        item.scanSubList.addAll(localItem.scanSubList);
                                    }
                                    if (localItem.scanSnList != null) {
                                        item.scanSnList.addAll(localItem.scanSnList);
                                    }
                                    item.setScanCount(localItem.getScanCount());

                                    retval.add(item);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return retval;
            }

            @Override
            public void onPostExecute(Void unused, ArrayList<ScanVehicleData> lists) {
                finishRefresh(true);
                if (lists != null) {
                    setScanData(lists);
                }
            }
        });
    }

    private void submitScan(boolean isReSplit, boolean isMarkUnable) {
        presenter.onScanVehicleSubmitted(batchNum, getAdapterData(), oldCarBatch, sourceId, netPoints, carInfo, scanOperation, isReSplit, isMarkUnable);
        showProgressDialog("");
        mTvConfirmBtn.setEnabled(false);
    }

    public static void start(Context context, String basicId, String linkId, String oldCarBatch, String sourceId, ArrayList<ScanVehicleData.NetPointInfo> netPoints, CarInfoModel carInfo,
                             boolean isPassBatch) {
        Intent intent = new Intent(context, ScanVehicleLoadActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("basic_id", basicId);
        bundle.putString("link_id", linkId);
        bundle.putString("old_car_batch", oldCarBatch);
        bundle.putString("car_batch", sourceId);
        bundle.putSerializable("net_points", netPoints);
        bundle.putSerializable("", carInfo);
        bundle.putBoolean("is_pass_batch", isPassBatch);
        intent.putExtra("default_bundle_key", bundle);
        context.startActivity(intent);
    }

    private void initViews() {
        Bundle bundle = getBundle();
        vehicleId = bundle.getString("basic_id", "0");
        batchNum = bundle.getString("link_id", "0");
        oldCarBatch = bundle.getString("old_car_batch", "");
        sourceId = bundle.getString("car_batch", "");
        netPoints = (ArrayList<ScanVehicleData.NetPointInfo>) bundle.getSerializable("net_points");
        carInfo = (CarInfoModel) bundle.getSerializable("");
        isPassBatch = bundle.getBoolean("is_pass_batch");
        StashScanData scanData = new StashScanData();
        scanData.carInfo = carInfo;
        scanData.netPoints = netPoints;
        userKey = GsonProvider.getGson().toJson(scanData);
        if (!TextUtils.isEmpty(batchNum) && !TextUtils.equals(batchNum, "0")){
            mIvMenuMoreCarDetail.setVisibility(View.VISIBLE);
        }else{
            mIvMenuMoreCarDetail.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onScanVehicleResult(ScanVehicleResponse data, boolean isMarkUnable) {
        dismissProgressDialog();
        LocalSaveOrder.clearData(batchNum, localOrderKey);
        mTvConfirmBtn.setEnabled(true);
        sourceId = data.getCarBatch();
        batchNum = data.getBatchLinkId();
        vehicleId = data.basicId;

        ArrayList<ScanVehicleData> orders = new ArrayList<>();
        ArrayList<ScanVehicleData> list = getAdapterData();

        // 按是否提交成功归类,失败的记录原因
        for (ScanVehicleData item : list) {
            if (data.getSuccessOpIds().contains(item.getOdLinkId())) {
                orders.add(item);
            } else {
                if (data.getUnableOpDetail() != null) {
                    for (ScanVehicleResponse.ErrorModel err : data.getUnableOpDetail()) {
                        if (item.getOrderNum().equals(err.getOrderNum())) {
                            item.setErrorReason(err.getMsg());
                        }
                    }
                }
            }
        }

        //根据订单更新初始项的单量和值
        for (ScanVehicleData item : orders) {
            int allIndex = allScanData.indexOf(item);
            int index = list.indexOf(item);
            try {
                ScanVehicleData initItem = allScanData.get(allIndex);
                ScanVehicleData scannedItem = list.get(index);

                if (!scannedItem.isBundle() && isMarkUnable) {
                    initItem.updateCanScanCount(scannedItem.getCanScanCount() - scannedItem.getScanCount());
                } else {
                    initItem.updateCanScanCount(0);
                }

                if (!scannedItem.scanSnList.isEmpty()) {
                    scannedItem.scanSnList.clear();
                }
                if (!scannedItem.scanSubList.isEmpty()) {
                    scannedItem.scanSubList.clear();
                }
            } catch (Exception e) {

            }
        }

        removeScanData(orders);

        if (getAdapterData().isEmpty()) {
            DialogHelper.createCustomButtonDialog(this, "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                    CarArriveActivity.start(ScanVehicleLoadActivity.this, batchNum, vehicleId, "", getScanMode(), 0, allowsSave());
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }, "", "").show();
        } else if (!orders.isEmpty()) {
            showTips("");
        }
    }

    @Override
    public void onScanVehicleMessage(String s) {
        showTips(s);
        mActvOrder.setText("");
    }

    @Override
    public void onScanVehicleListed(ArrayList<ScanVehicleData> list, int totalCount) {
        if (searchPending) {
            allScanData.clear();
            allScanData.addAll(list);
            finishRefresh(true);
            searchCurrentInput();
        } else {
            allScanData.addAll(list);
            restoreLocalScans(list);
        }
    }

    @Override
    int getScanMode() {
        return 0;
    }

    @Override
    public void onScanVehicleError(String error) {
        showTips(error);
        dismissProgressDialog();
        mTvConfirmBtn.setEnabled(true);
    }

    @Override
    String getPageTitle() {
        return "";
    }

    @Override
    protected void onItemScanned(ScanVehicleData data) {
        if (data != null) {
            ArrayList<ScanVehicleData> list = new ArrayList<>();
            list.add(data);
            presenter.onScanVehicleSubmitted(batchNum, list, oldCarBatch, sourceId, netPoints, carInfo, scanOperation, false, false);
            showProgressDialog("");
            mTvConfirmBtn.setEnabled(false);
        }
    }

    @Override
    protected void onSplitItem(ScanVehicleData data) {
        if (data != null && data.getScanCount() > 0) {
            ArrayList<ScanVehicleData> list = new ArrayList<>();
            list.add(data);
            presenter.onScanVehicleSubmitted(batchNum, list, oldCarBatch, sourceId, netPoints, carInfo, scanOperation, false, true);
            showProgressDialog("");
            mTvConfirmBtn.setEnabled(false);
        }
    }

    @Override
    public void onRefresh() {
        if (TextUtils.isEmpty(lookupResult)) {
            presenter.onNetPointsRequested(batchNum, netPoints);
        } else {
            showTips("");
            presenter.onScanCompleteRequested(batchNum, lookupResult);
        }
    }

    @Override
    protected String getTipText() {
        return "运单无法装车,可能原因有:非本批次运单、重复装载";
    }

    @Override
    void onConfirm() {
        if (getAdapterData().isEmpty()) {
            showTips("请录入运单后操作");
            return;
        }

        final List<ScanVehicleData> list = getPendingItems();
        if (list.isEmpty()) {
            submitScan(true, false);
        } else {
            List<String> listNum = new ArrayList<>();
            for (ScanVehicleData item : list) {
                listNum.add(item.getOrderNum());
            }

            String text = String.format("有%d个运单的扫描件数与装车件数不等", list.size());
            final String orderNums = TextUtils.join(",", listNum);

            ScanVehicleNoticeDialog dialog = new ScanVehicleNoticeDialog(this);
            dialog.setTitleAndContent(text, orderNums).setPrimaryButton("").setSecondaryButton("")
                    .setCancelButton("").setCallback(new ScanVehicleNoticeDialog.ConfirmCallback() {
                @Override
                public boolean onResult(boolean isSplit, boolean isUnable) {
                    if (!isSplit) {
                        if (isUnable) {
                            // 需要异常登记不拆单
                            JsonObject params = new JsonObject();
                            params.addProperty("add_company_id", SettingsStore.getString("", ""));
                            params.addProperty("add_user_id", SettingsStore.getString("", ""));
                            params.addProperty("type", "");
                            params.addProperty("assign_company_id", SettingsStore.getString("", ""));
                            params.addProperty("", "");
                            JsonObject dataInfo = new JsonObject();
                            List<String> listId = new ArrayList<>();
                            for (ScanVehicleData item : list) {
                                listId.add(item.getOdLinkId());
                                JsonObject child = new JsonObject();
                                child.addProperty("quantity", item.getCanScanCount() - item.getScanCount());
                                dataInfo.add(item.getOdLinkId(), child);
                            }

                            showProgressDialog("");
                            FilePresenter presenter = new FilePresenter(new AbnormalOpApi.AbnormalOpDialog() {
                                @Override
                                public void dismissOpDialog(int count) {
                                    dismissProgressDialog();
                                    for (ScanVehicleData data : list) {
                                        if (data.goodSn.isEmpty()){
                                            data.scanSnList.clear();
                                            for (int i = 1; i <= NumberUtils.toInteger(data.num).intValue(); i++) {
                                                if (!data.scannedSerialNum.contains(String.valueOf(i))) {
                                                    data.scanSnList.add(String.valueOf(i));
                                                }
                                            }
                                        } else {
                                            data.scanSubList.clear();
                                            data.scanSubList.addAll(data.goodSn);
                                        }
                                        data.setScanCount(data.getCanScanCount());
                                    }
                                    submitScan(false, false);
                                }

                                @Override
                                public void showOpMessage(int i, String s) {
                                    dismissProgressDialog();
                                    showTips(s);
                                }
                            });
                            presenter.onAbnormalOpListResultDual(listId, params, dataInfo);
                        } else {
                            // 不需要异常也不拆单
                            for (ScanVehicleData data : list) {
                                if (data.goodSn.isEmpty()){
                                    data.scanSnList.clear();
                                    for (int i = 0; i < NumberUtils.toInteger(data.num).intValue(); i++) {
                                        if (!data.scannedSerialNum.contains(String.valueOf(i))) {
                                            data.scanSnList.add(String.valueOf(i));
                                        }
                                    }
                                } else {
                                    data.scanSubList.clear();
                                    data.scanSubList.addAll(data.goodSn);
                                }
                                data.setScanCount(data.getCanScanCount());
                            }
                            submitScan(false, false);
                        }
                    } else {
                        if (!PermissionManager.getInstance().hasPermission("trSplit")) {
                            showTips("您没有拆单装车的权限!");
                            return false;
                        }
                        if (isUnable) {
                            // 需要异常登记且拆单
                            JsonObject params = new JsonObject();
                            params.addProperty("add_company_id", SettingsStore.getString("", ""));
                            params.addProperty("add_user_id", SettingsStore.getString("", ""));
                            params.addProperty("type", "");
                            params.addProperty("assign_company_id", SettingsStore.getString("", ""));
                            params.addProperty("", "");
                            JsonObject dataInfo = new JsonObject();
                            List<String> listId = new ArrayList<>();
                            for (ScanVehicleData item : list) {
                                listId.add(item.getOdLinkId());
                                JsonObject child = new JsonObject();
                                child.addProperty("quantity", item.getCanScanCount() - item.getScanCount());
                                dataInfo.add(item.getOdLinkId(), child);
                            }

                            showProgressDialog("");
                            FilePresenter presenter = new FilePresenter(new AbnormalOpApi.AbnormalOpDialog() {
                                @Override
                                public void dismissOpDialog(int count) {
                                    dismissProgressDialog();
                                    submitScan(false, true);
                                }

                                @Override
                                public void showOpMessage(int i, String s) {
                                    dismissProgressDialog();
                                    showTips(s);
                                }
                            });

                            presenter.onAbnormalOpListResultDual(listId, params, dataInfo);
                        } else {
                            // 不需要异常仅拆单
                            submitScan(false, true);
                        }
                    }
                    return true;
                }
            }).show();
        }
    }

    @Override
    protected boolean allowsSave() {
        return isPassBatch;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

        localOrderKey = "";
        mTvBatchNum.setText("" + (TextUtils.isEmpty(sourceId) ? "-" : sourceId));
        mTvCarNum.setText(carInfo.trNum);

        presenter = new CarLoadPresenter(this);
        autoRefresh();
    }

    @Override
    protected boolean isSplitSupported() {
        return true;
    }
}
