package com.talritix.assistant.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.talritix.assistant.R;
import com.talritix.assistant.dispatch.ScanOrderApi;
import com.talritix.assistant.model.entity.pda.BatchInfo;
import com.talritix.assistant.model.entity.pda.CarInfoModel;
import com.talritix.assistant.model.entity.pda.LocalSaveOrder;
import com.talritix.assistant.model.entity.pda.ScanVehicleData;
import com.talritix.assistant.model.entity.pda.ScanVehicleResponse;
import com.talritix.assistant.presenter.batch.VehicleLoadPresenter;
import com.talritix.assistant.view.adapter.ScanVehicleAdapter;
import com.talritix.library.util.DisplayUtil;
import com.talritix.library.util.async.AsyncTaskCallback;
import com.talritix.library.util.async.AsyncTaskRunner;
import com.talritix.library.widget.dialog.CommonDialog;
import com.talritix.library.widget.dialog.DialogHelper;
import assistant.common.util.gson.GsonProvider;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ScanVehiclePreLoadingActivity extends ScanVehicleBaseActivity implements ScanOrderApi.Listener {
    private BatchInfo batchInfo;
    private VehicleLoadPresenter presenter;

    public static void start(Context context, BatchInfo info) {
        Intent intent = new Intent(context, ScanVehiclePreLoadingActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("pre_loading_batch", info);
        intent.putExtra("default_bundle_key", bundle);

        context.startActivity(intent);
    }

    private void initViews() {
        Bundle bundle = getBundle();

        this.batchInfo = (BatchInfo) bundle.getSerializable("pre_loading_batch");

        this.vehicleId = bundle.getString("basic_id", this.batchInfo.bBasicId);
        this.batchNum = bundle.getString("link_id", this.batchInfo.bLinkId);
        this.sourceId = bundle.getString("car_batch", this.batchInfo.carBatch);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initViews();
        this.localOrderKey = "";
        this.scanAdapter.setMode(ScanVehicleAdapter.MODE_CLEAR);
        this.mTvBatchNum.setText("" + (TextUtils.isEmpty(this.sourceId) ? "-" : this.sourceId));
        this.mTvCarNum.setText(this.batchInfo.trNum);
        this.mTvCancelBtn.setText("");
        this.presenter = new VehicleLoadPresenter(this);
        autoRefresh();
    }

    @Override
    int getScanMode() {
        return 0;
    }

    @Override
    void onConfirm() {
        this.showProgressDialog("");
        this.mTvConfirmBtn.setEnabled(false);
        this.presenter.onScanOrdersLoaded(this.batchNum, true, this.getAdapterData());
    }

    @Override
    String getPageTitle() {
        return "";
    }

    @Override
    protected String getTipText() {
        return "运单无法装车,可能原因有:非本批次运单、重复装载";
    }

    @Override
    protected void showScanDetail(final ScanVehicleData item) {
        if (item.scanSnList.isEmpty() && item.scanSubList.isEmpty()) {
            (new CommonDialog.Builder(this)).setIconResId(R.drawable.ass_icon_mark_info).setTitle(String.format("", item.getOrderNum())).setMessage(String.format("本运单已按%s扫描方式装入%s件，缺失%s件", item.isBundle() ? "":"", item.getScanCount(), item.leftCount - item.getScanCount())).setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ScanVehiclePreLoadingActivity.this.showTips("已帮您记录，提交时自动登记异常");
                }
            }).build().show();
        } else {
            this.showCurtain();
            this.curtainViewHolder.mLlBottom.setVisibility(View.VISIBLE);
            this.curtainViewHolder.mBtnConfirm.setVisibility(View.VISIBLE);
            this.curtainViewHolder.mBtnSplit.setVisibility(View.GONE);
            this.curtainViewHolder.mBtnConfirm.setText("");
            this.curtainViewHolder.mBtnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ScanVehiclePreLoadingActivity.this.curtainDialog.dismiss();
                    ScanVehiclePreLoadingActivity.this.showTips("已帮您记录，提交时自动登记异常");
                }
            });
            this.curtainViewHolder.mTvTitle.setText(String.format("", item.getOrderNum()));
            this.curtainAdapter.refresh(item);
            int maxHeight = (int)(DisplayUtil.getScreenHeight(this) * 0.4F);
            if (DisplayUtil.dip2px(this, 40.0F) * item.getCanScanCount() > maxHeight) {
                this.curtainViewHolder.mRecyclerView.getLayoutParams().height = maxHeight;
            } else {
                this.curtainViewHolder.mRecyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            this.curtainDialog.show();
        }
    }

    @Override
    public void onScanVehicleResponse(ScanVehicleResponse response, boolean passive) {
        this.dismissProgressDialog();
        this.mTvConfirmBtn.setEnabled(true);
        LocalSaveOrder.clearData(this.batchNum, this.localOrderKey);
        ArrayList<ScanVehicleData> successOrders = new ArrayList<>();

        for (ScanVehicleData item : this.getAdapterData()) {
            if (response.getSuccessOpIds().contains(item.getOdLinkId())) {
                successOrders.add(item);
            } else if (response.getUnableOpDetail() != null) {
                for (ScanVehicleResponse.ErrorModel unableOp : response.getUnableOpDetail()) {
                    if (item.getOrderNum().equals(unableOp.getOrderNum())) {
                        item.setErrorReason(unableOp.getMsg());
                    }
                }
            }
        }

        this.removeScanData(null);
        if (response.getUnableOpDetail() != null && !response.getUnableOpDetail().isEmpty()) {
            DialogHelper.createCustomButtonDialog(this, String.format("有%s单扫描异常，请问是否将扫描正常的运单先装车？", response.getUnableOpDetail().size()), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ScanVehiclePreLoadingActivity.this.showProgressDialog("");
                    ScanVehiclePreLoadingActivity.this.mTvConfirmBtn.setEnabled(false);
                    ScanVehiclePreLoadingActivity.this.presenter.onScanOrdersLoaded(ScanVehiclePreLoadingActivity.this.batchNum, false, ScanVehiclePreLoadingActivity.this.getAdapterData());
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }, "", "").show();
        } else if (!passive) {
            DialogHelper.createTitledOptionalCancelDialog(this, "部分装载成功", "存在无法装载的运单，请确认", true, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CarInfoModel carInfo = new CarInfoModel();
                    carInfo.trNum = ScanVehiclePreLoadingActivity.this.batchInfo.trNum;
                    carInfo.drName = ScanVehiclePreLoadingActivity.this.batchInfo.drName;
                    carInfo.drTel = ScanVehiclePreLoadingActivity.this.batchInfo.drTel;
                    ScanVehicleLoadActivity.start(ScanVehiclePreLoadingActivity.this, ScanVehiclePreLoadingActivity.this.batchInfo.bBasicId, ScanVehiclePreLoadingActivity.this.batchInfo.bLinkId, ScanVehiclePreLoadingActivity.this.batchInfo.carBatch, ScanVehiclePreLoadingActivity.this.batchInfo.carBatch, ScanVehiclePreLoadingActivity.this.batchInfo.route, carInfo, false);
                    ScanVehiclePreLoadingActivity.this.finish();
                }
            }, "").show();
        } else {
            this.finish();
        }
    }

    @Override
    public void onScanMessage(String message) {
        this.showTips(message);
        this.mActvOrder.setText("");
    }

    @Override
    public void onScanVehicleList(ArrayList<ScanVehicleData> scanOrders) {
        if(searchPending) {
            this.mergeOrders(scanOrders);
        } else {
            this.restoreLocalScans(scanOrders);
        }
    }

    private void mergeOrders(final ArrayList<ScanVehicleData> data) {
        AsyncTaskRunner.execute(new AsyncTaskCallback(null) {
            @Override
            public Object doInBackground(Object param) {
                return this.mergeScans(param);
            }

            public void onMerged(Object param, final ArrayList<ScanVehicleData> scanData) {
                ScanVehiclePreLoadingActivity.this.setScanData(scanData);
                ScanVehiclePreLoadingActivity.this.allScanData.clear();
                ScanVehiclePreLoadingActivity.this.allScanData.addAll(data);
                ScanVehiclePreLoadingActivity.this.finishRefresh(true);
                ScanVehiclePreLoadingActivity.this.searchCurrentInput();
            }

            @Override
            public void onPostExecute(Object param, Object result) {
                this.onMerged(param, (ArrayList)result);
            }

            // Updates the left count of orders already shown and appends the new ones
            public ArrayList<ScanVehicleData> mergeScans(Object param) {
                ArrayList<ScanVehicleData> current = ScanVehiclePreLoadingActivity.this.getAdapterData();
                ArrayList<ScanVehicleData> newItems = new ArrayList<>();

                for (ScanVehicleData currentData : data) {
                    int position = -1;

                    for(int i = 0; i < current.size(); ++i) {
                        if (TextUtils.equals(current.get(i).getOdLinkId(), currentData.getOdLinkId())) {
                            position = i;
                            break;
                        }
                    }

                    if (position == -1) {
                        newItems.add(currentData);
                    } else {
                        current.get(position).leftCount = currentData.leftCount;
                    }
                }

                ArrayList<ScanVehicleData> resultData = new ArrayList<>();
                resultData.addAll(current);
                resultData.addAll(newItems);
                return resultData;
            }
        });
    }

    // Copies locally saved scan progress onto the matching orders
    private void restoreLocalScans(final ArrayList<ScanVehicleData> data) {
        AsyncTaskRunner.execute(new AsyncTaskCallback<Object, Object>(null) {
            @Override
            public Object doInBackground(Object param) {
                try {
                    LocalSaveOrder saveOrder = LocalSaveOrder.getLocalData(ScanVehiclePreLoadingActivity.this.batchNum, ScanVehiclePreLoadingActivity.this.localOrderKey);
                    if (saveOrder != null) {
                        ScanVehiclePreLoadingActivity.this.setInputMode(saveOrder.inputType, saveOrder.countType);
                        ArrayList<ScanVehicleData> localDataList = GsonProvider.getGson().fromJson(saveOrder.orders, new TypeToken<ArrayList<ScanVehicleData>>() {}.getType());

                        for (ScanVehicleData item : data) {
                            for (ScanVehicleData localOrder : localDataList) {
                                if (TextUtils.equals(item.getOrderNum(), localOrder.getOrderNum()) && item.getCanScanCount() == localOrder.getCanScanCount()) {
                                    if (localOrder.scanSnList != null) {
                                        item.scanSnList.addAll(localOrder.scanSnList);
                                    }

                                    if (localOrder.scanSubList != null) {
                                        item.scanSubList.addAll(localOrder.scanSubList);
                                    }

                                    item.setScanCount(localOrder.getScanCount());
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
            public void onPostExecute(Object param, Object result) {
                ScanVehiclePreLoadingActivity.this.setScanData(data);
                ScanVehiclePreLoadingActivity.this.allScanData.addAll(data);
                ScanVehiclePreLoadingActivity.this.finishRefresh(true);
            }
        });
    }

    @Override
    public void onLoadingMessage(String message) {
        this.dismissProgressDialog();
        this.mTvConfirmBtn.setEnabled(true);
        this.showTips(message);
    }

    @Override
    public void onRefresh() {
        this.presenter.onScanRequested(this.batchNum);
    }
}
