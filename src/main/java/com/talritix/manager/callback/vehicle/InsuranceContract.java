/*
 * Declares the submission of a truck loading for a list of waybills. The presenter submits the
 * cargo, vehicle and payment fields. The callback side sends order ids, departure time, old and
 * new batch, vehicle and driver ids, price flags and fees to a ValueCallback2. The view receives
 * the MMOTruckHandleResult or an error message.
 */
package com.talritix.manager.callback.vehicle;

import android.os.Bundle;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.vehicle.MMOTruckHandleResult;

import java.util.List;

/**
 * Submitting a truck loading (stowage) for a list of waybills; the success path hands over the
 * parsed MMOTruckHandleResult.
 */
public interface InsuranceContract {

    interface InsuranceCallback {
        /**
         * The arrivalUid and arrivalFee parameters come as pairs numbered 0 to 2 and match by
         * index. Every amount is passed as a string.
         */
        void submitOTruckHandle(List<String> orderIds, String departTime, String batch, String oldBatch, String number,
                                String carRecordId, String truckId, String duserId, String missedOrderFlag, String calPriceFlag,
                                String transPrice, String fuelCardFee, String billingFee, String arrivalUid0, String arrivalFee0,
                                String arrivalUid1, String arrivalFee1, String arrivalUid2, String arrivalFee2,
                                String receiptFee, String insuranceFee, String remark, Bundle params, ValueCallback2 callback);
    }

    interface DeliveryPickOrderPresenter {
        /**
         * Apart from the waybill list and the Bundle, every field is passed as a string, so
         * parsing is left to the implementation.
         */
        void submitHandleResult(List<String> waybillNumber, String cargoName, String cargoNature, String amount,
                                String boundType, String packingType, String unitPrice, String truckBatchNumber,
                                String licensePlate, String waybillBalanceId, String size, String supplier,
                                String company, String declaredPrice, String fetchType, String payType,
                                String insuranceRatio, String bespokeSpec, String size_unit, String size_h, String size_w,
                                String size_height, Bundle bundle);
    }

    interface BatchView {
        void onSuccess(MMOTruckHandleResult result);
        void onFailure(String message);
    }
}
