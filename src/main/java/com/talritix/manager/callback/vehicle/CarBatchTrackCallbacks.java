package com.talritix.manager.callback.vehicle;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.vehicle.CarBatchTrackResponseInfo;

/**
 * Batch tracking has four request shapes, each starting with currentStatus.
 */
public interface CarBatchTrackCallbacks {

    interface Presenter {
        /**
         * The presenter overloads grow from a status plus company, up to a full route with a
         * description and an attachment id.
         */
        void saveTrack(int currentStatus, String companyValue);
        void saveTrackDetail(int currentStatus, String companyValue, String trainMarks, String trainCode);
        void saveTrackRemark(int currentStatus, String carBatchValue, String originValue,
                     String destinationValue, String timeValue);
        void saveTrackFull(int currentStatus, String carBatchValue, String originValue,
                     String destinationValue, String timeValue, String desc, String attaId);
    }

    interface Model {
        void getCarBatchTrack(int currentStatus, String companyValue, ValueCallback2 callback);
        /**
         * Argument order differs from the presenter: trainMarks and trainCode come before
         * companyValue, so pass them by position carefully.
         */
        void deleteCarBatchTrack(int currentStatus, String trainMarks, String trainCode,
                     String companyValue, ValueCallback2 callback);
        void addCarBatchTrack(int currentStatus, String carBatchValue, String originValue,
                     String destinationValue, String timeValue, ValueCallback2 callback);
        void editCarBatchTrack(int currentStatus, String carBatchValue, String originValue,
                     String destinationValue, String timeValue, String desc, String attaId,
                     ValueCallback2 callback);
    }

    interface View {
        void onSuccess(CarBatchTrackResponseInfo responseInfo);
        void onFailure(String message);
        /**
         * The failure overload carries only the status, so the view can tell which status
         * transition failed.
         */
        void onFailure(int currentStatus);
    }
}
