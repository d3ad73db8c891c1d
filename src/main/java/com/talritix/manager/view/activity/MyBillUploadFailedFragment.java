/*
 * Lists the current user's locally stored orders that are marked as failed uploads and lets the
 * user send them to the server again. loadData reads the status-3 rows for the stored uid through
 * a DbTask, then shows them with a submit button carrying their count. The button splits the list
 * into batches of up to 100, and UploadRunnable feeds them one at a time to uploadBatch. Each
 * server reply deletes accepted rows and those the server already has, re-marks rejected rows with
 * their reason, adds to the success and failure tallies, and schedules the next batch; a summary
 * dialog follows the last one. batchIndex, the tallies, the submit button's enabled state and
 * AutoResume.autoResumeEnabled are shared across this chain and reset when it ends or the view is
 * destroyed.
 */
package com.talritix.manager.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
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

import talritix.manager.R;
import talritix.manager.R2;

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
import com.talritix.manager.model.entity.base.MMEventMyBillUpLoadSuccessForBill;
import com.talritix.manager.model.entity.order.MMOrderForOfflineCo;
import com.talritix.manager.model.entity.order.OrderTable;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.print2.DateUtils;
import com.talritix.manager.print2.OrderHelper;
import com.talritix.manager.receiver.AutoResume;
import com.talritix.manager.view.activity.base.BaseRefreshFragment;

import assistant.common.storage.SettingsStore;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows are OrderTable records. The context field and addLoadMoreView used below come from
 * BaseRefreshFragment.
 */
public class MyBillUploadFailedFragment extends BaseRefreshFragment<OrderTable> {
    private static final String TAG = MyBillUploadFailedFragment.class.getSimpleName();

    private View rootView;
    private OrderModelImpl billModel;
    /**
     * Footer holding the submit button. initView adds it under the list, and it is shown only when
     * loadData finds failed orders.
     */
    private View uploadLayout;
    private Button submitButton;

    /**
     * The last list delivered by loadData; both the batches and the end-of-run totals are measured
     * against it. It is null until the first load delivers.
     */
    private List<OrderTable> orders;

    /**
     * Slices of orders for the current run. subList returns views backed by the list that was
     * current when submit was pressed.
     */
    private List<List<OrderTable>> batches = new ArrayList<>();
    private UploadRunnable uploadRunner;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * UploadRunnable runs there.
     */
    private final Handler handler = new Handler();

    /**
     * Progress dialog kept open across batches; its second button only sets uploadCancelled.
     */
    private CommonDialog uploadingDialog;
    private CommonDialog uploadFailDialog;

    /**
     * Running totals for a whole run across all its batches. Pressing submit clears them, and the
     * final dialog reports them.
     */
    private int successCount = 0;
    private int failCount = 0;
    /**
     * Index into batches of the batch UploadRunnable sends next. It advances after each reply or
     * failure and goes back to 0 when a run ends or is abandoned.
     */
    private int batchIndex = 0;
    /**
     * Once true, later batches no longer reopen uploadingDialog. The dialog's second button or any
     * failed request sets it.
     */
    private boolean uploadCancelled = false;

    /**
     * Builds the footer and wires the submit button. It must run before showUploadLayout or
     * hideUploadLayout, which use uploadLayout.
     */
    private void initView() {
        uploadLayout = LayoutInflater.from(context).inflate(R.layout.layout_mybill_upload_failed, null);
        submitButton = (Button) uploadLayout.findViewById(R.id.submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to send when no failed orders have been loaded.
                if (orders == null || orders.size() == 0) { return; }
                batches.clear();
                successCount = 0;
                failCount = 0;

                uploadCancelled = false;
                // Off for the duration of the run. It is turned back on when the last batch
                // finishes or fails, on the network-unavailable message, or when the view is
                // destroyed mid-run.
                AutoResume.autoResumeEnabled = false;

                if (orders == null || orders.size() == 0) { return; }

                // split the orders into batches of at most 100
                if (orders.size() <= 100) {
                    batches.add(orders);
                } else {
                    for (int i = 0; i <= orders.size() / 100; i++) {
                        if (i == orders.size() / 100) {
                            if (orders.size() % 100 != 0) {
                                batches.add(orders.subList(i * 100, orders.size()));
                            }
                        } else {
                            batches.add(orders.subList(i * 100, i * 100 + 100));
                        }
                    }
                }
                if (batches.size() == 1) { batchIndex = 0;}

                // Sends the first batch at once; the reply callbacks post every later batch.
                handler.post(uploadRunner);
            }
        });

        addLoadMoreView(uploadLayout);
    }

    private void showUploadLayout() {
        uploadLayout.setVisibility(View.VISIBLE);
    }

    private void hideUploadLayout() {
        uploadLayout.setVisibility(View.GONE);
    }

    /**
     * Sends batches.get(batchIndex) and reads the shared index only when it runs. The callbacks
     * must therefore advance batchIndex before posting it again.
     */
    class UploadRunnable implements Runnable {

        @Override
        public void run() {
            // The screen was left while a batch was out: the run stops here, and onDestroyView
            // has handed the rest back to AutoResume.
            if (getView() == null) {
                batchIndex = 0;
                return;
            }

            // isLast tells uploadBatch to close the run: dismiss the dialog, show the summary,
            // reset the index and re-enable auto-resume.
            if (batches.size() == 1 || batchIndex == batches.size() - 1) {
                uploadBatch(batches.get(batchIndex), true);
            } else {
                uploadBatch(batches.get(batchIndex), false);
            }
        }
    }

    /**
     * An order whose stored content does not parse as JSON is left out of the request and counted
     * as failed. The "all failed" and "none failed" checks compare against the orders actually
     * sent.
     */
    private void uploadBatch(final List<OrderTable> batch, final boolean isLast) {
        // Each element is the order's stored JSON with its OrderNum added, and the whole batch
        // goes to the server as one JSON array string.
        JSONArray array = new JSONArray();
        // Orders actually placed in the request, in request order; the reply is matched against
        // this list, not against batch.
        final List<OrderTable> sent = new ArrayList<>();
        for (int i = 0; i < batch.size(); i++) {
            try {
                // JSONObject throws JSONException for content that is not a JSON object; the catch
                // then leaves that order out of sent.
                JSONObject json = new JSONObject(batch.get(i).content);
                json.put("OrderNum", batch.get(i).order_num);
                array.put(json);
                sent.add(batch.get(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Log.i(TAG, "post " + array.toString());
        Log.i(TAG, "post " + array.length());

        // Stays disabled until the last batch's reply or failure; onDestroyView reads this state
        // to tell whether a run is in progress.
        submitButton.setEnabled(false);
        if (!uploadCancelled) {
            uploadingDialog.show();
        }

        // onValue handles a reply and onMessage a failure. Both move the chain on to the next
        // batch or end it.
        billModel.uploadCoOffline(array.toString(), new ValueCallback2() {
            @Override
            public void onValue(Object object) {

                MMCoOffline coOffline = (MMCoOffline) object;
                int alreadyExists = 0;
                // Example: a batch of 100 with 2 unparsable contents adds 2 here before the reply
                // is examined.
                failCount += batch.size() - sent.size();

                // Three cases by the size of failed_list. Equal to sent means every sent order was
                // rejected, 0 means all were accepted, and anything else is a mix.
                if (coOffline.getFailed_list().size() == sent.size()) {
                    // A batch's deletes and updates run in one ActiveAndroid transaction.
                    // endTransaction in finally rolls them back if an exception skips
                    // setTransactionSuccessful.
                    ActiveAndroid.beginTransaction();
                    try {
                        for (int i = 0; i < coOffline.getFailed_list().size(); i++) {
                            MMCoOffline.FailedListEntity failedListBean = coOffline.getFailed_list().get(i);

                            // order_co_offline_finished means the server already has this order,
                            // so the local row is removed and counted as a success rather than a
                            // failure.
                            if (TextUtils.equals(failedListBean.getReason(), "order_co_offline_finished")) {
                                new Delete().from(OrderTable.class)
                                        .where("app_order_uniq_code = ?", failedListBean.getApp_order_uniq_code())
                                        .and("uid = ? ", SettingsStore.getString("settings", "uid", ""))
                                        .execute();
                                alreadyExists++;
                            } else {
                                // Looks the row up by its unique code for the current uid and
                                // re-marks it with the server's reason text and reason code.
                                // getItemView reads reason_type to decide whether to show the
                                // conflict tag.
                                OrderTable order = (OrderTable)
                                        new Select()
                                                .from(OrderTable.class)
                                                .where("app_order_uniq_code = ? ", failedListBean.getApp_order_uniq_code())
                                                .and("uid = ? ", SettingsStore.getString("settings", "uid", ""))
                                                .executeSingle();
                                order.status = "3";     // 3 上传失败
                                order.reason = failedListBean.getReason_text();
                                order.reason_type = failedListBean.getReason();
                                order.save();
                            }
                        }
                        ActiveAndroid.setTransactionSuccessful();
                    } finally {
                        ActiveAndroid.endTransaction();
                    }
                    // Example: 5 rejected, 2 of them finished. failCount gains 3 and successCount
                    // gains 2.
                    failCount += coOffline.getFailed_list().size() - alreadyExists;
                    if (alreadyExists != 0) {
                        successCount += alreadyExists;
                    }
                } else if (coOffline.getFailed_list().size() == 0) {
                    ActiveAndroid.beginTransaction();
                    try {
                        for (int i = 0; i < sent.size(); i++) {
                            new Delete().from(OrderTable.class)
                                    .where("app_order_uniq_code = ?", sent.get(i).app_order_uniq_code)
                                    .and("uid = ? ", SettingsStore.getString("settings", "uid", ""))
                                    .execute();
                        }
                        ActiveAndroid.setTransactionSuccessful();
                    } finally {
                        ActiveAndroid.endTransaction();
                    }
                    successCount += sent.size();
                } else {
                    ActiveAndroid.beginTransaction();
                    try {
                        List<OrderTable> uploadedList = new ArrayList<>();
                        // An order counts as uploaded when its code differs from every failed
                        // entry. Example: sent A, B, C with failed list [B]. A and C differ from
                        // the one entry (count 1 equals size 1) and are deleted; B matches, so its
                        // count stays 0.
                        for (int i = 0; i < sent.size(); i++) {
                            int count = 0;
                            for (int j = 0; j < coOffline.getFailed_list().size(); j++) {
                                if (!TextUtils.equals(sent.get(i).app_order_uniq_code, coOffline.getFailed_list().get(j).getApp_order_uniq_code())) {
                                    count++;
                                }
                            }
                            if (count == coOffline.getFailed_list().size()) {
                                uploadedList.add(sent.get(i));
                            }
                        }
                        for (int i = 0; i < uploadedList.size(); i++) {
                            new Delete().from(OrderTable.class)
                                    .where("app_order_uniq_code = ?", uploadedList.get(i).app_order_uniq_code)
                                    .and("uid = ? ", SettingsStore.getString("settings", "uid", ""))
                                    .execute();
                        }

                        // Failed entries are handled the same way as in the all-failed branch.
                        for (int i = 0; i < coOffline.getFailed_list().size(); i++) {
                            MMCoOffline.FailedListEntity failedListBean = coOffline.getFailed_list().get(i);

                            if (TextUtils.equals(failedListBean.getReason(), "order_co_offline_finished")) {
                                new Delete().from(OrderTable.class)
                                        .where("app_order_uniq_code = ?", failedListBean.getApp_order_uniq_code())
                                        .and("uid = ? ", SettingsStore.getString("settings", "uid", ""))
                                        .execute();
                                alreadyExists++;
                            } else {
                                OrderTable order = (OrderTable)
                                        new Select()
                                                .from(OrderTable.class)
                                                .where("app_order_uniq_code = ? ", failedListBean.getApp_order_uniq_code())
                                                .and("uid = ? ", SettingsStore.getString("settings", "uid", ""))
                                                .executeSingle();
                                order.status = "3";     // 3 上传失败
                                order.reason = failedListBean.getReason_text();
                                order.reason_type = failedListBean.getReason();
                                order.save();
                            }
                        }

                        successCount += uploadedList.size() + alreadyExists;
                        // order_co_offline_finished entries count as successes, as in the
                        // all-failed branch.
                        failCount += coOffline.getFailed_list().size() - alreadyExists;
                        ActiveAndroid.setTransactionSuccessful();
                    } finally {
                        ActiveAndroid.endTransaction();
                    }
                }

                // The run ends here, and the totals now cover every batch.
                if (isLast) {

                    uploadingDialog.dismiss();
                    submitButton.setEnabled(true);

                    // Full success and a mix both post MMEventMyBillRefreshFromUpload; all-failed
                    // only stops refreshing. Example with 120 orders: 100 accepted and 20 failed
                    // reaches the third check.
                    if (successCount == orders.size()) {
                        MMEventMyBillRefreshFromUpload bill = new MMEventMyBillRefreshFromUpload();
                        stopRefreshing();
                        EventBus.getDefault().post(bill);
                    } else if (failCount == orders.size()) {
                        stopRefreshing();
                    } else if (successCount + failCount == orders.size()) {
                        // Reached only for a mix of successes and failures.
                        stopRefreshing();
                        MMEventMyBillRefreshFromUpload bill = new MMEventMyBillRefreshFromUpload();
                        EventBus.getDefault().post(bill);
                    }

                    // The summary dialog shows the two totals for the whole run.
                    CommonDialog dialog =
                            DialogHelper.createTitledConfirmDialog(getActivity(), "上传完成", "成功上传：" + successCount + "单\n上传失败：" + failCount + "单",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                    dialog.show();
                }


                // Called after every batch reply, not only the last; both of its callbacks are
                // empty.
                billModel.recordCoOffline(OrderHelper.getAutoAddOrderNumJson() , new ValueCallback2() {
                    @Override
                    public void onValue(Object object) {

                    }

                    @Override
                    public void onMessage(String message) {

                    }
                });

                // The next batch runs after 5000 ms. batchIndex is bumped first because
                // UploadRunnable reads it only when it runs.
                if (isLast) {
                    batchIndex = 0;
                    AutoResume.autoResumeEnabled = true;
                } else {
                    batchIndex++;
                    handler.postDelayed(uploadRunner,5000);
                }

                // Posted after each reply, including the replies to intermediate batches.
                EventBus.getDefault().post(new MMEventMyBillUpLoadSuccessForBill());
            }

            @Override
            public void onMessage(String jsonString) {
                // After a failed request the progress dialog no longer reopens for the remaining
                // batches, but those batches are still sent.
                uploadCancelled = true;
                // The whole batch counts as failed, including orders that never parsed, and its
                // rows are left unchanged.
                failCount += batch.size();

                if (isLast) {
                    batchIndex = 0;
                    submitButton.setEnabled(true);
                    uploadingDialog.dismiss();
                    AutoResume.autoResumeEnabled = true;
                } else {
                    batchIndex++;
                    // Unlike a reply, a failure moves on at once, with no delay.
                    handler.post(uploadRunner);
                }

                if (!TextUtils.isEmpty(jsonString)) {

                    // Only this exact message switches to the network-failure dialog, and it
                    // re-enables auto-resume even if batches remain. Any other message just counts
                    // the batch as failed.
                    if (TextUtils.equals(jsonString, "网络连接不可用，请稍后再试")) {

                        AutoResume.autoResumeEnabled = true;

                        if (uploadingDialog.isShowing2()) {
                            uploadingDialog.dismiss();
                        }

                        // This guard keeps the failure dialog from opening a second time when
                        // several batches hit the same error.
                        if (!uploadFailDialog.isShowing2()) {
                            uploadFailDialog.show();
                        }
                    }
                }
            }
        });
    }

    /**
     * Parses the row's stored JSON on every bind and fills a new or recycled row. The number shown
     * comes from order_num, not from the JSON.
     */
    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent, OrderTable order, int index) {
        final MMOrderForOfflineCo co = MMOrderForOfflineCo.objectFromData(order.content);
        co.setOrderNum(order.order_num);

        ViewHolder holder = null;
        // A new row gets a ViewHolder stored as its tag; a reused row hands its holder back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_waybill_upload_fail_view, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.waybill.setText(co.getOrderNum());
        // A billing date that cannot be converted is logged and skipped.
        try {
            if (!TextUtils.isEmpty(co.getBilling_date())) {
                holder.time.setText(DateUtils.shortDateToChinese(co.getBilling_date()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.fromCity.setText(co.getStartCity());
        holder.toCity.setText(co.getToCity());
        holder.freightInfo.setText("合计运费：");
        holder.freight.setText(co.getTotalPrice() + "元");
        holder.freightType.setText("(" + OrderHelper.translatePaymentMode(getActivity(), co.getPaymentMode())+ ")");
        holder.consignor.setText(co.getConsignorName());
        holder.consignee.setText(co.getConsigneeName());

        // The listener is replaced on each bind so that it captures this row's co.
        holder.changeNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), MyBillChangeNumberActivity.class);
                intent.putExtra("number", co.getOrderNum());
                startActivity(intent);
            }
        });

        // Builds one summary line from the goods. Example: goods A with numbers "2" and weight
        // "1.5", then B with numbers "x" and weight "3", give "A,B:2件,4.5kg,0.0方". Empty or
        // unparsable values add nothing.
        String goodsName = "";
        int goodsPieces = 0;
        Float goodsWeight = 0.0f;
        Float goodsVolume = 0.0f;
        if (co.getGoods().size() != 0) {
            for (int i = 0; i < co.getGoods().size(); i++) {
                MMOrderForOfflineCo.GoodsBean goodsBean = co.getGoods().get(i);
                if (!TextUtils.isEmpty(goodsBean.getGoodsName())) {
                    // The separator depends only on position: if the last good has no name, the
                    // previous name ends with a comma.
                    if (i != co.getGoods().size() - 1) {
                        goodsName += goodsBean.getGoodsName() + ",";
                    } else {
                        goodsName += goodsBean.getGoodsName() + ":";
                    }
                }
                if (!TextUtils.isEmpty(goodsBean.getNumbers())) {
                    try {
                        goodsPieces += Integer.valueOf(goodsBean.getNumbers());
                    } catch (Exception e) {
                    }
                }
                if (!TextUtils.isEmpty(goodsBean.getWeight())) {
                    try {
                        goodsWeight += Float.valueOf(goodsBean.getWeight());
                    } catch (Exception e) {
                    }
                }
                if (!TextUtils.isEmpty(goodsBean.getVolume())) {
                    try {
                        goodsVolume += Float.valueOf(goodsBean.getVolume());
                    } catch (Exception e) {
                    }
                }
            }
        }
        holder.info.setText(goodsName + goodsPieces + "件," + goodsWeight + "kg," + goodsVolume + "方");

        // The conflict tag shows only for the three number-conflict reason codes. If reason_type
        // is empty, the tag is hidden.
        if (!TextUtils.isEmpty(order.reason_type)) {
            if (TextUtils.equals(order.reason_type, "order_num_conflict") ||
                    TextUtils.equals(order.reason_type, "dup_order_num_in_co_offline_list") ||
                    TextUtils.equals(order.reason_type, "trans_to_point_fail")) {
                holder.numberRepeat.setVisibility(View.VISIBLE);
                holder.numberRepeat.setText("单号冲突");
            } else {
                holder.numberRepeat.setVisibility(View.GONE);
            }
        } else {
            holder.numberRepeat.setVisibility(View.GONE);
        }



        return convertView;
    }

    /**
     * Shows an empty list at once, then queries the status-3 rows for the current uid in DbTask's
     * load step and publishes them in deliver.
     */
    @Override
    protected void loadData(List<OrderTable> infos, int pno) {

        List<OrderTable> data = new ArrayList<>();
        onDataLoaded(data);

        DbTask.post(new Task<Object, List<OrderTable>>(null) {
            @Override
            public List<OrderTable> load(Object nouse) {

                List<OrderTable> orders =
                        new Select()
                                .from(OrderTable.class)
                                .where("status = ? ", 3)
                                .and("uid = ? ", SettingsStore.getString("settings", "uid", ""))
                                .execute();
                return orders;
            }

            @Override
            public void deliver(Object nouse, final List<OrderTable> result) {
                // The failed count for tab "2" is posted before the attach check, so it goes out
                // even when the activity is gone.
                MMEventMyBillTabInfo bill = new MMEventMyBillTabInfo("2", result.size() + "");
                EventBus.getDefault().post(bill);

                // Stored even when the activity is gone, so the next submit uses this list.
                orders = result;

                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // The list, the footer's visibility and the button's count are updated together on
                // the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onDataLoaded(orders);

                        if (orders.size() != 0) {
                            showUploadLayout();
                            submitButton.setText("上传服务器（" + orders.size() + "单）");
                        } else {
                            hideUploadLayout();
                        }
                    }
                });
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        billModel = new OrderModelImpl();

        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);

        stopRefreshing();

        initView();

        hideUploadLayout();

        // Must exist before the first submit, because the button posts it.
        uploadRunner = new UploadRunnable();

        // The first button does nothing. The second only keeps the dialog from reappearing for
        // later batches; the upload itself continues.
        uploadingDialog = DialogHelper.createCustomButtonDialog(getActivity(), "上传中", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {}
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                uploadCancelled = true;
            }
        }, "", "知道了");

        // onMessage shows this dialog when the network-unavailable message arrives.
        uploadFailDialog = DialogHelper.createTitledConfirmDialog(getActivity(), "上传失败", "请检查网络", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Drops only a batch still queued in the handler.
        handler.removeCallbacks(uploadRunner);
        // A disabled submit button means a run is still going, so its index is reset and
        // auto-resume is turned back on.
        if (!submitButton.isEnabled()) {
            batchIndex = 0;
            AutoResume.autoResumeEnabled = true;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Stops the refresh indicator on the main thread whenever an MMEventMyBillUpLoadFail is
     * posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MMEventMyBillUpLoadFail event) {
        stopRefreshing();
    }

    /**
     * Holds one row's views. ButterKnife.bind fills them through the generated
     * ViewHolder_ViewBinding, which reads the matching ids from R while these annotations use R2.
     */
    class ViewHolder {

        @BindView(R2.id.waybill)
        TextView waybill;

        @BindView(R2.id.time)
        TextView time;

        @BindView(R2.id.from_city)
        TextView fromCity;

        @BindView(R2.id.to_city)
        TextView toCity;

        @BindView(R2.id.freight_info)
        TextView freightInfo;

        @BindView(R2.id.freight)
        TextView freight;

        @BindView(R2.id.freight_type)
        TextView freightType;

        @BindView(R2.id.consignor)
        TextView consignor;

        @BindView(R2.id.consignee)
        TextView consignee;

        @BindView(R2.id.info)
        TextView info;

        @BindView(R2.id.change_number)
        TextView changeNumber;

        @BindView(R2.id.number_repeat)
        TextView numberRepeat;

        @BindView(R2.id.waybill_content)
        LinearLayout waybillContent;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
