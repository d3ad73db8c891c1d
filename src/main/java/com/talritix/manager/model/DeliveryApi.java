/*
 * Declares delivery listing, detail, submission and cancellation calls. Each returns void and
 * reports through a callback argument. Most filters, statuses and dates are passed as Strings, so
 * the compiler checks neither their order nor their format.
 */
package com.talritix.manager.model;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMOrderForDelivery;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public interface DeliveryApi {

    /**
     * The only delivery listing paged by ints that returns through ListFlagCallback;
     * loadDeliveryByPair takes its page number as a String.
     */
    void loadDeliveryPage(int pageNo, int num, ListFlagCallback result);

    void loadAllDeliveries(ValueCallback2 callback);

    void loadDeliveryById(String orderNumString, ValueCallback2 callback);

    void loadDeliveryByPair(String pageNum, String type, ValueCallback2 callback);

    /**
     * cancelDeliveryWithReason has exactly these parameter names and types, so the two are told
     * apart only by name.
     */
    void loadDeliveryTriple(String order_num, String category, String delivery_type, ValueCallback2 callback);

    void loadDeliveryDetails(String consignor, String consignor_phone, String order_num, String status, String nextStatus, String startDate, String endDate, ValueCallback2 callback);

    void loadDeliveryFull(String consignorName, String signStatus, String recycleStatus, String startDate, String endDate, String type, String myNextDeliveryStatusString, String myNextDeliveryStatus, String batchNumber, String replaceBillStatus, ValueCallback2 callback);

    /**
     * The flags deliveryAll, payDelivery, recycle and ifPhoto are Strings rather than booleans, so
     * their accepted values are not fixed by the signature.
     */
    void submitDeliveryBatch(ArrayList<MMOrderForDelivery> orderForDeliveries, String receive_object, String receiveObjectID, String deliveryAll, String payDelivery, String recycle, String ifPhoto, List<String> photoUrlList, ValueCallback2 callback);

    void cancelDelivery(String filename, String path, ValueCallback2 callback);

    void cancelDeliveryWithReason(String order_num, String category, String delivery_type, ValueCallback2 callback);

    void confirmDelivery(String pagerNum, String delivery_batch, String delivery_batch_num, ValueCallback2 callback);

}
