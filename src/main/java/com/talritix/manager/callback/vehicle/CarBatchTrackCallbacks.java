/*
 * Contract for reading and changing a track list. Every Presenter and Model method starts with an
 * int currentStatus and a String carRecordId. The View answers with a CarBatchTrackResponseInfo or
 * with one of two failure forms.
 */
package com.talritix.manager.callback.vehicle;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.vehicle.CarBatchTrackResponseInfo;

public interface CarBatchTrackCallbacks {

    interface Presenter {
        void saveTrack(int currentStatus, String carRecordId);
        void saveTrackDetail(int currentStatus, String carRecordId, String id, String timestamp);
        void saveTrackRemark(int currentStatus, String carRecordId, String operator,
                     String destinationValue, String detail);
        void saveTrackFull(int currentStatus, String carRecordId, String operator,
                     String trackTime, String detail, String id, String timestamp);
    }

    /**
     * Each method repeats the parameters of one Presenter method in the same order and ends with a
     * ValueCallback2. getCarBatchTrack matches saveTrack, deleteCarBatchTrack matches
     * saveTrackDetail, addCarBatchTrack matches saveTrackRemark, and editCarBatchTrack matches
     * saveTrackFull.
     */
    interface Model {
        void getCarBatchTrack(int currentStatus, String carRecordId, ValueCallback2 callback);
        /**
         * Argument order differs from the presenter: carRecordId and id come before timestamp, so
         * pass them by position carefully.
         */
        void deleteCarBatchTrack(int currentStatus, String carRecordId, String id,
                     String timestamp, ValueCallback2 callback);
        void addCarBatchTrack(int currentStatus, String carRecordId, String operator,
                     String destinationValue, String detail, ValueCallback2 callback);
        void editCarBatchTrack(int currentStatus, String carRecordId, String operator,
                     String trackTime, String detail, String id, String timestamp,
                     ValueCallback2 callback);
    }

    interface View {
        void onSuccess(CarBatchTrackResponseInfo responseInfo);
        void onFailure(String message);
        /**
         * An int overload next to the String one, taking a currentStatus value of the same kind
         * that every request starts with.
         */
        void onFailure(int currentStatus);
    }
}
