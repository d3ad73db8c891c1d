package com.talritix.manager.model;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMOrderForDelivery;

import java.util.ArrayList;
import java.util.List;

/**
 * Deprecated; several load methods differ only in how many String fields they take.
 */
@Deprecated
public interface DeliveryApi {

    /**
     * Paging starts from an id and a size rather than a page index.
     */
    void loadDeliveryPage(int startId, int size, ListFlagCallback result);

    void loadAllDeliveries(ValueCallback2 callback);

    void loadDeliveryById(String deliveryId, ValueCallback2 callback);

    void loadDeliveryByPair(String deliveryType, String deliveryStatus, ValueCallback2 callback);

    void loadDeliveryTriple(String orderId, String departure, String destination, ValueCallback2 callback);

    void loadDeliveryDetails(String orderNo, String deliveryTime, String customerId, String customer, String customerPhone, String province, String city, ValueCallback2 callback);

    /**
     * Takes loadDeliveryTriple's three fields followed by loadDeliveryDetails' seven, in that
     * order.
     */
    void loadDeliveryFull(String orderId, String departure, String destination, String orderNo, String deliveryTime, String customerId, String customer, String customerPhone, String province, String city, ValueCallback2 callback);

    /**
     * hasNextPage and hasPrevPage are passed as Strings, not booleans.
     */
    void submitDeliveryBatch(ArrayList<MMOrderForDelivery> orders, String orderNo, String tableType, String tableKey, String hasNextPage, String hasPrevPage, String orderStatus, List<String> defaultDeliveryTime, ValueCallback2 callback);

    void cancelDelivery(String customer, String customerPhone, ValueCallback2 callback);

    /**
     * Same as cancelDelivery plus an order status.
     */
    void cancelDeliveryWithReason(String customer, String customerPhone, String orderStatus, ValueCallback2 callback);

    /**
     * Same signature as cancelDeliveryWithReason, so a swapped call still compiles.
     */
    void confirmDelivery(String customer, String customerPhone, String orderStatus, ValueCallback2 callback);

}
