package com.talritix.assistant.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.talritix.assistant.R;
import com.talritix.assistant.api2.AbnormalOpApi;
import com.talritix.assistant.dispatch.ScanInwhApi;
import com.talritix.assistant.model.entity.pda.LocalSaveOrder;
import com.talritix.assistant.model.entity.pda.ScanStockResponse;
import com.talritix.assistant.model.entity.pda.ScanVehicleData;
import com.talritix.assistant.presenter.FilePresenter;
import com.talritix.assistant.presenter.batch.ScanInWhPresenter;
import com.talritix.assistant.view.widget.ScanVehicleNoticeDialog;
import com.talritix.library.util.async.AsyncTaskCallback;
import com.talritix.library.util.async.AsyncTaskRunner;
import com.talritix.library.util.DisplayUtil;
import com.talritix.library.widget.dialog.CommonDialog;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import assistant.common.storage.SettingsStore;
import assistant.common.util.gson.GsonProvider;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Usage:扫描入库
 */

public class ScanStockOpActivity extends ScanVehicleBaseActivity implements AbnormalOpApi.AbnormalOpDialog, ScanInwhApi.Listener {
    ScanInWhPresenter stockPresenter;
    private FilePresenter orderPresenter;

    @Override
    int getScanMode() {
        return 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLlBatchInfo.setVisibility(View.GONE);
        mTvConfirmBtn.setText("");
        localOrderKey = "";
        stockPresenter = new ScanInWhPresenter(this);
        orderPresenter = new FilePresenter(this);
        batchNum = "";
        showMenu(R.menu.ass_common_menu);
        autoRefresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ass_common_menu, menu);
        menu.getItem(0).setTitle("");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_btn) {
            startActivity(new Intent(this, StockActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadLocalData(final ArrayList<ScanVehicleData> orders) {
        AsyncTaskRunner.execute(new AsyncTaskCallback(null) {

            @Override
            public Object doInBackground(Object o) {
                return mergeLocalOrders(o);
            }

            public void onLocalOrdersMerged(Object o, ArrayList<ScanVehicleData> newList) {
                setScanData(newList);
                allScanData.addAll(orders);
                finishRefresh(true);
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onPostExecute(Object param, Object result) {
                onLocalOrdersMerged(param, (ArrayList<ScanVehicleData>) result);
            }

            // merges the locally saved scan progress into the freshly loaded orders
            public ArrayList<ScanVehicleData> mergeLocalOrders(Object o) {
                ArrayList<ScanVehicleData> newList = new ArrayList<>();
                try {
                    LocalSaveOrder localData = LocalSaveOrder.getLocalData(batchNum, localOrderKey);
                    if (localData != null) {
                        setInputMode(localData.inputType, localData.countType);
                        Type localOrderType = new TypeToken<ArrayList<ScanVehicleData>>() {
                        }.getType();
                        ArrayList<ScanVehicleData> localOrders = GsonProvider.getGson().fromJson(localData.orders, localOrderType);

                        for (ScanVehicleData news : orders) {
                            for (ScanVehicleData local : localOrders) {
                                if (TextUtils.equals(news.getOrderNum(), local.getOrderNum()) && news.getCanScanCount() == local.getCanScanCount()) {
                                    if (local.scanSnList != null) {
                                        news.scanSnList.addAll(local.scanSnList);
                                    }
                                    if (local.scanSubList != null) {
                                        news.scanSubList.addAll(local.scanSubList);
                                    }
                                    news.setScanCount(local.getScanCount());
                                    newList.add(news);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return newList;
            }
        });
    }

    private void submitStock() {

        stockPresenter.onInwhVehicles(getAdapterData());

        showProgressDialog("");
        mTvConfirmBtn.setEnabled(false);
    }

    @Override
    public void showOpMessage(int code, String message) {
        dismissProgressDialog();
        showTips(message);
    }

    @Override
    public void dismissOpDialog(int what) {
        dismissProgressDialog();
        showTips("异常登记成功");
    }

    @Override
    public void onInwhError(String message) {
        dismissProgressDialog();
        mTvConfirmBtn.setEnabled(true);
    }

    @Override
    public void onInwhMessage(String message) {
        showTips(message);
        mActvOrder.setText("");
    }

    @Override
    public void onInwhVehicleList(ArrayList<ScanVehicleData> list) {
        if (searchPending) {
            allScanData.clear();
            allScanData.addAll(list);
            finishRefresh(true);
            searchCurrentInput();
        } else {
            loadLocalData(list);
        }
    }

    @Override
    public void onInwhResponse(ScanStockResponse response) {
        dismissProgressDialog();
        mTvConfirmBtn.setEnabled(true);
        //清除本地保存的数据
        LocalSaveOrder.clearData(batchNum, localOrderKey);
        List<ScanVehicleData> succeededOrders = new ArrayList<>();

        List<ScanVehicleData> selectOrders = getAdapterData();
        for (ScanVehicleData sv : selectOrders) {
            if (response.successOrders.contains(sv.getOdLinkId())) {
                succeededOrders.add(sv);
            } else {
                if (response.failedOrders != null) {
                    for (ScanStockResponse.ErrMsg msg : response.failedOrders) {
                        if (sv.getOrderNum().equals(msg.num)) {
                            sv.setErrorReason(msg.detail);
                        }
                    }
                }
            }
        }
        for (ScanVehicleData orderData : succeededOrders) {
            int localIndex = allScanData.indexOf(orderData);
            int currentIndex = selectOrders.indexOf(orderData);
            //取得运单不同时, 会出现下标异常
            try {
                ScanVehicleData localData = allScanData.get(localIndex);
                ScanVehicleData currentData = selectOrders.get(currentIndex);
                if (currentData.isBundle()) {
                    localData.updateCanScanCount(0);
                    continue;
                }
                localData.updateCanScanCount(currentData.getCanScanCount() - currentData.getScanCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        removeScanData(succeededOrders);
        if (response.failedOrders == null || response.failedOrders.isEmpty()) {
            showTips("全部入库成功");
        } else {
            new CommonDialog.Builder(this)
                    .setTitle("")
                    .setMessageContent(String.format("有%s单货物有异常，其他已正常入库", response.failedOrders.size()))
                    .setPositiveButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).build().show();
        }
    }

    @Override
    String getPageTitle() {
        return "";
    }

    @Override
    public void onRefresh() {
        stockPresenter.onInwhDone();
    }

    @Override
    protected String getTipText() {
        return "运单无法入库,可能原因有:未知运单、重复入库";
    }

    @Override
    void onConfirm() {
        if (getAdapterData().isEmpty()) {
            showTips("请录入运单后操作");
            return;
        }
        List<ScanVehicleData> list = getPendingItems();
        if (!list.isEmpty()) {
            List<String> orderNums = new ArrayList<>();
            for (ScanVehicleData data : list) {
                orderNums.add(data.getOrderNum());
            }
            final List<ScanVehicleData> finalList = list;
            new ScanVehicleNoticeDialog(this)
                    .setTitleAndContent(String.format("有%d个运单的扫描件数与装车件数不等", list.size()), TextUtils.join(",", orderNums))
                    .setPrimaryButton("")
                    .setCancelButton("")
                    .setCallback(new ScanVehicleNoticeDialog.ConfirmCallback() {
                        @Override
                        public boolean onResult(boolean isCancel, boolean isAction) {
                            if (isAction) {
                                JsonObject params = new JsonObject();
                                params.addProperty("add_company_id", SettingsStore.getValue("", ""));
                                params.addProperty("add_user_id", SettingsStore.getValue("", ""));
                                params.addProperty("type", "");
                                params.addProperty("assign_company_id", SettingsStore.getValue("", ""));
                                params.addProperty("", "");
                                JsonObject childParams = new JsonObject();
                                List<String> odLinkList = new ArrayList<>();
                                for (ScanVehicleData data : finalList) {
                                    odLinkList.add(data.getOdLinkId());
                                    JsonObject qtyObj = new JsonObject();
                                    qtyObj.addProperty("quantity", data.getCanScanCount() - data.getScanCount());
                                    childParams.add(data.getOdLinkId(), qtyObj);
                                }
                                showProgressDialog("");
                                (new FilePresenter(new AbnormalOpApi.AbnormalOpDialog() {
                                    @Override
                                    public void showOpMessage(int code, String message) {
                                        dismissProgressDialog();
                                        showTips(message);
                                    }

                                    @Override
                                    public void dismissOpDialog(int what) {
                                        dismissProgressDialog();
                                        submitStock();
                                    }
                                })).onAbnormalOpListResultDual(odLinkList, params, childParams);
                            } else {
                                submitStock();
                            }
                            return true;
                        }
                    }).show();
        } else {
            submitStock();
        }
    }

    @Override
    protected void showScanDetail(final ScanVehicleData orderData) {
        if (orderData.scanSnList.isEmpty() && orderData.scanSubList.isEmpty()) {
            new CommonDialog.Builder(this)
                    .setIconResId(R.mipmap.ass_icon_mark_info)
                    .setTitle(String.format("", orderData.getOrderNum()))
                    .setMessageContent(String.format("本运单已按%s扫描方式装入%s件，缺失%s件",
                            orderData.isBundle() ? "" : "", orderData.getScanCount(), orderData.leftCount - orderData.getScanCount()))
                    .setNegativeButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setPositiveButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            submitSingleOrder(orderData);
                        }
                    }).build().show();
        } else {
            showCurtain();
            curtainViewHolder.mLlBottom.setVisibility(View.VISIBLE);
            curtainViewHolder.mBtnConfirm.setVisibility(View.VISIBLE);
            curtainViewHolder.mBtnConfirm.setText("");
            curtainViewHolder.mBtnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    curtainDialog.dismiss();
                    submitSingleOrder(orderData);
                }
            });
            curtainViewHolder.mBtnSplit.setVisibility(View.GONE);
            curtainViewHolder.mTvTitle.setText(String.format("", orderData.getOrderNum()));
            curtainAdapter.refresh(orderData);
            int maxH = (int) (DisplayUtil.getScreenHeight(this) * 0.4f);
            if (DisplayUtil.dpToPx(this, 40.0f) * orderData.getCanScanCount() > maxH) {
                curtainViewHolder.mRecyclerView.getLayoutParams().height = maxH;
            } else {
                curtainViewHolder.mRecyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            curtainDialog.show();
        }
    }

    protected void submitSingleOrder(ScanVehicleData orderData) {
        showProgressDialog("");
        JsonObject object = new JsonObject();
        object.addProperty("add_company_id", SettingsStore.getValue("", ""));
        object.addProperty("add_user_id", SettingsStore.getValue("", ""));
        object.addProperty("type", "");
        object.addProperty("quantity", orderData.getCanScanCount() - orderData.getScanCount());
        object.addProperty("assign_company_id", SettingsStore.getValue("", ""));
        object.addProperty("", "");
        orderPresenter.onAbnormalOpResultWithTpl(orderData.getOdLinkId(), "", object);
    }
}
