/*
 * Deprecated; submit takes MMOrderForDelivery items, six strings of the same type and a List, so
 * the strings must be passed in exactly the declared order.
 */
package com.talritix.manager.legacy;

import com.talritix.manager.model.entity.MMOrderForDelivery;

import java.util.ArrayList;
import java.util.List;

/**
 * 回调接口：订单交付
 */
@Deprecated
public interface LegacyOrderDeliveryCallback {
    void submit(ArrayList<MMOrderForDelivery> orderList, String orderId, String method, String activity, String arriveTime, String branchId, String order, List<String> list);
}
