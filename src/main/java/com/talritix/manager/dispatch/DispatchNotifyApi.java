package com.talritix.manager.dispatch;

import android.content.Context;

import org.json.JSONArray;

import com.talritix.manager.model.callback.ValueCallback2;

/**
 * 同车出发接口
 */

public interface DispatchNotifyApi {

    /**
     * Driver and shipper actions on dispatch records; every method returns its result through
     * ValueCallback2.
     */
    interface DispatchNotifyRequest {

        /**
         * 司机接单
         *
         * @param context 上下文
         * @param reqData 记录id
         * @param callback callback
         */
        void acceptTransferOrders(Context context, String reqData, ValueCallback2 callback);

        /**
         * 司机拒单
         * @param context 上下文
         * @param reqData 记录id
         * @param callback callback
         */
        void rejectTransfer(Context context, String reqData, ValueCallback2 callback);

        /**
         * @param context 上下文
         * @param transWith trans_with 值
         * @param type 类型
         * @param batchId 批次id
         * @param callback callback
         */
        void loadTransferBatchDetail(Context context, String transWith, String type, String batchId, ValueCallback2 callback);

        /**
         * 司机取消
         *
         * @param context 上下文
         * @param callback callback
         */
        void loadTransferToUids(Context context, ValueCallback2 callback);

        /**
         * 司机完成调度
         * @param context 上下文
         * @param reqData 记录id
         * @param callback callback
         */
        void cancelAcceptTransfer(Context context, String reqData, ValueCallback2 callback);

        /**
         * 货主再次指派
         * @param context 上下文
         * @param reqData 记录id
         * @param callback callback
         */
        void transferToPoint(Context context, String reqData, ValueCallback2 callback);

        /**
         * 调度单通知 调度单待指派列表记录
         * @param context 上下文
         * @param driverId 司机id
         * @param startDate 起始日期
         * @param endDate 结束日期
         * @param driverRemark 司机备注
         * @param subscriberPackageId 集团id
         * @param status 调度单通知 状态
         * @param callback callback
         */
        void loadTransferInBatches(Context context, String driverId, String startDate, String endDate, String driverRemark,
                               String subscriberPackageId, int status, ValueCallback2 callback);

        /**
         * 调度单通知 送货明细通知记录
         * @param context 上下文
         * @param dispatchIds dispatchIds
         * @param requestPage 页码
         * @param callback callback
         */
        void loadTransferIns(Context context, String dispatchIds, String driverId, String uuid,
                        String type,  String statDate, String endDate, String mark,
                        int requestPage, ValueCallback2 callback);

        /**
         * 批量修改状态
         *
         * @param context 上下文
         * @param callback callback
         */
        void loadAcceptPreOrders(Context context, JSONArray ids, ValueCallback2 callback);

    }
}
