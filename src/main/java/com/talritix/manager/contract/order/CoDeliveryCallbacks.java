package com.talritix.manager.contract.order;

import com.talritix.manager.model.callback.ValueCallback2;

import java.util.ArrayList;

/**
 * 代收货款兑换单：把选中的运单连同金额、收款信息一起提交，生成一张兑换单。
 */
public interface CoDeliveryCallbacks {

    interface Request {
        void addCoDeliveryTicket(ArrayList<String> orderId, String cd_total, String cd_fee_total, String cd_paid_total, String original_cd_total, String formo_list, String formo_address, String accept_stuff_no, String detail, String bankName, String original_cd_fee_total, String original_cd_paid_total, ValueCallback2 callback);
    }
}
