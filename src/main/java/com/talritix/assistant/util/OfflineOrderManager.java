package com.talritix.assistant.util;

import android.text.TextUtils;

import com.talritix.assistant.api.waybill.OfflineCoContract;
import com.talritix.assistant.model.entity.waybill.OfflineCreateOrderInfo;
import com.talritix.assistant.model.entity.waybill.OfflineCreateReponse;
import com.talritix.assistant.model.entity.waybill.RxBusUploadOfflineOrder;
import com.talritix.assistant.presenter.waybill.OfflineOrderPresenter;
import com.talritix.library.util.async.AsyncTaskRunner;
import com.talritix.library.util.async.AsyncTaskCallback;
import com.talritix.rxbus.RxBus;
import com.google.gson.reflect.TypeToken;

import assistant.common.internet.MMResponse;
import assistant.common.util.gson.GsonProvider;

import java.util.ArrayList;
import java.util.List;
import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

/**
 * 离线点单
 */

public class OfflineOrderManager implements OfflineCoContract.Callback2 {
    private static OfflineOrderManager INSTANCE = null;

    private List<OfflineCreateOrderInfo> pendingOrders = new ArrayList<>();
    private List<OfflineCreateOrderInfo> uploadingOrders = new ArrayList<>();
    private OfflineCoContract.View2 presenter;

    private int successCount = 0;
    private int failCount = 0;
    private boolean uploadAll = true;

    private static int UPLOAD_BATCH_SIZE = 20;

    private UploadListener listener;

    private OfflineOrderManager() {
        presenter = new OfflineOrderPresenter(this);
    }

    public static OfflineOrderManager getInstance() {
        if (INSTANCE == null) {
            synchronized (OfflineOrderManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new OfflineOrderManager();
                }
            }
        }
        return INSTANCE;
    }

    private OfflineCreateOrderInfo findMatchingOrder(OfflineCreateOrderInfo uploadedOrder, List<OfflineCreateOrderInfo> pendingOrders) {
        for (OfflineCreateOrderInfo info : pendingOrders) {
            if (TextUtils.equals(info.orderNum, uploadedOrder.orderNum)
                    && info.content.length() == uploadedOrder.content.length()) {
                return info;
            }
        }
        return null;
    }

    private OfflineCreateOrderInfo findOrderByResponse(OfflineCreateReponse response, List<OfflineCreateOrderInfo> orders) {
        for (OfflineCreateOrderInfo info : orders) {
            if (TextUtils.equals(info.orderNum, response.orderNum)) {
                return info;
            }
        }
        return null;
    }

    private void uploadBatch(List<OfflineCreateOrderInfo> uploadList) {
        uploadingOrders.clear();

        // 每次最多只上传20条
        if (uploadList.size() > UPLOAD_BATCH_SIZE) {
            uploadingOrders.addAll(uploadList.subList(0, UPLOAD_BATCH_SIZE));
        } else {
            uploadingOrders.addAll(uploadList);
        }

        RxBusUploadOfflineOrder event = new RxBusUploadOfflineOrder();
        event.canUpload = false;
        RxBus.getDefault().post(event);
        presenter.showOfflineCo(uploadingOrders);
    }

    private void removeUploaded(List<OfflineCreateOrderInfo> uploadedOrders, List<OfflineCreateOrderInfo> pendingOrders) {
        for (OfflineCreateOrderInfo info : uploadedOrders) {
            if (findMatchingOrder(info, pendingOrders) != null) {
                pendingOrders.remove(info);
            }
        }
    }

    private void handleUploadResult(String dataStr) {
        List<OfflineCreateReponse> responses = GsonProvider.getGson().fromJson(dataStr, new TypeToken<ArrayList<OfflineCreateReponse>>(){}.getType());
        List<OfflineCreateOrderInfo> uploadedOrders = new ArrayList<>();

        for (OfflineCreateReponse response : responses) {
            // 处理单条结果时，通过orderNum 找到当前response 对应的创建订单请求
            OfflineCreateOrderInfo uploadedOrder = findOrderByResponse(response, pendingOrders);
            if (uploadedOrder != null) {
                uploadedOrders.add(uploadedOrder);
            }

            ActiveAndroid.beginTransaction();
            try {
                if (TextUtils.equals("", response.result)) {
                    successCount++;
                    deleteOrder(response.orderNum);
                } else if (TextUtils.equals("", response.result)) {
                    failCount++;
                    markOrderFailed(response.orderNum, response.msg);
                }
                ActiveAndroid.setTransactionSuccessful();
            } finally {
                ActiveAndroid.endTransaction();
            }
        }

        removeUploaded(uploadedOrders, pendingOrders);

        if (pendingOrders.size() > 0) {
            uploadBatch(pendingOrders);
        } else {
            uploadingOrders.clear();
            if (listener != null) {
                listener.onFinished(successCount, failCount, uploadAll);
            }
            failCount = 0;
            successCount = 0;

            RxBusUploadOfflineOrder event = new RxBusUploadOfflineOrder();
            event.canUpload = true;
            RxBus.getDefault().post(event);
        }
    }

    public Long saveOfflineOrder(String orderNum, String content, String billingDate) {
        OfflineCreateOrderInfo order = new OfflineCreateOrderInfo();
        order.uid = ErrorHandler.getUid();
        order.orderNum = orderNum;
        order.content = content;
        order.status = "1";
        order.billingDate = billingDate;
        return order.save();
    }

    public void replaceOrder(String oldOrderNum, String newOrderNum, String content, String billingDate) {
        deleteOrder(oldOrderNum);
        saveOfflineOrder(newOrderNum, content, billingDate);
    }

    public void uploadPending(final boolean all) {
        uploadAll = all;

        AsyncTaskRunner.execute(new AsyncTaskCallback<Object, List<OfflineCreateOrderInfo>>(null) {
            @Override
            public List<OfflineCreateOrderInfo> doInBackground(Object p) {
                if (all) {
                    return new Select().from(OfflineCreateOrderInfo.class)
                            .where("status = ? ", OfflineOrderStatus.PENDING)
                            .and("status != ?", OfflineOrderStatus.CANCELLED)
                            .and("uid = ? ", ErrorHandler.getUid())
                            .execute();
                } else {
                    return new Select().from(OfflineCreateOrderInfo.class)
                            .where("status = ? ", OfflineOrderStatus.PENDING)
                            .and("uid = ? ", ErrorHandler.getUid())
                            .execute();
                }
            }

            @Override
            public void onPostExecute(Object p, List<OfflineCreateOrderInfo> result) {
                if (result != null && !result.isEmpty()) {
                    pendingOrders = result;

                    uploadBatch(pendingOrders);
                }
            }
        });
    }

    public boolean hasPendingOrders() {
        return new Select().from(OfflineCreateOrderInfo.class)
                .where("status = ? ", OfflineOrderStatus.PENDING)
                .and("uid = ? ", ErrorHandler.getUid())
        .execute().size() > 0;
    }

    public boolean hasDuplicateOrder(String orderNum) {
        List<OfflineCreateOrderInfo> orders = new Select().from(OfflineCreateOrderInfo.class)
                .where("uid = ? ", ErrorHandler.getUid())
                .and("order_num = ?", orderNum)
                .execute();

        return orders != null && orders.size() > 1;
    }

    public boolean canEdit(String orderNum) {
        OfflineCreateOrderInfo order = new Select().from(OfflineCreateOrderInfo.class)
                .where("uid = ? ", ErrorHandler.getUid())
                .and("order_num = ?", orderNum)
                .executeSingle();
        return order != null && !TextUtils.equals(order.status, OfflineOrderStatus.UPLOADED);
    }

    public boolean cancelOrder(String orderNum) {
        boolean result = false;
        OfflineCreateOrderInfo order = new Select().from(OfflineCreateOrderInfo.class)
                .where("uid = ? ", ErrorHandler.getUid())
                .and("order_num = ?", orderNum)
                .executeSingle();
        if (order != null) {
            if (TextUtils.equals(order.status, OfflineOrderStatus.UPLOADED)) {
                result = false;
            } else {
                order.status = OfflineOrderStatus.CANCELLED;
                order.save();
                result = true;
            }
        }
        return result;
    }

    public void loadByStatus(@OfflineOrderStatus final String status) {
        AsyncTaskRunner.execute(new AsyncTaskCallback<Object, List<OfflineCreateOrderInfo>>(null) {

            @Override
            public List<OfflineCreateOrderInfo> doInBackground(Object p) {
                return new Select().from(OfflineCreateOrderInfo.class)
                        .where("status = ? ", status)
                        .and("uid = ? ", ErrorHandler.getUid())
                        .execute();
            }

            @Override
            public void onPostExecute(Object p, List<OfflineCreateOrderInfo> result) {
                if (listener != null) {
                    listener.onOrdersLoaded(result);
                }
            }
        });
    }

    public void deleteOrder(String orderNum) {
        new Delete().from(OfflineCreateOrderInfo.class)
                .where("uid = ? ", ErrorHandler.getUid())
                .and("order_num = ?", orderNum)
                .execute();
    }

    public void markOrderFailed(String orderNum, String reason) {
        OfflineCreateOrderInfo order = new Select().from(OfflineCreateOrderInfo.class)
                .where("uid = ? ", ErrorHandler.getUid())
                .and("order_num = ?", orderNum)
                .executeSingle();
        if (order != null) {
            order.status = OfflineOrderStatus.FAILED;
            order.reason = reason;
            order.save();
        }
    }

    @Override
    public void onOfflineCoLoaded(MMResponse response) {
        if (response.getErrno() == 49) {
            handleUploadResult(response.getData());
        } else {
            failCount = failCount + uploadingOrders.size();

            List<OfflineCreateOrderInfo> uploadedOrders = new ArrayList<>();
            for (OfflineCreateOrderInfo info : uploadingOrders) {
                OfflineCreateOrderInfo order = findMatchingOrder(info, pendingOrders);
                if (order != null) {
                    uploadedOrders.add(order);
                }
            }

            removeUploaded(uploadedOrders, pendingOrders);

            if (pendingOrders.size() > 0) {
                uploadBatch(pendingOrders);
            } else {
                uploadingOrders.clear();
                if (listener != null) {
                    listener.onFinished(successCount, failCount, uploadAll);
                }
                failCount = 0;
                successCount = 0;

                RxBusUploadOfflineOrder event = new RxBusUploadOfflineOrder();
                event.canUpload = true;
                RxBus.getDefault().post(event);
            }
        }
    }

    @Override
    public void onOfflineCoError(String data) {
        handleUploadResult(data);
    }

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    public interface UploadListener {
        void onOrdersLoaded(List<OfflineCreateOrderInfo> orders);
        void onStart();
        void onFinished(int successCount, int failCount, boolean uploadAll);
    }
}
