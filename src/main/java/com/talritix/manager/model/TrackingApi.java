/*
 * Declares tracking fetch, cancel, update and delete calls keyed mostly by a String type and
 * record ids. Each returns void and reports through a callback. Many overloads differ only in
 * their count of String parameters.
 */
package com.talritix.manager.model;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;

@Deprecated
public interface TrackingApi {

    void fetchTrackPage(String type, int pageNum, int capability, ListFlagCallback result);

    void fetchTrack(String type, ValueCallback2 result);

    void fetchTrackPair(String type, String orderId, ValueCallback2 result);

    void fetchTrackTriple(String type, String carRecordId, String orderId, TextCallback result);

    void fetchTrackTripleResult(String carNumber, String driverName, String driverPhone, ValueCallback2 result);

    /**
     * Page and capability are Strings here but ints in fetchTrackPage.
     */
    void fetchTrackWithList(String car_batch, String type, String page_num, String capability, ListFlagCallback result);

    void fetchTrackFive(String type, String scanType, String code, String number, String carRecordId, ValueCallback2 result);

    /**
     * Extends fetchTrackFive by inserting orderId after code and appending lastCarRecordId.
     */
    void fetchTrackSeven(String type, String scanType, String code, String orderId, String number, String carRecordId, String lastCarRecordId, ValueCallback2 result);

    /**
     * Twelve Strings, including cost and number, so no numeric type checks them.
     */
    void fetchTrackFull(String type, String carRecordId, String scanType, String dUserId, String carBatch, String truckTime, String startStation, String orders, String hasMissOrder, String remark, String cost, String number, ValueCallback2 result);

    void cancelTrack(String query, ValueCallback2 result);

    void cancelTrackPair(String type, String carRecordId, ValueCallback2 result);

    /**
     * Takes orderId before carRecordId, the reverse of fetchTrackTriple.
     */
    void cancelTrackTriple(String type, String orderId, String carRecordId, ValueCallback2 result);

    void updateTrack(String type, String carRecordId, ValueCallback2 result);

    /**
     * Same shape as cancelTrackPair and updateTrack: type, carRecordId and ValueCallback2.
     */
    void deleteTrack(String type, String carRecordId, ValueCallback2 result);

}
