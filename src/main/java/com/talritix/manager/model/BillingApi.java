/*
 * Declares the billing-side calls for orders, members, banks and signing. Every method returns
 * void and hands its outcome to the callback given as its last argument: ValueCallback2 for most,
 * ListFlagCallback for several order lists, and TextCallback for single actions such as signOrder,
 * deleteOrder and setSignBack. Where an Android Context is needed, it is either the first argument
 * or the one just before the callback, so callers must check each signature.
 */
package com.talritix.manager.model;

import android.content.Context;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The whole type is marked deprecated, so every use of the interface draws a compiler deprecation
 * note; its methods carry no separate marking.
 */
@Deprecated
public interface BillingApi {

    void loadOperatorNames(Context context, ValueCallback2 result);

    /**
     * The last order id, count and filter are all ints, so swapping them still compiles.
     */
    void loadOrderList(int lastOrderId, int count, int filter, Context context, ListFlagCallback result);
    
    /**
     * loadOrderInfo and loadOrderForEdit have identical parameter lists, so calling the wrong one
     * still compiles.
     */
    void loadOrderInfo(Context context, String orderNum, ValueCallback2 result);

    /**
     * Both old and new order JSON are plain Strings, so passing them reversed compiles.
     */
    void modifyOrder(Context context, String oldJson, String newJson, ValueCallback2 result);

    void loadSugContents(Context context, String sliceNum, String keyword, String consignor_id, ValueCallback2 result);

    /**
     * Request fields come as a String map, so key names are unchecked; final on an interface
     * parameter does not bind implementers.
     */
    void handleCoOrder(Context context, Map<String, String> params, final ValueCallback2 result);

    void loadBankList(ValueCallback2 result);

    void loadSignInfo(String orderId, ValueCallback2 result);

    void signOrder(String orderId, TextCallback result);

    /**
     * Pages by an int pageNum, yet reports through ValueCallback2 rather than the ListFlagCallback
     * that loadOrderList, loadOrdersByDate and searchOrders use.
     */
    void loadAppOrderList(String startDate, String endDate, int pageNum, ValueCallback2 result);

    void loadOrdersByDate(String startDate, String endDate, int pageNum, int lastId, int type, int subType, String corpUid, Context context, ListFlagCallback result);

    void setSugToNetwork(String toCity, String toNetwork, TextCallback result);

    void loadGoodsList(String orderId, String gid, ValueCallback2 result);

    void searchPersons(String search, String searchType, String isMember, ValueCallback2 result);

    void searchDeliveryAddresses(String keyword, String type, String name, String phone, ValueCallback2 result);

    void loadOrderDetail(String orderId, String gid, String noticeId, String torpId, Context context, ValueCallback2 result);

    void loadFilteredOrders(String whichSide, String companyName, String state, String currentPage, String start, String end, String keyWord, ValueCallback2 result);

    void addMember(String bankName, String bankCardNum, String accountHolder, String payeeIdCard, String memberCode, String contractPhone, String shipperPhone, String memberCodeDiy, ValueCallback2 result);

    /**
     * Repeats loadFilteredOrders' first six parameters in order, then inserts creatorId,
     * start_city and to_city, so keyWord moves from seventh to tenth place.
     */
    void loadOrdersByCity(String whichSide, String companyName, String state, String currentPage, String start, String end, String creatorId, String start_city, String to_city, String keyWord, ValueCallback2 result);

    /**
     * The order numbers are a list; the other signing details, including signTime, are separate
     * Strings, so no time format is fixed by type.
     */
    void signReceiveBatch(ArrayList<String> orderNums, String receiver, String idNumber, String signTime, String attach_pay_arrival, String coDeliveryCollect, String signManagerId, ValueCallback2 result);

    void loadMultiSignInfo(ArrayList<String> orderIds, ValueCallback2 callback);

    /**
     * The only method here taking an org.json JSONObject, with image paths as a List rather than
     * an ArrayList.
     */
    void signReceiveWithImages(JSONObject signJson, List<String> imagePaths, TextCallback result);

    void searchOrders(String searchString, int pageNum, int count, Context context, ListFlagCallback result);

    /**
     * Unlike searchOrders, it takes no Context; page and count keep the same order.
     */
    void searchOrdersBoss(String key, int page, int count, ListFlagCallback result);

    void loadFirstPageOrders(int count, Context context, ListFlagCallback result);

    void checkBatchSignable(ArrayList<String> orderIds, ValueCallback2 result);

    void loadCoInfo(Context context, String coId, String is_orgid, ValueCallback2 result);

    void loadOrderForEdit(Context context, String orderNum, ValueCallback2 result);

    void loadSugPriceUnits(String consignorId, String consigneeId, String city, String oConsignorId, String oConsigneeId, String oCity, String goods_name, ValueCallback2 callback);

    void deleteOrder(String orderId, TextCallback callback);

    void uploadCoOffline(String req_data, ValueCallback2 result);

    /**
     * counts comes before lastId here, the reverse of loadOrderList, which puts lastOrderId before
     * count.
     */
    void loadOrdersByCarRecord(String carRecordId, int counts, int lastId, Context context, ListFlagCallback result);

    void loadEditMemberCodeCheck(ValueCallback2 result);

    void setMobilePrintFlag(ArrayList<String> orderIdList, ValueCallback2 result);

    void loadDefaultSugToCity(Context context, String sliceNum, String toNetwork, ValueCallback2 result);

    void setSignBack(String orderId, TextCallback result);

    void loadMemberCode(String bankCardNum, ValueCallback2 result);


    void loadMobileSignConfig(ValueCallback2 result);

    /**
     * Same shape as setMobilePrintFlag: an ArrayList of order ids and ValueCallback2.
     */
    void setReceivedMoneyFlag(ArrayList<String> orderIdList, ValueCallback2 result);

    void checkCanSign(String orderId, ValueCallback2 result);

}
