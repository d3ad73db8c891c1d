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

    void initSession(Context ctx, ValueCallback2 result);

    /**
     * Page, size and flag are all ints, so swapping them still compiles.
     */
    void loadPageInSession(int page, int size, int flag, Context ctx, ListFlagCallback result);
    
    void loginWithName(Context context, String name, ValueCallback2 result);

    void loginWithCredentials(Context context, String userId, String passWord, ValueCallback2 result);

    /**
     * Same as loginWithCredentials plus an access token.
     */
    void loginWithToken(Context context, String userId, String passWord, String accessToken, ValueCallback2 result);

    /**
     * Takes a parameter map instead of fixed fields; the result parameter is final, which callers
     * cannot see.
     */
    void loginWithParams(Context context, Map<String, String> params, final ValueCallback2 result);

    void logout(ValueCallback2 result);

    void fetchById(String buy, ValueCallback2 result);

    void fetchByName(String orderNo, TextCallback result);

    void searchWithLimit(String creatorId, String endDate, int providerId, ValueCallback2 result);

    /**
     * Year and month are ints but the day is a String.
     */
    void searchAdvanced(String company, String orderId, int cd, int cid, int year, int month, String day, Context ctx, ListFlagCallback result);

    /**
     * Year and month are Strings here, unlike the int year and month in searchAdvanced.
     */
    void fetchPair(String year, String month, TextCallback result);

    void fetchPairResult(String year, String month, ValueCallback2 result);

    void fetchTriple(String year, String month, String mailType, ValueCallback2 result);

    void fetchQuadNoContext(String year, String month, String mailType, String book, ValueCallback2 result);

    /**
     * Same parameters as fetchQuadNoContext with a Context added before the callback.
     */
    void fetchQuad(String year, String month, String mailType, String book, Context dialog, ValueCallback2 result);

    void submitSeven(String year, String month, String mailType, String book, String dateType, String beginDate, String endDate, ValueCallback2 result);

    void submitEight(String userId, String provider, String orderNo, String beginOrderNo, String endOrderNo, String year, String month, String day, ValueCallback2 result);

    void submitTen(String pageIndex, String loadMore, String orderId, String orderNo, String tradeType, String singleDate, String checkCode, String statusCode, String statusDesc, String remark, ValueCallback2 result);

    /**
     * Apart from the id list, all six trailing values are Strings of the same type, so argument
     * order is not checked by the compiler.
     */
    void batchSubmit(ArrayList<String> idList, String composed, String view, String addInfo, String cd, String des, String arg, ValueCallback2 result);

    void batchFetch(ArrayList<String> idList, ValueCallback2 callback);

    void parseJsonAndFetch(JSONObject json, List<String> jList, TextCallback result);

    /**
     * Same parameters as queryPageNoContext with a Context added before the callback.
     */
    void queryPage(String day, int orderTime, int containerId, Context dialog, ListFlagCallback result);

    void queryPageNoContext(String day, int orderTime, int containerId, ListFlagCallback result);

    /**
     * Month is a single int, not the year and month pair used elsewhere.
     */
    void getSummaryById(int month, Context context, ListFlagCallback result);

    void batchRemove(ArrayList<String> idList, ValueCallback2 result);

    void deleteWithCredentials(Context context, String userId, String passWord, ValueCallback2 result);

    void deleteWithName(Context context, String name, ValueCallback2 result);

    /**
     * The last two text parameters are named text and text1 and are easy to swap.
     */
    void removeWithDetails(String orderNo, String date, String remark, String statusCode, String content, String text, String text1, ValueCallback2 callback);

    void removeByName(String phone, TextCallback callback);

    void removeById(String userId, ValueCallback2 result);

    void removePage(String userId, int page, int size, Context context, ListFlagCallback result);

    void clearAll(ValueCallback2 result);

    void batchUpdate(ArrayList<String> idList, ValueCallback2 result);

    void updateWithName(Context context, String name, String value, ValueCallback2 result);

    void updateByName(String name, TextCallback result);

    void updateById(String id, ValueCallback2 result);


    void resetAll(ValueCallback2 result);

    void batchArchive(ArrayList<String> orderNo, ValueCallback2 result);

    /**
     * Despite the name, the single parameter is named date.
     */
    void archiveById(String date, ValueCallback2 result);

}
