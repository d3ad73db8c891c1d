package com.talritix.assistant.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.talritix.assistant.api2.AbnormalOpApi;
import com.talritix.assistant.dispatch.LoadingListApi;
import com.talritix.assistant.dispatch.ScanUnloadApi;
import com.talritix.assistant.model.entity.pda.CarInfoModel;
import com.talritix.assistant.model.entity.pda.LoadManifestResponse;
import com.talritix.assistant.model.entity.pda.LocalSaveOrder;
import com.talritix.assistant.model.entity.pda.ScanVehicleData;
import com.talritix.assistant.model.entity.pda.ScanVehicleResponse;
import com.talritix.assistant.presenter.FilePresenter;
import com.talritix.assistant.presenter.batch.LoadManifestPresenter;
import com.talritix.assistant.presenter.batch.ScanStockSubmitPresenter;
import com.talritix.assistant.view.widget.ScanVehicleNoticeDialog;
import com.talritix.library.util.async.AsyncTaskCallback;
import com.talritix.library.util.async.AsyncTaskRunner;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import assistant.common.storage.SettingsStore;
import assistant.common.util.gson.GsonProvider;

import java.util.ArrayList;
import java.util.List;

/**
 *  扫描卸车
 */
public class ScanVehicleUnloadActivity extends ScanVehicleBaseActivity implements LoadingListApi.Listener, ScanUnloadApi.Listener {

    private ScanStockSubmitPresenter scanPresenter;
    private LoadManifestPresenter vehiclePresenter;

    private CarInfoModel carInfo;

    public static void launch(Context context, String orderId, String linkId, String carBatch, CarInfoModel carInfo) {
        Intent intent = new Intent(context, ScanVehicleUnloadActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("basic_id", orderId);
        bundle.putString("link_id", linkId);
        bundle.putString("car_batch", carBatch);
        bundle.putSerializable("", carInfo);

        intent.putExtra("default_bundle_key", bundle);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readBundleArgs();

        localOrderKey = "";

        scanOperation = 1;

        mTvBatchNum.setText("" + (TextUtils.isEmpty(sourceId) ? "-" : sourceId));
        mTvCarNum.setText(carInfo.trNum);
        mTvConfirmBtn.setText("");

        scanPresenter = new ScanStockSubmitPresenter(this);
        vehiclePresenter = new LoadManifestPresenter(this);

        autoRefresh();
    }

    private void readBundleArgs() {
        Bundle bundle = getBundle();
        vehicleId = bundle.getString("basic_id", "0");
        batchNum = bundle.getString("link_id", "0");
        sourceId = bundle.getString("car_batch", "");
        carInfo = (CarInfoModel) bundle.getSerializable("");
    }

    @Override
    public void onLoadManifest(LoadManifestResponse result, int loadType) {
        final ArrayList<ScanVehicleData> scanItems = new ArrayList<>();
        for (LoadManifestResponse.OdInfoModel info : result.getOdInfo()) {
            scanItems.add(info.toScanVehicleData());
        }

        if (searchPending) {
            mergeScanData(scanItems);
        } else {
            restoreLocalOrders(scanItems);
        }
    }

    private void mergeScanData(final ArrayList<ScanVehicleData> scanItems) {
        AsyncTaskRunner.execute(new AsyncTaskCallback<Object, ArrayList<ScanVehicleData>>(null) {

            @Override
            public ArrayList<ScanVehicleData> doInBackground(Object input) {
                ArrayList<ScanVehicleData> scans =  getAdapterData();
                ArrayList<ScanVehicleData> newItems = new ArrayList<>();
                for (ScanVehicleData item : scanItems) {
                    int index = scans.indexOf(item);
                    if (index == -1) {
                        newItems.add(item);
                    } else {
                        // 更新剩余待卸车数
                        scans.get(index).leftCount = item.leftCount;
                    }
                }

                ArrayList<ScanVehicleData> sortedList = new ArrayList<>();
                sortedList.addAll(scans);
                sortedList.addAll(newItems);
                return sortedList;
            }

            @Override
            public void onPostExecute(Object input, ArrayList<ScanVehicleData> result) {
                setScanData(result);

                allScanData.clear();
                allScanData.addAll(scanItems);

                finishRefresh(true);
            }
        });
    }

    private void restoreLocalOrders(final ArrayList<ScanVehicleData> scanItems) {
        AsyncTaskRunner.execute(new AsyncTaskCallback<Object, ArrayList<ScanVehicleData>>(null) {

            @Override
            public ArrayList<ScanVehicleData> doInBackground(Object input) {
                try {
                    LocalSaveOrder localSaveOrder = LocalSaveOrder.getLocalData(batchNum, localOrderKey);
                    if (localSaveOrder != null) {
                        setInputMode(localSaveOrder.countType, localSaveOrder.inputType);

                        ArrayList<ScanVehicleData> localScans = GsonProvider.getGson().fromJson(localSaveOrder.orders, new TypeToken<ArrayList<ScanVehicleData>>(){}.getType());
                        for (ScanVehicleData item : scanItems) {
                            for (ScanVehicleData localItem : localScans) {
                                // 恢复本地缓存中的扫描信息
                                if (TextUtils.equals(item.getOrderNum(), localItem.getOrderNum()) && item.getCanScanCount() == localItem.getCanScanCount()) {
                                    if (localItem.scanSnList != null) {
                                        item.scanSnList.addAll(localItem.scanSnList);
                                    }
                                    if (localItem.scanSubList != null) {
                                        item.scanSubList.addAll(localItem.scanSubList);
                                    }
                                    item.setScanCount(localItem.getScanCount());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(Object input, ArrayList<ScanVehicleData> result) {
                allScanData.addAll(scanItems);

                setScanData(scanItems);
                finishRefresh(true);
            }
        });
    }

    @Override
    void onConfirm() {
        final List<ScanVehicleData> unequalItems = getPendingItems();
        if (!unequalItems.isEmpty()) {
            final List<String> orderIdList = new ArrayList<>();
            for (ScanVehicleData item : unequalItems) {
                orderIdList.add(item.getOrderNum());
            }
            String title = String.format("有%d个运单的扫描件数与装车件数不等", unequalItems.size());
            String content = TextUtils.join(",", orderIdList);
            ScanVehicleNoticeDialog dialog = new ScanVehicleNoticeDialog(this)
                    .setTitleAndContent(title, content)
                    .setPrimaryButton("")
                    .setCancelButton("")
                    .setCallback(new ScanVehicleNoticeDialog.ConfirmCallback() {
                        @Override
                        public boolean onResult(boolean cancel, boolean confirm) {
                            if (confirm) {
                                JsonObject extra = new JsonObject();
                                extra.addProperty("add_company_id", SettingsStore.getString("", ""));
                                extra.addProperty("add_user_id", SettingsStore.getString("", ""));
                                extra.addProperty("type", "");
                                extra.addProperty("assign_company_id", SettingsStore.getString("", ""));
                                extra.addProperty("", "");

                                JsonObject quantities = new JsonObject();
                                List<String> odLinkIdList = new ArrayList<>();
                                for (ScanVehicleData item : unequalItems) {
                                    odLinkIdList.add(item.getOdLinkId());
                                    JsonObject quantity = new JsonObject();
                                    quantity.addProperty("quantity", item.getCanScanCount() - item.getScanCount());
                                    quantities.add(item.getOdLinkId(), quantity);
                                }

                                showProgressDialog("");
                                new FilePresenter(new AbnormalOpApi.AbnormalOpDialog() {
                                    @Override
                                    public void showOpMessage(int what, String msg) {
                                        dismissProgressDialog();
                                        showTips(msg);
                                    }

                                    @Override
                                    public void dismissOpDialog(int code) {
                                        dismissProgressDialog();
                                        submitScanData(false, true);
                                    }
                                }).onAbnormalOpListResultDual(odLinkIdList, extra, quantities);
                            } else {
                                submitScanData(false, true);
                            }

                            return true;
                        }
                    });
            dialog.show();
        } else {
            submitScanData(true, false);
        }
    }

    @Override
    protected void onItemScanned(ScanVehicleData scanItem) {
        if (scanItem != null) {
            ArrayList<ScanVehicleData> items = new ArrayList<>();
            items.add(scanItem);

            scanPresenter.onScanUnloadRequested(batchNum, items, true);

            showProgressDialog("");
            mTvConfirmBtn.setEnabled(false);
        }
    }

    private void submitScanData(boolean skip, boolean complete) {
        ArrayList<ScanVehicleData> items = new ArrayList<>();
        for (ScanVehicleData item : getAdapterData()) {
            if (complete) {
                item.scanSnList.clear();
                item.scanSubList.clear();
                items.add(item);
            } else {
                if (item.getScanCount() > 0) {
                    items.add(item);
                }
            }
        }

        if (!items.isEmpty()) {
            scanPresenter.onScanUnloadRequested(batchNum, items, skip);

            showProgressDialog("");
            mTvConfirmBtn.setEnabled(false);
        }
    }

    @Override
    public void onScanUnloadResult(ScanVehicleResponse result) {
        dismissProgressDialog();
        mTvConfirmBtn.setEnabled(true);
        LocalSaveOrder.clearData(batchNum, localOrderKey);

        ArrayList<ScanVehicleData> successItems =  new ArrayList<>();

        final List<ScanVehicleData> scanItemList = getAdapterData();

        for (ScanVehicleData item : scanItemList) {
            if (result.getSuccessOpIds().contains(item.getOdLinkId())) {
                successItems.add(item);
            } else {
                if (result.getUnableOpDetail() != null) {
                    for (ScanVehicleResponse.ErrorModel model : result.getUnableOpDetail()) {
                        if (item.getOrderNum().equals(model.getOrderNum())) {
                            item.setErrorReason(model.getMsg());
                        }
                    }
                }
            }
        }

        for (ScanVehicleData item : successItems) {
            int index = allScanData.indexOf(item);
            int scanItemIndex = scanItemList.indexOf(item);
            try {
                ScanVehicleData allScanItem = allScanData.get(index);
                ScanVehicleData scanItem = scanItemList.get(scanItemIndex);
                // 卸车成功了的
                scanItem.setErrorReason("");
                if (!scanItem.scanSnList.isEmpty()) {
                    scanItem.scanSnList.clear();
                }
                if (!scanItem.scanSubList.isEmpty()) {
                    scanItem.scanSubList.clear();
                }
                allScanItem.updateCanScanCount(0);
                scanItem.updateCanScanCount(0);
                allScanItem.setScanCount(0);
                scanItem.setScanCount(0);
            } catch (Exception e) {

            }
        }

        removeScanData(null);

        if (isAllScanned()) {
            showTips("");
            finish();
        }
    }

    @Override
    public void onScanUnloadMessage(String msg) {
        showTips(msg);

        dismissProgressDialog();
        mTvConfirmBtn.setEnabled(true);
    }

    @Override
    public void onLoadingMessage(String msg) {
        showTips(msg);
        mActvOrder.setText("");
    }

    @Override
    protected String getTipText() {
        return "运单无法卸车,可能原因有:非本批次运单、重复卸载";
    }

    @Override
    public void onRefresh() {
        vehiclePresenter.onLoaded(batchNum, "", 2);
    }

    @Override
    int getScanMode() {
        return 1;
    }

    @Override
    String getPageTitle() {
        return "";
    }

}
