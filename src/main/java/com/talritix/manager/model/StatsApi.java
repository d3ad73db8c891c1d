/*
 * Declares statistics load, save, archive, export and preview calls. Results come through six
 * callback types: ListCallback, ListFlagCallback, ObjectCallback, PairCallback, TextCallback and
 * ValueCallback2. Record ids are mostly Strings but not in every method, so check each signature
 * before passing one.
 */
package com.talritix.manager.model;

import com.talritix.manager.model.callback.ListCallback;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.ObjectCallback;
import com.talritix.manager.model.callback.PairCallback;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;

import java.util.ArrayList;

/**
 * Deprecated; many methods take only Strings, so the callback type is often the only thing
 * separating methods of the same shape.
 */
@Deprecated
public interface StatsApi {

    void loadStatsPage(int page, int perPage, ListFlagCallback result);

    void loadStats(ValueCallback2 result);

    void loadStatsList(ListFlagCallback result);

    /**
     * Adds a leading carBatch String to loadStatsPage's int page and perPage.
     */
    void loadStatsRange(String carBatch, int page, int perPage, ListFlagCallback result);

    /**
     * type is an int here, while loadStatsTriple and loadStatsQuad take type as a String.
     */
    void loadStatsByType(String carId, int type, TextCallback result);

    /**
     * carRecordId is an int here but a String in loadStatsByName, loadStatsFailure and most other
     * methods.
     */
    void loadStatsByTypeStatus(String carId, int carRecordId, ListCallback result);

    void loadStatsByName(String carRecordId, TextCallback result);

    void loadStatsById(String truckerId, ValueCallback2 result);

    void loadStatsListById(String search, ListFlagCallback result);

    /**
     * saveStatsFailure has the same signature, a carRecordId String and PairCallback.
     */
    void loadStatsFailure(String carRecordId, PairCallback result);

    void loadStatsPairCode(String orderIds, String carRecordId, ObjectCallback result);

    void loadStatsPair(String orderIds, String carRecordId, ValueCallback2 result);

    void loadStatsPairList(String number, String isSwitch, ListFlagCallback result);

    void loadStatsTriple(String goodsSerialNum, String type, String num, ValueCallback2 result);

    void loadStatsQuad(String orderIds, String carRecordIds, String uids, String type, ValueCallback2 result);

    /**
     * Eight Strings; saveStatsOctet has the same signature.
     */
    void loadStatsOctet(String carRecordId, String duserId, String truckId, String missedOrderFlag, String loadOrderId, String loadNumbers, String type, String toUidConstraint, ValueCallback2 result);

    /**
     * Fourteen String parameters; order is not checked by the compiler.
     */
    void loadStatsFull(String carRecordId, String transPrice, String fuelCardFee, String billingFee, String arrivalUid0, String arrivalFee0, String arrivalUid1, String arrivalFee1, String arrivalUid2, String arrivalFee2, String receiptFee, String insuranceFee, String confirmOrSync, String remark, PairCallback result);

    /**
     * Takes order ids as an ArrayList, whereas loadStatsPair takes orderIds as a single String.
     */
    void loadStatsBatch(String carRecordId, ArrayList<String> orderIds, ValueCallback2 result);

    void saveStats(String carId, ValueCallback2 result);

    void saveStatsList(String number, ListFlagCallback result);

    void saveStatsFailure(String carRecordId, PairCallback result);

    void saveStatsPair(String remarkName, String driverGroupId, ValueCallback2 result);

    /**
     * Shares loadStatsOctet's types, but every parameter names car and driver details rather than
     * record ids.
     */
    void saveStatsOctet(String carNumber, String carType, String carLength, String carWeight, String carVolume, String carProperty, String driverName, String driverPhone, ValueCallback2 result);

    void archiveStats(String carRecordId, ValueCallback2 result);


    /**
     * archiveStats has the same signature, a carRecordId String and ValueCallback2.
     */
    void exportStats(String carRecordId, ValueCallback2 result);

    void previewStats(String driverGroupId, ValueCallback2 result);

}
