package com.talritix.assistant.contract.truck;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.api.ApiPaths;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Delivery batches (the "delivery_batch_mobile" tab of the batch list), filtered by company,
 * truck time, delivery time, extra values and dispatch status, one page at a time.
 */
public interface DeliveryBatchApi {

    interface Receiver {
        void loadDeliveryBatches(String companyIds, String deliveryTruckStart, String deliveryTruckEnd,
                                 String deliveryStStart, String deliveryStEnd, String extraListValue,
                                 String firstExtraValue, String secondExtraValue, String dispatchStatus,
                                 int page, int count, ResponseFailureCallback callback);
    }

    interface Service2 {
        @GET(ApiPaths.batchListPath)
        Observable<String> request(@Query("req") String req);
    }
}
