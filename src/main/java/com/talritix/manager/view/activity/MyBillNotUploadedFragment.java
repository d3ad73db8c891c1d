/*
 * Shows the current user's locally saved orders that still await upload (status 2) and uploads
 * them to the server in batches of up to 100. loadData queries the rows through DbTask and hands
 * them to both the list and orderList. The footer's submit button splits orderList into batches,
 * and BatchUploadRunnable and uploadBatch then walk batchIndex through them, sending one request
 * per batch. After a reply the next batch starts five seconds later; after a failed request it
 * starts at once. Each reply deletes accepted rows and marks rejected ones with status 3, while
 * successCount and failCount build up across the run for the summary shown after the last batch.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import assistant.common.storage.SettingsStore;

import talritix.manager.R;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.talritix.library.widget.dialog.CommonDialog;
import com.talritix.library.widget.dialog.DialogHelper;
import com.talritix.manager.bus.DbTask;
import com.talritix.manager.bus.Task;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMCoOffline;
import com.talritix.manager.model.entity.base.MMEventMyBillRefreshFromUpload;
import com.talritix.manager.model.entity.base.MMEventMyBillTabInfo;
import com.talritix.manager.model.entity.base.MMEventMyBillUpLoadFail;
import com.talritix.manager.model.entity.base.MMEventMyBillUpLoadSuccess;
import com.talritix.manager.model.entity.base.MMEventMyBillUpLoadSuccessForBill;
import com.talritix.manager.model.entity.order.MMOrderForOfflineCo;
import com.talritix.manager.model.entity.order.OrderTable;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.print2.DateUtils;
import com.talritix.manager.print2.OrderHelper;
import com.talritix.manager.receiver.AutoResume;
import com.talritix.manager.view.activity.base.BaseRefreshFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyBillNotUploadedFragment extends BaseRefreshFragment<OrderTable>{

    private static final String TAG = MyBillNotUploadedFragment.class.getSimpleName();

    private View rootView;

    private View footerView;

    private Button submitButton;

    private OrderModelImpl billModel;

    /**
     * Consecutive slices of orderList, rebuilt on each run. They are subList views, so they read
     * through to orderList.
     */
    private List<List<OrderTable>> batches = new ArrayList<>();
    /**
     * One runnable is reused for every batch. It reads batchIndex when it runs, so posting it
     * again moves the run on to the next batch.
     */
    private BatchUploadRunnable batchUploader;
    private final Handler handler = new Handler();
    /**
     * Set by the progress dialog's button or by a failed request, and reset at the start of each
     * run. It is read only to decide whether the progress dialog is shown for later batches.
     */
    private boolean uploadCancelled = false;

    /**
     * Running totals for one run. They are reset on submit and compared with orderList.size()
     * after the last batch.
     */
    private int successCount = 0;
    private int failCount = 0;

    /**
     * Index into batches of the batch to send next. It is advanced after each reply and reset to 0
     * when a run ends or stops.
     */
    private int batchIndex = 0;
    /**
     * Rows last delivered by loadData. They are the source of the batches and the total that the
     * counts are checked against.
     */
    private List<OrderTable> orderList;

    /**
     * Progress dialog kept across batches. failDialog is the one shown for the network-unavailable
     * message.
     */
    private CommonDialog uploadingDialog;
    private CommonDialog failDialog;

    /**
     * Builds the footer holding the submit button and attaches it below the list. A click on the
     * button starts a run.
     */
    private void initSubmitButton() {
        footerView = LayoutInflater.from(context).inflate(R.layout.layout_mybill_not_uploaded, null);
        submitButton = (Button) footerView.findViewById(R.id.submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click starts a fresh run: counters, batches and the cancel flag are
                // cleared. AutoResume.autoResumeEnabled is also cleared until the run ends.
                batches.clear();
                successCount = 0;
                failCount = 0;
                uploadCancelled = false;
                AutoResume.autoResumeEnabled = false;
                // With no rows, nothing is posted and the button stays enabled.
                if (orderList == null || orderList.size() == 0) {
                } else {
                    if (orderList.size() <= 100) {
                        //一批
                        batches.add(orderList);
                    } else {
                        // Splits the rows into 100-row slices plus a shorter tail. With 250 rows,
                        // 250/100 = 2, so i runs from 0 to 2: [0,100), then [100,200), and at i =
                        // 2 the remainder of 50 gives [200,250). With 200 rows the remainder is 0,
                        // so the last pass adds nothing and two batches remain.
                        for (int i = 0; i <= orderList.size() / 100; i++) {
                            if (i == orderList.size() / 100) {
                                if (orderList.size() % 100 != 0) {
                                    batches.add(orderList.subList(i * 100, orderList.size()));
                                }
                            } else {
                                batches.add(orderList.subList(i * 100, i * 100 + 100));
                            }
                        }
                    }
                    // Only a single-batch run resets batchIndex here. Longer runs rely on the
                    // reset made when the previous run ended or stopped.
                    if (batches.size() == 1) {
                        batchIndex = 0;
                    }
                    // Sends the first batch. Later batches are posted from the reply callbacks.
                    handler.post(batchUploader);
                }
            }
        });
        addLoadMoreView(footerView);

    }


    /**
     * Uploads one batch, updates the local rows to match the server's reply, then schedules the
     * next batch or shows the summary if isLast. An order whose content is not valid JSON is left
     * out of the request, kept and counted as failed; the reply is matched against the orders
     * actually sent.
     */
    private void uploadBatch(final List<OrderTable> orders, final boolean isLast) {
        JSONArray jsonArray = new JSONArray();
        // Orders that parsed and were put in the request, in request order. The counts and the
        // all-accepted delete use this list, not orders.
        final List<OrderTable> sent = new ArrayList<>();
        for (int i = 0; i < orders.size(); i++) {
            try {
                // Each stored content string is a JSON object. The row's order_num is added to it
                // under OrderNum before sending.
                JSONObject jsonObject = new JSONObject(orders.get(i).content);
                jsonObject.put("OrderNum", orders.get(i).order_num);
                jsonArray.put(jsonObject);
                sent.add(orders.get(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.i(TAG, "post " + jsonArray.length());
        // Skipped once the flag is set, although the request itself is still sent.
        if (!uploadCancelled) {
            uploadingDialog.show();
        }
        // Stays disabled for the whole run. onDestroyView reads this to tell that a run is in
        // progress.
        submitButton.setEnabled(false);
        billModel.uploadCoOffline(jsonArray.toString(), new ValueCallback2() {
            @Override
            public void onValue(Object value) {
                MMCoOffline coOffline = (MMCoOffline) value;
                Log.i(TAG, coOffline.toString());
                // Orders left out for bad JSON count as failed here, once per batch.
                failCount = failCount + (orders.size() - sent.size());
                // The three branches compare the failed list with what was sent: every sent order
                // rejected, none rejected, or only some.
                if (coOffline.getFailed_list().size() == sent.size()) {
                    //全部上传失败
                    int deleteNum = 0;
                    // All row changes for one reply go into a single database transaction, which
                    // is committed only if the loop completes.
                    ActiveAndroid.beginTransaction();
                    try {
                        for (int i = 0; i < coOffline.getFailed_list().size(); i++) {
                            MMCoOffline.FailedListEntity failedListEntity = coOffline.getFailed_list().get(i);
                            // A rejection with reason order_co_offline_finished counts as done, so
                            // the row is deleted and counted as a success. Any other reason keeps
                            // the row and marks it status 3 with the server's reason text and
                            // code, so it drops out of the status-2 query.
                            if (TextUtils.equals(failedListEntity.getReason(),
                                    "order_co_offline_finished")) {
                                new Delete().from(OrderTable.class).where("app_order_uniq_code = ?", failedListEntity.getApp_order_uniq_code())
                                        .and("uid = ? ", SettingsStore.getString("settings", "uid", "")).execute();
                                deleteNum++;
                            } else {
                                OrderTable orderTable = (OrderTable) new Select().from(OrderTable.class).where("app_order_uniq_code = ? ", failedListEntity.getApp_order_uniq_code()).and("uid = ? ", SettingsStore.getString("settings", "uid", "")).executeSingle();
                                orderTable.status = "3";
                                orderTable.reason = failedListEntity.getReason_text();
                                orderTable.reason_type = failedListEntity.getReason();
                                orderTable.save();
                            }
                        }
                        ActiveAndroid.setTransactionSuccessful();
                    } finally {
                        ActiveAndroid.endTransaction();
                    }
                    // Failures are the rejections minus the deleted ones. For example, 5 rejected
                    // with 2 finished gives 3 failed and 2 succeeded.
                    failCount = failCount + (coOffline.getFailed_list().size() - deleteNum);
                    if (deleteNum != 0) {
                        successCount = successCount + deleteNum;
                    }
                } else if (coOffline.getFailed_list().size() == 0) {
                    //全部上传成功
                    ActiveAndroid.beginTransaction();
                    try {
                        for (int i = 0; i < sent.size(); i++) {
                            //删除单子
                            new Delete().from(OrderTable.class).where("app_order_uniq_code = ?", sent.get(i).app_order_uniq_code)
                                    .and("uid = ? ", SettingsStore.getString("settings", "uid", "")).execute();
                        }
                        ActiveAndroid.setTransactionSuccessful();
                    } finally {
                        ActiveAndroid.endTransaction();
                    }
                    successCount = successCount + sent.size();
                } else {
                    //部分上传成功
                    ActiveAndroid.beginTransaction();
                    try {
                        List<OrderTable> goodCo = new ArrayList<>();
                        int deleteNum = 0;
                        // An order is accepted when its code matches no failed entry. j1 counts
                        // mismatches, so it equals the list size only in that case. With sent
                        // orders A, B, C and failed [B], A and C reach j1 = 1 and are kept, while
                        // B stays at 0.
                        for (int i = 0; i < sent.size(); i++) {
                            int j1 = 0;
                            for (int j = 0; j < coOffline.getFailed_list().size(); j++) {
                                if (!TextUtils.equals(sent.get(i).app_order_uniq_code,
                                        coOffline.getFailed_list().get(j).getApp_order_uniq_code())) {
                                    ++j1;
                                }
                            }
                            if (j1 == coOffline.getFailed_list().size()) {
                                goodCo.add(sent.get(i));
                            }
                        }
                        for (int i = 0; i < goodCo.size(); i++) {
                            //删除上传成功单子
                            new Delete().from(OrderTable.class).where("app_order_uniq_code = ?", goodCo.get(i).app_order_uniq_code)
                                    .and("uid = ? ", SettingsStore.getString("settings", "uid", "")).execute();
                        }
                        for (int i = 0; i < coOffline.getFailed_list().size(); i++) {
                            MMCoOffline.FailedListEntity failedListEntity = coOffline.getFailed_list().get(i);
                            if (TextUtils.equals(failedListEntity.getReason(),
                                    "order_co_offline_finished")) {
                                new Delete().from(OrderTable.class).where("app_order_uniq_code = ?", failedListEntity.getApp_order_uniq_code())
                                        .and("uid = ? ", SettingsStore.getString("settings", "uid", "")).execute();
                                deleteNum++;
                            } else {
                                OrderTable orderTable = (OrderTable) new Select().from(OrderTable.class).where("app_order_uniq_code = ? ", failedListEntity.getApp_order_uniq_code()).and("uid = ? ", SettingsStore.getString("settings", "uid", "")).executeSingle();
                                orderTable.status = "3";
                                orderTable.reason = failedListEntity.getReason_text();
                                orderTable.reason_type = failedListEntity.getReason();
                                orderTable.save();
                            }
                        }
                        // Successes are the accepted orders plus the finished rejections. The
                        // counts are updated inside the transaction, before it commits.
                        successCount = successCount + goodCo.size() + deleteNum;
                        failCount = failCount + (coOffline.getFailed_list().size() - deleteNum);
                        ActiveAndroid.setTransactionSuccessful();
                    } finally {
                        ActiveAndroid.endTransaction();
                    }
                }
                // After the last batch, the counts decide which refresh events are posted. The
                // totals dialog is then shown whatever the outcome.
                if (isLast) {
                    uploadingDialog.dismiss();
                    submitButton.setEnabled(true);
                    // orderList.size() includes rows skipped for bad JSON, since those were
                    // already added to failCount.
                    if (successCount == orderList.size()) {
                        resetAndReload();
                        //上传成功
                        EventBus.getDefault().post(new MMEventMyBillRefreshFromUpload());
                    } else if (failCount == orderList.size()) {
                        resetAndReload();
                        //上传失败
                        EventBus.getDefault().post(new MMEventMyBillUpLoadFail());
                    } else if (failCount + successCount == orderList.size()) {
                        // Reached only for a mix of successes and failures.
                        resetAndReload();
                        EventBus.getDefault().post(new MMEventMyBillRefreshFromUpload());
                        EventBus.getDefault().post(new MMEventMyBillUpLoadFail());
                    }
                    DialogHelper.createTitledConfirmDialog(getActivity(), "上传完成", "成功上传：" + successCount + "单\n上传失败：" + failCount + "单", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }


                // Called after every reply with empty callbacks, so its outcome does not affect
                // the run.
                billModel.recordCoOffline(OrderHelper.getAutoAddOrderNumJson(), new ValueCallback2() {
                    @Override
                    public void onValue(Object value) {

                    }

                    @Override
                    public void onMessage(String message) {

                    }
                });
                if (isLast) {
                    batchIndex = 0;
                    AutoResume.autoResumeEnabled = true;
                } else {
                    batchIndex++;
                    // The next batch starts five seconds after this reply.
                    handler.postDelayed(batchUploader, 5000L);
                }

                // Posted after every batch reply, not only after the last one.
                EventBus.getDefault().post(new MMEventMyBillUpLoadSuccessForBill());
            }

            @Override
            public void onMessage(String message) {
                // A failed request counts the whole batch as failed, bad-JSON orders included, and
                // leaves its rows untouched. Setting the flag keeps the progress dialog hidden for
                // later batches.
                uploadCancelled = true;
                failCount = failCount + orders.size();

                if (isLast) {
                    batchIndex = 0;
                    submitButton.setEnabled(true);
                    uploadingDialog.dismiss();
                    AutoResume.autoResumeEnabled = true;
                } else {
                    batchIndex++;
                    // The next batch is posted at once, without the five-second delay used after a
                    // reply.
                    handler.post(batchUploader);
                }
                if (!TextUtils.isEmpty(message)) {
                    // For this network-unavailable message, the progress dialog is swapped for
                    // failDialog. AutoResume.autoResumeEnabled is set again, even when batches
                    // remain.
                    if (TextUtils.equals(message, "网络连接不可用，请稍后再试")) {
                        AutoResume.autoResumeEnabled = true;
                        if (uploadingDialog.isShowing2()) {
                            uploadingDialog.dismiss();
                        }
                        if (!failDialog.isShowing2()) {
                            failDialog.show();
                        }

                    }
                }
            }
        });
    }

    // Uploads the batch at batchIndex; the last batch is flagged so the summary is shown.
    class BatchUploadRunnable implements Runnable {


        @Override
        public void run() {
            // The screen was left while a batch was out: the run stops here, and onDestroyView
            // has handed the rest back to AutoResume.
            if (getView() == null) {
                batchIndex = 0;
                return;
            }
            // isLast tells uploadBatch to show the summary and end the run once the final index is
            // reached.
            if (batches.size() == 1 || batchIndex == batches.size() - 1) {
                uploadBatch(batches.get(batchIndex), true);
            } else {
                uploadBatch(batches.get(batchIndex), false);
            }
        }
    }


    private void initViews() {
        footerView.setVisibility(View.GONE);
    }

    private void showFooter() {
        footerView.setVisibility(View.VISIBLE);
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent, OrderTable item, int viewType) {
        // Each row's content is parsed again on every call. order_num is set on the parsed object
        // because the list shows it as the waybill number.
        MMOrderForOfflineCo table = MMOrderForOfflineCo.objectFromData(item.content);
        table.setOrderNum(item.order_num);
        ViewHolder viewHolder;
        // Standard view recycling: a new row gets a ViewHolder stored as its tag, and a recycled
        // row reuses that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_waybill_not_uploaded_view, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.waybill.setText(table.getOrderNum());
        // The billing date is shown only when present. A failed conversion is logged and leaves
        // time unset.
        try {
            if (!TextUtils.isEmpty(table.getBilling_date())) {
                viewHolder.time.setText(DateUtils.shortDateToChinese(table.getBilling_date()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewHolder.fromCity.setText(table.getStartCity());
        viewHolder.toCity.setText(table.getToCity());
        viewHolder.freightInfo.setText("合计运费：");
        viewHolder.freight.setText(table.getTotalPrice());
        viewHolder.freightType.setText("(" + OrderHelper.translatePaymentMode(getActivity(), table.getPaymentMode()) + ")");
        viewHolder.consignor.setText(table.getConsignorName());
        viewHolder.consignee.setText(table.getConsigneeName());
        String strgoods = "";
        int number = 0;
        Float weight = 0f;
        Float volumes = 0f;
        // Goods names are joined with commas, with a colon after the last one. Count, weight and
        // volume are summed, and empty or unparsable values are skipped. Goods Box (2, 1.5) and
        // Bag (x, 3) give Box,Bag:2件,4.5kg,0.0方.
        if (table.getGoods().size() != 0) {
            for (int i = 0; i < table.getGoods().size(); i++) {
                MMOrderForOfflineCo.GoodsBean goodsBean = table.getGoods().get(i);
                if (!TextUtils.isEmpty(goodsBean.getGoodsName())) {
                    if (i != table.getGoods().size() - 1) {
                        strgoods += (goodsBean.getGoodsName() + ",");
                    } else {
                        strgoods += (goodsBean.getGoodsName() + ":");
                    }
                }
                if (!TextUtils.isEmpty(goodsBean.getNumbers())) {
                    try {
                        number += Integer.valueOf(goodsBean.getNumbers());
                    } catch (Exception e) {

                    }
                }
                if (!TextUtils.isEmpty(goodsBean.getWeight())) {
                    try {
                        weight = weight + Float.valueOf(goodsBean.getWeight());
                    } catch (Exception e) {

                    }
                }
                if (!TextUtils.isEmpty(goodsBean.getVolume())) {
                    try {
                        volumes = volumes + Float.valueOf(goodsBean.getVolume());
                    } catch (Exception e) {

                    }
                }
            }
        }

        viewHolder.info.setText(strgoods + number + "件," + weight + "kg," + volumes + "方");
        return convertView;
    }

    @Override
    protected void loadData(List<OrderTable> list, int tag) {
        // An empty list is delivered first, so the old rows clear while the query runs.
        List<OrderTable> tList = new ArrayList<>();
        onDataLoaded(tList);
        // The query runs through DbTask. deliver then publishes the count and hands the rows to
        // the UI thread.
        DbTask.post(new Task<Object, List<OrderTable>>(null) {


            @Override
            public List<OrderTable> load(Object s) {
                return queryUnuploaded(s);
            }

            @Override
            public void deliver(Object param, List<OrderTable> result) {
                // Tab 1 receives the number of pending rows.
                EventBus.getDefault().post(new MMEventMyBillTabInfo("1", "" + result.size()));
                orderList = result;
                for (int i = 0; i < orderList.size(); i++) {
                    Log.i(TAG, result.get(i).content);
                }
                // The fragment may be detached by the time of delivery. In that case the list and
                // footer are not touched, though orderList and the tab count are already updated.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onDataLoaded(orderList);
                        // The footer with its submit button appears only when there is something
                        // to upload.
                        if (orderList.size() != 0) {
                            showFooter();
                            submitButton.setText("上传服务器（" + orderList.size() + "单）");
                        } else {
                            initViews();
                        }
                    }
                });
            }

            public List<OrderTable> queryUnuploaded(Object context) {
                // Pending rows are those with status 2 for the uid stored in settings. Rejected
                // rows carry status 3 instead.
                List<OrderTable> list = new Select().from(OrderTable.class)
                        .where("status = ? ", 2)
                        .and("uid = ? ", SettingsStore.getString("settings", "uid", "")).execute();
                return list;
            }
        });
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater,
                      ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view. The bus is registered here and unregistered in
        // onDestroyView.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        billModel = new OrderModelImpl();
        EventBus.getDefault().register(this);
        resetAndReload();
        // The footer, runnable and dialogs are set up once per view, and every run reuses them.
        initSubmitButton();
        initViews();
        batchUploader = new BatchUploadRunnable();
        uploadingDialog = DialogHelper.createConfirmDialog(getActivity(), "上传中", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Sets uploadCancelled, which hides the progress dialog for later batches. It does
                // not remove batches that are already scheduled.
                uploadCancelled = true;
            }
        });
        failDialog = DialogHelper.createTitledConfirmDialog(getActivity(), "上传失败", "请检查网络", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // A run still going stops with the screen; AutoResume takes up the rows left.
        handler.removeCallbacks(batchUploader);
        // A disabled button means a run was in progress. The batch index is reset so the next run
        // starts at 0, and AutoResume.autoResumeEnabled is set again.
        if (!submitButton.isEnabled()) {
            batchIndex = 0;
            AutoResume.autoResumeEnabled = true;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MMEventMyBillUpLoadSuccess event) {
        resetAndReload();
    }


    /**
     * Row views bound by ButterKnife from the id on each field. getItemView creates one holder per
     * inflated row.
     */
    class ViewHolder {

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

        @BindView(R.id.freight_type)
        TextView freightType;

        @BindView(R.id.consignor)
        TextView consignor;

        @BindView(R.id.consignee)
        TextView consignee;

        @BindView(R.id.waybill_content)
        LinearLayout waybillContent;

        @BindView(R.id.info)
        TextView info;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }
}
