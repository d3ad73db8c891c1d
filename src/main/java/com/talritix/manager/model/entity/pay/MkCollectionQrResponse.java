/*
 * Models the collection QR reply: a total price and QR link, plus a list of payment items for each
 * order id.
 */
package com.talritix.manager.model.entity.pay;

import com.talritix.manager.model.entity.order.OrderPayInfoItem;

import java.util.ArrayList;

public class MkCollectionQrResponse {

    public static class OrderInfo {
        public String orderId;

        public ArrayList<OrderPayInfoItem> payInfos;
    }

    public String totalPrice;
    public String qrUrl;
    public ArrayList<OrderInfo> orderInfo;
}
