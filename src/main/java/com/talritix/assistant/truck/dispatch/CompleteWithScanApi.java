/*
 * Declares batch completion with scan data, posted to the same onComplete endpoint as CompleteApi.
 * The waybills, net points, car info, fee, remark and a checked flag have to be serialized into
 * the single req form field.
 */
package com.talritix.assistant.truck.dispatch;

import com.talritix.assistant.model.entity.pda.CarInfoModel;
import com.talritix.assistant.model.entity.pda.ScanVehicleData;
import com.talritix.assistant.model.entity.pda.ScanVehicleResponse;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;

import assistant.common.internet.ResponseFailureCallback;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

import java.util.ArrayList;

public interface CompleteWithScanApi {

    interface Request {
        /**
         * The form encoding places req in the POST body, which keeps a large serialized payload
         * out of the query string.
         */
        @FormUrlEncoded
        @POST("/api/Truck/Truck/onComplete")
        Observable<String> onComplete(@Field("req") String req);
    }

    interface View {
        /**
         * Callback.complete takes the same arguments minus the failure callback. Several String
         * arguments sit next to each other, so their order must match between the two signatures.
         */
        void submit(String batchId, String type, ArrayList<WaybillInfo> waybills, String orgId, ArrayList<ScanVehicleData.NetPointInfo> netPoints, CarInfoModel carInfoModel, String fee, String remark, boolean checked, ResponseFailureCallback responseFailureCallback);
    }

    /**
     * The Listener receives either a ScanVehicleResponse or a failure message.
     */
    interface Listener {
        void onCompleteSuccess(ScanVehicleResponse scanVehicleResponse);

        void onCompleteFailed(String message);
    }

    interface Callback {
        void complete(String batchId, String type, ArrayList<WaybillInfo> waybills, String orgId, ArrayList<ScanVehicleData.NetPointInfo> netPoints, CarInfoModel carInfoModel, String fee, String remark, boolean checked);
    }
}
