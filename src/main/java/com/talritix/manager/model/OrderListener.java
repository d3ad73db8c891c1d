package com.talritix.manager.model;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.callback.TextCallback;
import com.talritix.manager.model.callback.ValueCallback2;

/**
 * Deprecated callback contract for order queries, submits and cancels; results come back through
 * the callback, not a return value.
 */
@Deprecated
public interface OrderListener {

    void queryOrders(TextCallback callback);

    void queryDetail(ValueCallback2 callback);

    /**
     * Page and page size are passed through unchanged; their base and bounds are set by the
     * implementation.
     */
    void loadPagedList(String name, int page, int pageSize, ListFlagCallback callback);

    void loadById(String id, ValueCallback2 callback);

    void loadByRange(String start, String end, int pageSize, int pageNo, ValueCallback2 callback);

    void queryOrdersByKey(String type, String value, TextCallback callback);

    void submitByKey(String type, String value, ValueCallback2 callback);

    void queryOrdersByTriple(String startCity, String endCity, String waybillType, TextCallback callback);

    void submitByTriple(String startCity, String endCity, String waybillType, ValueCallback2 callback);

    void queryOrdersByQuad(String startCity, String endCity, String waybillType, String regTime, TextCallback callback);

    /**
     * Waybill number plus paging combined into one full-form query.
     */
    void submitFullForm(String startCity, String endCity, String waybillType, String regTime, String waybillNumber, int pageSize, int pageNo, ValueCallback2 callback);

    void requestDetail(ValueCallback2 callback);

    void cancelPagedList(String name, int page, int pageSize, ListFlagCallback callback);

    void cancelById(String id, ValueCallback2 callback);

    void cancelOrders(String startCity, String endCity, TextCallback callback);

    void cancelByKey(String type, String value, ValueCallback2 callback);

    void refreshDetail(ValueCallback2 callback);

    void refreshById(String id, ValueCallback2 callback);
}
