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
 * Deprecated as a whole; many operations exist in two forms that differ only in whether a Context
 * is passed.
 */
@Deprecated
public interface BillingApi {

    void loadOperatorNames(Context ctx, ValueCallback2 result);

    /**
     * Page, size and flag are all ints, so swapping them still compiles.
     */
    void loadOrderList(int page, int size, int flag, Context ctx, ListFlagCallback result);
    
    void loadOrderInfo(Context context, String name, ValueCallback2 result);

    void modifyOrder(Context context, String userId, String passWord, ValueCallback2 result);

    /**
     * Same as loginWithCredentials plus an access token.
     */
    void loadSugContents(Context context, String userId, String passWord, String accessToken, ValueCallback2 result);

    /**
     * Takes a parameter map instead of fixed fields; the result parameter is final, which callers
     * cannot see.
     */
    void handleCoOrder(Context context, Map<String, String> params, final ValueCallback2 result);

    void loadBankList(ValueCallback2 result);

    void loadSignInfo(String buy, ValueCallback2 result);

    void signOrder(String orderNo, TextCallback result);

    void loadAppOrderList(String creatorId, String endDate, int providerId, ValueCallback2 result);

    /**
     * Year and month are ints but the day is a String.
     */
    void loadOrdersByDate(String company, String orderId, int cd, int cid, int year, int month, String day, Context ctx, ListFlagCallback result);

    /**
     * Year and month are Strings here, unlike the int year and month in searchAdvanced.
     */
    void setSugToNetwork(String year, String month, TextCallback result);

    void loadGoodsList(String year, String month, ValueCallback2 result);

    void searchPersons(String year, String month, String mailType, ValueCallback2 result);

    void searchDeliveryAddresses(String year, String month, String mailType, String book, ValueCallback2 result);

    /**
     * Same parameters as fetchQuadNoContext with a Context added before the callback.
     */
    void loadOrderDetail(String year, String month, String mailType, String book, Context dialog, ValueCallback2 result);

    void loadFilteredOrders(String year, String month, String mailType, String book, String dateType, String beginDate, String endDate, ValueCallback2 result);

    void addMember(String userId, String provider, String orderNo, String beginOrderNo, String endOrderNo, String year, String month, String day, ValueCallback2 result);

    void loadOrdersByCity(String pageIndex, String loadMore, String orderId, String orderNo, String tradeType, String singleDate, String checkCode, String statusCode, String statusDesc, String remark, ValueCallback2 result);

    /**
     * Apart from the id list, all six trailing values are Strings of the same type, so argument
     * order is not checked by the compiler.
     */
    void signReceiveBatch(ArrayList<String> idList, String composed, String view, String addInfo, String cd, String des, String arg, ValueCallback2 result);

    void loadMultiSignInfo(ArrayList<String> idList, ValueCallback2 callback);

    void signReceiveWithImages(JSONObject json, List<String> jList, TextCallback result);

    /**
     * Same parameters as queryPageNoContext with a Context added before the callback.
     */
    void searchOrders(String day, int orderTime, int containerId, Context dialog, ListFlagCallback result);

    void searchOrdersBoss(String day, int orderTime, int containerId, ListFlagCallback result);

    /**
     * Month is a single int, not the year and month pair used elsewhere.
     */
    void loadFirstPageOrders(int month, Context context, ListFlagCallback result);

    void checkBatchSignable(ArrayList<String> idList, ValueCallback2 result);

    void loadCoInfo(Context context, String userId, String passWord, ValueCallback2 result);

    void loadOrderForEdit(Context context, String name, ValueCallback2 result);

    /**
     * The last two text parameters are named text and text1 and are easy to swap.
     */
    void loadSugPriceUnits(String orderNo, String date, String remark, String statusCode, String content, String text, String text1, ValueCallback2 callback);

    void deleteOrder(String phone, TextCallback callback);

    void uploadCoOffline(String userId, ValueCallback2 result);

    void loadOrdersByCarRecord(String userId, int page, int size, Context context, ListFlagCallback result);

    void loadEditMemberCodeCheck(ValueCallback2 result);

    void setMobilePrintFlag(ArrayList<String> idList, ValueCallback2 result);

    void loadDefaultSugToCity(Context context, String name, String value, ValueCallback2 result);

    void setSignBack(String name, TextCallback result);

    void loadMemberCode(String id, ValueCallback2 result);


    void loadMobileSignConfig(ValueCallback2 result);

    void setReceivedMoneyFlag(ArrayList<String> orderNo, ValueCallback2 result);

    /**
     * Despite the name, the single parameter is named date.
     */
    void checkCanSign(String date, ValueCallback2 result);

}
