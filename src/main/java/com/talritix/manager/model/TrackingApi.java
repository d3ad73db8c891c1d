package com.talritix.manager.model;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;

/**
 * Deprecated; many overloads of the same track query differ only in arity.
 */
@Deprecated
public interface TrackingApi {

    /**
     * Paging uses index and size, unlike DeliveryApi's start id.
     */
    void fetchTrackPage(String orderNo, int index, int size, ListFlagCallback result);

    void fetchTrack(String orderNo, ValueCallback2 result);

    void fetchTrackPair(String type, String name, ValueCallback2 result);

    /**
     * Same parameters as fetchTrackTripleResult; only the callback type differs.
     */
    void fetchTrackTriple(String orderNo, String initState, String terminalState, TextCallback result);

    void fetchTrackTripleResult(String orderNo, String initState, String terminalState, ValueCallback2 result);

    void fetchTrackWithList(String orderNo, String date, String note, String session, ListFlagCallback result);

    void fetchTrackFive(String orderNo, String trackingType, String orderStatus, String lessorId, String lessor, ValueCallback2 result);

    /**
     * Starts with the same three fields as fetchTrackFive, then differs.
     */
    void fetchTrackSeven(String orderNo, String trackingType, String orderStatus, String customerName, String customerPhone, String headquartersId, String confirm, ValueCallback2 result);

    /**
     * Takes twelve String fields in a fixed order that the compiler cannot check.
     */
    void fetchTrackFull(String orderNo, String trackingType, String orderStatus, String lessorId, String lessor, String customerName, String customerPhone, String userName, String destinationId, String originId, String appId, String reason, ValueCallback2 result);

    void cancelTrack(String orderNo, ValueCallback2 result);

    /**
     * Parameters are named first and second, so their meaning is not shown here.
     */
    void cancelTrackPair(String first, String second, ValueCallback2 result);

    void cancelTrackTriple(String first, String second, String third, ValueCallback2 result);

    /**
     * Same signature as deleteTrack and cancelTrackPair.
     */
    void updateTrack(String first, String second, ValueCallback2 result);

    void deleteTrack(String first, String second, ValueCallback2 result);

}
