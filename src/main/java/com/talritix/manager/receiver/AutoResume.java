/*
 * On each broadcast, loads the current user's stored offline orders, deletes those billed more
 * than 30 days ago, and uploads the rest in batches through OrderModelImpl.uploadCoOffline.
 * onReceive posts a Task whose query result goes to deliverOrders, which splits the rows into
 * batches and posts UploadTask. Each server reply is handled in uploadBatch, which deletes
 * accepted rows, marks rejected rows with status "3" and a reason, and schedules the next batch.
 * The receiver instance's fields carry progress across these asynchronous steps, and EventBus
 * events report upload results to subscribers.
 */
package com.talritix.manager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import assistant.common.storage.SettingsStore;
import assistant.common.util.AppConfig;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMCoOffline;
import com.talritix.manager.model.entity.base.MMEventMyBillRefreshFromUpload;
import com.talritix.manager.model.entity.base.MMEventMyBillUpLoadFail;
import com.talritix.manager.model.entity.base.MMEventMyBillUpLoadSuccess;
import com.talritix.manager.model.entity.base.MMEventMyBillUpLoadSuccessForBill;
import com.talritix.manager.model.entity.order.OrderTable;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.print2.DateUtils;
import com.talritix.manager.print2.OrderHelper;
import com.talritix.manager.bus.DbTask;
import com.talritix.manager.bus.Task;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

public class AutoResume extends BroadcastReceiver {

    private static final String TAG = AutoResume.class.getSimpleName();
    /**
     * A global switch checked on every onReceive; when it is false, a broadcast does nothing.
     */
    public static boolean autoResumeEnabled = true;
    /**
     * Holds the rows of the current round; after the final batch, its size is compared with
     * successCount and failCount to choose which events to post.
     */
    private List<OrderTable> orders = new ArrayList<>();
    /**
     * 分批次上传，每次上传个数
     */
    public static final int MAX_BATCH_SIZE = 100;
    /**
     * 请求的延时时间
     */
    public static final int RETRY_DELAY_MS = 5000;

    /**
     * Consecutive subList views of orders, uploaded one at a time in index order.
     */
    private List<List<OrderTable>> batches = new ArrayList<>();

    /**
     * Created once per receiver instance and reposted for each following batch.
     */
    private UploadTask uploadTask = null;

    /**
     * successCount and failCount are per-round tallies, reset in deliverOrders and compared with
     * the total only after the final batch.
     */
    private int successCount = 0;

    private int failCount = 0;

    /**
     * Index of the batch that UploadTask uploads next; it moves forward after each non-final reply
     * and returns to 0 after the final one.
     */
    private int batchIndex = 0;

    class UploadTask implements Runnable {

        @Override
        public void run() {
            // A batch is final when it is the only one or has the last index; only a final call
            // checks the completion events and ends the chain.
            if (batches.size() == 1 || batchIndex == batches.size() - 1) {
                uploadBatch(batches.get(batchIndex), true);
            } else {
                uploadBatch(batches.get(batchIndex), false);
            }
        }
    }

    /**
     * flag marks the last batch. Entries whose content is not valid JSON are not sent; they stay
     * stored and count as failed.
     */
    private void uploadBatch(final List<OrderTable> batch, final boolean flag) {
        // Builds the upload payload. Each row's stored content must be a JSON object, and its
        // order_num is added to it as OrderNum.
        final JSONArray jsonArray = new JSONArray();
        final List<OrderTable> sent = new ArrayList<>();
        for (int j = 0; j < batch.size(); j++) {
            try {
                JSONObject jsonObject = new JSONObject(batch.get(j).content);
                jsonObject.put("OrderNum", batch.get(j).order_num);
                jsonArray.put(jsonObject);
                sent.add(batch.get(j));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.i(TAG, "post " + jsonArray.toString());
        final OrderModelImpl orderModel = new OrderModelImpl();
        orderModel.uploadCoOffline(jsonArray.toString(), new ValueCallback2() {
            @Override
            public void onValue(Object offlineJson) {
                // The cast expects uploadCoOffline to deliver an MMCoOffline on success.
                MMCoOffline mmCoOffline = (MMCoOffline) offlineJson;
                // Rows skipped for bad JSON count as failed before the server result is applied.
                // For example, a batch of 100 with 2 unparsable rows adds 2 here.
                failCount = failCount + batch.size() - sent.size();
                // Three outcomes: every sent row reported as failed, none failed, or a mix. This
                // branch is chosen by comparing sizes only, not codes.
                if (mmCoOffline.getFailed_list().size() == sent.size()) {
                    ActiveAndroid.beginTransaction();
                    int alreadyFinished = 0;
                    try {
                        for (int i = 0; i < mmCoOffline.getFailed_list().size(); i++) {
                            MMCoOffline.FailedListEntity failedList = mmCoOffline.getFailed_list().get(i);
                            // This reason counts as done: the local row is deleted and added to
                            // successCount instead of failCount.
                            if (TextUtils.equals(failedList.getReason(), "order_co_offline_finished")) {
                                new Delete().from(OrderTable.class).where("app_order_uniq_code = ?", failedList.getApp_order_uniq_code()).and("uid = ? ", SettingsStore.getString("settings", "uid", "", new int[0])).execute();
                                alreadyFinished++;
                            } else {
                                // Any other reason keeps the row, found by its unique code and the
                                // current uid, and marks it status "3" with the server's reason
                                // text and reason code.
                                final OrderTable orderTable = new Select().from(OrderTable.class).where("app_order_uniq_code = ? ", failedList.getApp_order_uniq_code()).and("uid = ? ", SettingsStore.getString("settings", "uid", "", new int[0])).executeSingle();
                                orderTable.status = "3";
                                orderTable.reason = failedList.getReason_text();
                                orderTable.reason_type = failedList.getReason();
                                orderTable.save();
                            }

                        }
                        ActiveAndroid.setTransactionSuccessful();
                    } finally {
                        ActiveAndroid.endTransaction();
                    }
                    // Example: 10 failed entries of which 3 are finished add 7 to failCount and 3
                    // to successCount.
                    failCount = failCount + (mmCoOffline.getFailed_list().size()
                            - alreadyFinished);
                    if (alreadyFinished != 0) {
                        successCount = successCount + alreadyFinished;
                    }
                } else if (mmCoOffline.getFailed_list().size() == 0) {
                    ActiveAndroid.beginTransaction();
                    try {
                        // All sent rows were accepted, so each is deleted by its unique code and
                        // the current uid inside one transaction.
                        for (int j = 0; j < sent.size(); j++) {
                            new Delete().from(OrderTable.class).where("app_order_uniq_code = ?", sent.get(j).app_order_uniq_code).and("uid = ? ", SettingsStore.getString("settings", "uid", "", new int[0])).execute();
                        }
                        ActiveAndroid.setTransactionSuccessful();
                    } finally {
                        ActiveAndroid.endTransaction();
                    }
                    successCount = successCount + sent.size();
                } else {
                    ActiveAndroid.beginTransaction();
                    try {
                        List<OrderTable> succesList = new ArrayList<>();
                        // A sent row counts as a success when its code differs from every failed
                        // entry. For example, sent A, B, C with failed [B] gives count 1 for A and
                        // C, equal to the list size, and 0 for B, so A and C are deleted.
                        for (int i = 0; i < sent.size(); i++) {
                            int count = 0;
                            for (int j = 0; j < mmCoOffline.getFailed_list().size(); j++) {
                                if (!TextUtils.equals(sent.get(i).app_order_uniq_code, mmCoOffline.getFailed_list().get(j).getApp_order_uniq_code())) {
                                    count++;
                                }
                            }
                            if (count == mmCoOffline.getFailed_list().size()) {
                                succesList.add(sent.get(i));
                            }
                        }
                        for (int k = 0; k < succesList.size(); k++) {
                            new Delete().from(OrderTable.class).where("app_order_uniq_code = ?", succesList.get(k).app_order_uniq_code).and("uid = ? ", SettingsStore.getString("settings", "uid", "", new int[0])).execute();
                        }
                        // Failed entries are then handled as in the all-failed branch, but here
                        // every entry, finished or not, is added to failCount.
                        for (int m = 0; m < mmCoOffline.getFailed_list().size(); m++) {
                            MMCoOffline.FailedListEntity failedList = mmCoOffline.getFailed_list().get(m);
                            if (TextUtils.equals(failedList.getReason(), "order_co_offline_finished")) {
                                new Delete().from(OrderTable.class).where("app_order_uniq_code = ?", failedList.getApp_order_uniq_code()).and("uid = ? ", SettingsStore.getString("settings", "uid", "", new int[0])).execute();
                            } else {
                                final OrderTable orderTable = new Select().from(OrderTable.class).where("app_order_uniq_code = ? ", failedList.getApp_order_uniq_code()).and("uid = ? ", SettingsStore.getString("settings", "uid", "", new int[0])).executeSingle();
                                orderTable.status = "3";
                                orderTable.reason = failedList.getReason_text();
                                orderTable.reason_type = failedList.getReason();
                                orderTable.save();
                            }
                        }
                        successCount = successCount + succesList.size();
                        failCount = failCount + mmCoOffline.getFailed_list().size();
                        ActiveAndroid.setTransactionSuccessful();
                    } finally {
                        ActiveAndroid.endTransaction();
                    }
                }

                // Completion events go out only after the final batch, by comparing the tallies
                // with the total. For example, 3 orders with 2 successes and 1 failure pass only
                // the third check, while 3 successes pass both the first and the third.
                if (flag) {
                    if (successCount == orders.size()) {
                        EventBus.getDefault().post(new MMEventMyBillRefreshFromUpload());
                        EventBus.getDefault().post(new MMEventMyBillUpLoadSuccess());
                    }
                    if (failCount == orders.size()) {
                        EventBus.getDefault().post(new MMEventMyBillUpLoadFail());
                    }
                    if (failCount + successCount == orders.size()) {
                        EventBus.getDefault().post(new MMEventMyBillUpLoadSuccess());
                        EventBus.getDefault().post(new MMEventMyBillRefreshFromUpload());
                        EventBus.getDefault().post(new MMEventMyBillUpLoadFail());
                    }
                }

                // After every answered batch, the auto-add order number JSON is also sent to
                // recordCoOffline, and its outcome is ignored.
                orderModel.recordCoOffline(OrderHelper.getAutoAddOrderNumJson(), new ValueCallback2() {
                    @Override
                    public void onValue(Object o) {

                    }

                    @Override
                    public void onMessage(String message) {
                    }
                });
                // The final batch ends the chain. Otherwise the next batch is scheduled
                // RETRY_DELAY_MS (5 s) later through a new Handler on the current thread's Looper.
                if (flag) {
                    batchIndex = 0;
                } else {
                    batchIndex++;
                    Handler handler = new Handler();
                    handler.postDelayed(uploadTask, RETRY_DELAY_MS);
                }
                // Posted after every answered batch, final or not.
                EventBus.getDefault().post(new MMEventMyBillUpLoadSuccessForBill());
            }

            @Override
            public void onMessage(String s) {
                // A failed request counts the whole batch as failed and leaves its rows as they
                // are; the next batch is posted at once, without the delay.
                failCount = failCount + batch.size();
                if (flag) {
                    batchIndex = 0;
                } else {
                    batchIndex++;
                    Handler handler = new Handler();
                    handler.post(uploadTask);
                }
            }
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG, "@onReceive");
        // Created only once, so repeated broadcasts to the same instance reuse one UploadTask.
        if (uploadTask == null) {
            uploadTask = new UploadTask();
        }
        if (AppConfig.isAvailable() && autoResumeEnabled) {
            Log.i(TAG, "@onReceive NewsPushService will start");
            // The Task's load result, the rows for the current uid, is passed to deliver, which
            // starts the batching.
            DbTask.post(new Task(null) {
                @Override
                public Object load(Object param) {
                    return queryOrders(param);
                }

                @Override
                public void deliver(Object param, Object result) {
                    deliverOrders(param, (List<OrderTable>) result);
                }
            });
        }
    }

    protected void deliverOrders(Object param, List<OrderTable> result) {
        orders = result;
        // With no stored rows, this returns before deleting old rows, posting events or touching
        // the counters.
        if (orders.size() == 0) {
            return;
        }
        ActiveAndroid.beginTransaction();
        try {
            for (int i = 0; i < orders.size(); i++) {
                // Age in seconds since billing_date; rows older than 30 days (2,592,000 s) are
                // deleted instead of uploaded.
                Long uploadTime = DateUtils.parseDateToSeconds(orders.get(i).billing_date);
                Long till_now = DateUtils.currentTimeSeconds() - uploadTime;
                Log.i(TAG, "TIME " + orders.get(i).billing_date + ": " + uploadTime);
                Log.i(TAG, "差值 : " + till_now);
                if (till_now > 30 * 24 * 60 * 60) {
                    new Delete().from(OrderTable.class).where("app_order_uniq_code = ?", orders.get(i).app_order_uniq_code).and("uid = ? ", SettingsStore.getString("settings", "uid", "", new int[0])).execute();
                }
            }
            // These three events are posted once the purge loop finishes, whether or not anything
            // was deleted.
            EventBus.getDefault().post(new MMEventMyBillUpLoadSuccessForBill());
            EventBus.getDefault().post(new MMEventMyBillUpLoadSuccess());
            EventBus.getDefault().post(new MMEventMyBillUpLoadFail());
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
        ActiveAndroid.beginTransaction();
        try {
            // Re-queried after the purge so that the batches hold only rows that still exist.
            orders = new Select().from(OrderTable.class).where("uid = ? ", SettingsStore.getString("settings", "uid", "", new int[0])).execute();
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
        // Resets per-round state. batchIndex is set here only when there is one batch; otherwise
        // this code relies on the previous round's final batch having reset it to 0.
        batches.clear();
        successCount = 0;
        failCount = 0;
        if (orders == null || orders.size() == 0) {
            return;
        }
        // Up to 100 rows form one batch. Larger sets are cut into full 100-row slices, with a
        // shorter tail only when there is a remainder: 250 rows give [0,100), [100,200) and
        // [200,250), while 200 rows give two batches.
        if (orders.size() <= MAX_BATCH_SIZE) {
            batches.add(orders);
        } else {
            for (int i = 0; i <= orders.size() / MAX_BATCH_SIZE; i++) {
                if (i == orders.size() / MAX_BATCH_SIZE) {
                    if (orders.size() % MAX_BATCH_SIZE != 0) {
                        batches.add(orders.subList(i * MAX_BATCH_SIZE, orders.size()));
                    }
                } else {
                    batches.add(orders.subList(i * MAX_BATCH_SIZE,
                            i * MAX_BATCH_SIZE + MAX_BATCH_SIZE));
                }
            }
        }
        if (batches.size() == 1) {
            batchIndex = 0;
        }
        // The first batch starts through a Handler for the thread running deliverOrders, which
        // must have a Looper.
        Handler handler = new Handler();
        handler.post(uploadTask);
    }

    protected List<OrderTable> queryOrders(Object param) {
        // Every query and delete in this class is limited to the uid stored in settings, so this
        // class never reads or removes another user's rows.
        return new Select().from(OrderTable.class).where("uid = ? ", SettingsStore.getString("settings", "uid", "", new int[0])).execute();
    }

}
