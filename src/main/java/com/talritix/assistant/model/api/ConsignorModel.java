/*
 * Turns calls from screens into HTTP requests for waybill orders, signing, order modification
 * audits, settlement, suggestions, follow-ups and settings, and reports each outcome to a
 * ResponseFailureCallback. Every method follows one pattern: gather the arguments, often into a
 * JSON string built with Gson, get a service instance for one contract from the ApiClient
 * singleton, subscribe the call on a background RxJava scheduler and hand it to an ApiClient
 * subscriber. Most replies pass through ApiClient's JSON mapper and reach the listener on the
 * Android main thread; the few methods that differ are marked where they occur. The class holds no
 * fields, so calls share no state and can be made in any order or in parallel.
 */
package com.talritix.assistant.model.api;

import android.os.Bundle;
import android.text.TextUtils;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.dispatch.ScanHistoryApi;
import com.talritix.assistant.c.aa.MemberSuggest;
import com.talritix.assistant.sign.OrderSearchContract;
import com.talritix.assistant.sign.SignContract;
import com.talritix.assistant.sign.SignInfoContract;
import com.talritix.assistant.sign.SignJsonContract;
import com.talritix.assistant.sign.SignSettleContract;
import com.talritix.assistant.sign.SignUploadContract;
import com.talritix.assistant.contract.stock.StockContract;
import com.talritix.assistant.api.waybill.ArrivalCommonDelete;
import com.talritix.assistant.api.waybill.ArrivalCommonHandle;
import com.talritix.assistant.api.waybill.ArrivalListContract;
import com.talritix.assistant.api.waybill.AmapPlaceContract;
import com.talritix.assistant.api.waybill.BasicNsugSuggest;
import com.talritix.assistant.api.waybill.CheckOfflineCoContract;
import com.talritix.assistant.api.waybill.CoHandle;
import com.talritix.assistant.api.waybill.CoOrderQuery;
import com.talritix.assistant.api.waybill.ConsigneeSuggest;
import com.talritix.assistant.api.waybill.ConsignorSuggest;
import com.talritix.assistant.api.waybill.DrivingRouteQuery;
import com.talritix.assistant.api.waybill.ExpenseInfoContract;
import com.talritix.assistant.api.waybill.GoodsNumQuery;
import com.talritix.assistant.api.waybill.OdLogContract;
import com.talritix.assistant.api.waybill.OdLogPacketContract;
import com.talritix.assistant.api.waybill.OdLogQuery;
import com.talritix.assistant.api.waybill.OfflineCoContract;
import com.talritix.assistant.api.waybill.OrderDeleteContract;
import com.talritix.assistant.api.waybill.OrderDesertedContract;
import com.talritix.assistant.api.waybill.OrderExistenceCheck;
import com.talritix.assistant.api.waybill.OrderInfoContract;
import com.talritix.assistant.api.waybill.OrderListContract;
import com.talritix.assistant.api.waybill.OrderModifyAuditPass;
import com.talritix.assistant.api.waybill.OrderModifyAuditRefuse;
import com.talritix.assistant.api.waybill.OrderModifyList;
import com.talritix.assistant.api.waybill.OrderModifySearch;
import com.talritix.assistant.api.waybill.OrderModifyUpdate;
import com.talritix.assistant.api.waybill.OrderModifyView;
import com.talritix.assistant.api.waybill.OrderPriceContract;
import com.talritix.assistant.api.waybill.OrgSugContract;
import com.talritix.assistant.api.waybill.PacketSubmitContract;
import com.talritix.assistant.api.waybill.PointSugContract;
import com.talritix.assistant.api.waybill.PointSuggest;
import com.talritix.assistant.api.waybill.PreHandleContract;
import com.talritix.assistant.api.waybill.PrintInfoQuery;
import com.talritix.assistant.api.waybill.PrintTemplateQuery;
import com.talritix.assistant.api.waybill.ProductLineQuery;
import com.talritix.assistant.api.waybill.SettingGetContract;
import com.talritix.assistant.api.waybill.SettingQuery;
import com.talritix.assistant.api.waybill.SettingSetContract;
import com.talritix.assistant.api.waybill.SettleBillBuilding;
import com.talritix.assistant.api.waybill.SettleCreateBill;
import com.talritix.assistant.api.waybill.SettleDetailContract;
import com.talritix.assistant.api.waybill.SettleListContract;
import com.talritix.assistant.api.waybill.SfStateFollowAdd;
import com.talritix.assistant.api.waybill.SfStateFollowDelete;
import com.talritix.assistant.api.waybill.SfStateFollowModify;
import com.talritix.assistant.api.waybill.SugContract;
import com.talritix.assistant.api.waybill.TopSearchContract;
import com.talritix.assistant.api.waybill.WaybillOrderListQuery;
import com.talritix.assistant.api.waybill.WaybillOrderListWithKeyValue;
import com.talritix.assistant.api.waybill.XzqhContract;
import com.talritix.assistant.model.entity.pda.ScanVehicleData;
import com.talritix.assistant.model.entity.waybill.NetPointBean;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.assistant.util.RequestParams;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the presenter, receiver and callback interfaces of many contracts at once, so this
 * one object can be handed to any screen that needs one of them. Each overridden method fires
 * exactly one asynchronous request and returns at once. The Subscription that subscribe returns is
 * discarded, so a request cannot be cancelled through this class, and its callback may still run
 * after the calling screen has gone.
 */
public class ConsignorModel implements MemberSuggest.Response, PacketSubmitContract.Presenter
        , PreHandleContract.Presenter, SugContract.Presenter, OdLogContract.Presenter
        , OrgSugContract.Presenter, AmapPlaceContract.Presenter, ExpenseInfoContract.Presenter, SettleDetailContract.Presenter, SettleListContract.Presenter, XzqhContract.Presenter, TopSearchContract.Presenter, OfflineCoContract.Presenter, CheckOfflineCoContract.Presenter, OrderDeleteContract.Presenter, OrderInfoContract.Presenter, ArrivalListContract.Presenter, OrderPriceContract.Presenter, SettingGetContract.Presenter, OdLogPacketContract.Presenter, OrderDesertedContract.Presenter, PointSugContract.Presenter, OrderListContract.Presenter, SettingSetContract.Presenter, SettleBillBuilding.Receiver, SettleCreateBill.Receiver, BasicNsugSuggest.Receiver, SfStateFollowAdd.Receiver, SfStateFollowDelete.Receiver, OdLogQuery.Receiver, SfStateFollowModify.Receiver, OrderModifyView.Receiver, OrderModifyList.Receiver, OrderModifyAuditPass.Receiver, OrderModifyAuditRefuse.Receiver, OrderExistenceCheck.Receiver, CoOrderQuery.Receiver, ConsigneeSuggest.Receiver, ConsignorSuggest.Receiver, SettingQuery.Receiver, CoHandle.Receiver, DrivingRouteQuery.Receiver, OrderModifyUpdate.Receiver, OrderModifySearch.Receiver, ArrivalCommonDelete.Receiver, ArrivalCommonHandle.Receiver, GoodsNumQuery.Receiver, PrintInfoQuery.Receiver, PrintTemplateQuery.Receiver, ProductLineQuery.Receiver, WaybillOrderListQuery.Receiver, WaybillOrderListWithKeyValue.Receiver, PointSuggest.Receiver, ScanHistoryApi.Callback2, SignUploadContract.SignUploadRequestCallback, OrderSearchContract.OrderSearchRequestCallback, SignInfoContract.SignInfoRequestCallback, SignContract.SignRequestCallback, SignSettleContract.SignSettleRequestCallback, SignJsonContract.SignJsonRequestCallback, StockContract.DetailCallback {
    // Forwards the caller's string s unchanged, together with the literal "app", as the two
    // arguments of queryOrderListWithTpl. The mapper in flatMap runs on the subscribing thread,
    // before observeOn moves delivery to the main thread. Schedulers.newThread starts a fresh
    // thread for every call instead of reusing a pool.
    @Override
    public void submitOrderListWithTpl(String s, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(WaybillOrderListWithKeyValue.Service.class)
                .queryOrderListWithTpl(s, "app")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // Looks up the common arrival list for one company id. The id is passed straight through
    // without any check, so an empty or null com_id reaches the service as given.
    @Override
    public void getCommonList(String com_id, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(ArrivalListContract.Api.class).getCommonList(com_id)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // Sends a handle request for one order link id. The reply is mapped and delivered on the main
    // thread exactly as in the other single-argument calls.
    @Override
    public void submitHandle(String order_link_id, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(ArrivalCommonHandle.Service.class).queryHandle(order_link_id)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // Sends a delete request for one order link id through the ArrivalCommonDelete service. No
    // confirmation or local state change happens here; the listener alone learns the outcome.
    @Override
    public void submitDelete(String order_link_id, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(ArrivalCommonDelete.Service.class).queryDelete(order_link_id)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // Requests print data for one co_id and delivers the mapped reply on the main thread.
    @Override
    public void submitPrintInfo(String co_id, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(PrintInfoQuery.Service.class).queryPrintInfo(co_id)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // req must already be the complete serialized request body. It is forwarded without parsing,
    // so building and validating the batch is the caller's job.
    @Override
    public void coHandleByBatch(String req, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(OfflineCoContract.Api.class).coHandleByBatch(req)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // Forwards the caller's prebuilt req string to checkEnableOfflineCo; the answer reaches the
    // listener on the main thread.
    @Override
    public void checkEnableOfflineCo(String req, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(CheckOfflineCoContract.Api.class).checkEnableOfflineCo(req)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // Passes req through to getXzqh with no added parameters.
    @Override
    public void getXzqh(String req, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(XzqhContract.Api.class).getXzqh(req)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // Requests product line data for one co_id.
    @Override
    public void submitProductLine(String co_id, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(ProductLineQuery.Service.class).queryProductLine(co_id)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // Unlike its neighbours, this call observes on Schedulers.io(), so the listener runs on an io
    // pool thread and not on the main thread. Any listener passed here must hop to the main thread
    // itself before it touches views.
    @Override
    public void submitPrintTpl(String co_id, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(PrintTemplateQuery.Service.class).queryPrintTpl(co_id)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.newThread()).observeOn(Schedulers.io())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // Adds the fixed second argument "app_org_sug.tpl" to the caller's req before sending it to
    // the OrgSugContract service.
    @Override
    public void orgSug(String req, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(OrgSugContract.Api.class).orgSug(req, "app_org_sug.tpl")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // Queries settings for one co_id with the fixed second argument "app_private_setting.tpl".
    @Override
    public void submitSetting(String co_id, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(SettingQuery.Service.class).querySetting(co_id, "app_private_setting.tpl")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // Sends req with the literal "app_olist", the same literal that the order-list searches
    // further down pass.
    @Override
    public void getTopSearch(String req, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(TopSearchContract.Api.class).getTopSearch(req, "app_olist")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // Requests the goods number for one co_id.
    @Override
    public void submitGoodsNum(String co_id, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(GoodsNumQuery.Service.class).queryGoodsNum(co_id)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // Sends a request instead of handling a reply: it fetches the members for orgId and hands the
    // mapped result to the listener on the main thread.
    @Override
    public void onResponse(String orgId, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(MemberSuggest.Api.class).fetchMembers(orgId)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // Builds a paged order query from the filter values the caller put into selectItems, then
    // sends it through StockListApi. selectItems must be non-null, since it is read without a
    // check. Any key that is missing or empty adds nothing, so an empty Bundle yields a query
    // object with no conditions.
    @Override
    public void onDetailResult(int page_num, int page_size, Bundle selectItems, ResponseFailureCallback callback) {
        // category, _logic and fetch_mode are constant for every stock list request; only tab,
        // paging, query, sort and filter change with the input.
        JsonObject params = new JsonObject();
        params.addProperty("category","Order");
        params.addProperty("_logic","or");
        params.addProperty("fetch_mode","body");

        // Maps the "type" entry to a tab name. A missing or unrecognised type keeps
        // "stock_mobile"; for example "stock_delivery" gives "deliver_stock_mobile" and
        // "change_order" gives "od_all".
        String tpl = "stock_mobile";
        switch (selectItems.getString("type","")){
            case "stock_incoming":{
                tpl = "incoming_stock_mobile";
                break;
            }
            case "stock_delivery":{
                tpl = "deliver_stock_mobile";
                break;
            }
            case "change_order":{
                tpl = "od_all";
                break;
            }
        }
        // A non-empty "orderType" entry takes priority over the tab chosen by type. Because
        // getString without a default returns null when the key is missing, TextUtils.isEmpty
        // covers both the absent and the empty case.
        if (TextUtils.isEmpty(selectItems.getString("orderType"))){
            params.addProperty("tab",tpl);
        }else {
            params.addProperty("tab", selectItems.getString("orderType"));
        }

        // The field list is copied from the shared WaybillOrderListQuery.orderListFields array, so
        // the stock list and the order search below ask for the same columns.
        JsonArray fields = new JsonArray();
        String[] keys = WaybillOrderListQuery.orderListFields;
        for (int i = 0; i < keys.length; ++i) {
            fields.add(keys[i]);
        }
        params.add("fields",fields);

        params.addProperty("page_num", page_num);
        params.addProperty("page_size", page_size);

        // Conditions are collected into one JSON object. Gson's JsonObject replaces an existing
        // member when a key is added again, so the order of the steps below decides which source
        // wins when two of them write the same key.
        JsonObject query = new JsonObject();
        if (selectItems.containsKey("net_point")) {
            // The cast requires "net_point" to hold a NetPointBean.OrgInfoBean; any other stored
            // type throws ClassCastException. A null value is skipped.
            NetPointBean.OrgInfoBean mNetPoint = (NetPointBean.OrgInfoBean) selectItems.getSerializable("net_point");
            if (mNetPoint != null) {
                query.addProperty("com_id", mNetPoint.key);
            }
        }
        // start_station and end_station become the query keys "start" and "arr"; each is added
        // only when its value is non-empty.
        if (!selectItems.getString("start_station","").isEmpty()) {
            query.addProperty("start", selectItems.getString("start_station",""));
        }
        if (!selectItems.getString("end_station","").isEmpty()) {
            query.addProperty("arr", selectItems.getString("end_station",""));
        }
        if (!selectItems.getString("route","").isEmpty()) {
            query.addProperty("route", selectItems.getString("route",""));
        }
        if (!selectItems.getString("order_num","").isEmpty()) {
            query.addProperty("order_num", selectItems.getString("order_num",""));
        }
        // Runs after end_station, so a non-empty "arr" entry replaces it. With end_station "A" and
        // arr "B", the query sends arr "B".
        if (!selectItems.getString("arr","").isEmpty()) {
            query.addProperty("arr", selectItems.getString("arr",""));
        }
        if (!selectItems.getString("cor_name","").isEmpty()) {
            query.addProperty("cor_name", selectItems.getString("cor_name",""));
        }
        if (!selectItems.getString("cee_name","").isEmpty()) {
            query.addProperty("cee_name", selectItems.getString("cee_name",""));
        }
        // A non-empty com_id string is added after the net_point step and therefore overrides the
        // key taken from the selected net point.
        if (!selectItems.getString("com_id","").isEmpty()) {
            query.addProperty("com_id", selectItems.getString("com_id",""));
        }
        if (!selectItems.getString("mgr_department_id","").isEmpty()) {
            query.addProperty("mgr_department_id", selectItems.getString("mgr_department_id",""));
        }

        // Collects the companyId of each selected point into arr_point. A null list is skipped,
        // and an empty list adds no key, because empty arrays are never sent.
        if (selectItems.containsKey("arr_point")) {
            List<ScanVehicleData.NetPointInfo> mArrPoint = (List<ScanVehicleData.NetPointInfo>) selectItems.getSerializable("arr_point");
            if (mArrPoint != null) {
                JsonArray arr_point_arr = new JsonArray();
                for (ScanVehicleData.NetPointInfo tempPoint : mArrPoint) {
                    arr_point_arr.add(tempPoint.companyId);
                }
                if (arr_point_arr.size() > 0) {
                    query.add("arr_point", arr_point_arr);
                }
            }
        }
        // A non-empty arr_point_id list overwrites the arr_point array built just above. Blank ids
        // are dropped first, so ["", "7"] sends ["7"], and a list holding only blanks leaves the
        // earlier arr_point untouched.
        ArrayList<String> arrPointIdList = selectItems.getStringArrayList("arr_point_id");
        if (arrPointIdList != null && !arrPointIdList.isEmpty()) {
            JsonArray arrPointIdArray = new JsonArray();
            for (String mArrPointId : arrPointIdList) {
                if (TextUtils.isEmpty(mArrPointId)) continue;
                arrPointIdArray.add(mArrPointId);
            }
            if (arrPointIdArray.size() > 0)
                query.add("arr_point", arrPointIdArray);
        }

        // co_point_id and std_mgr_id are single values, yet each is sent wrapped in a one-element
        // array under co_point and std_mgr_id.
        if (!selectItems.getString("co_point_id","").isEmpty()){
            JsonArray coIdArray = new JsonArray();
            coIdArray.add(selectItems.getString("co_point_id",""));
            query.add("co_point", coIdArray);
        }
        if (!selectItems.getString("std_mgr_id","").isEmpty()){
            JsonArray mgrIdArray  = new JsonArray();
            mgrIdArray.add(selectItems.getString("std_mgr_id",""));
            query.add("std_mgr_id", mgrIdArray);
        }
        // Route values are copied as they are, with no skipping of blank entries, unlike
        // arr_point_id above; a null or empty list adds no key.
        if (selectItems.containsKey("route_arr")) {
            ArrayList<String> mRouteArr = selectItems.getStringArrayList("route_arr");
            if (mRouteArr != null && !mRouteArr.isEmpty()) {
                JsonArray route_arr_arr = new JsonArray();
                for (String tempRoute : mRouteArr) {
                    route_arr_arr.add(tempRoute);
                }
                query.add("route_arr", route_arr_arr);
            }
        }
        // The Bundle key order_state is sent under the query key order_st, as a one-element array.
        if (!selectItems.getString("order_state","").isEmpty()){
            JsonArray mOrderStateArr  = new JsonArray();
            mOrderStateArr.add(selectItems.getString("order_state",""));
            query.add("order_st", mOrderStateArr);
        }
        // mgr_id is also wrapped in a one-element array before it is added.
        if (!selectItems.getString("mgr_id","").isEmpty()){
            JsonArray mgrId = new JsonArray();
            mgrId.add(selectItems.getString("mgr_id",""));
            query.add("mgr_id",mgrId);
        }
        params.add("query", query);
        // The sort object holds at most one entry, sort_key mapped to sort_value, and sort_value
        // falls back to "". The empty object is still sent when no sort_key is given.
        JsonObject sort = new JsonObject();
        if (!selectItems.getString("sort_key","").isEmpty()) {
            sort.addProperty(selectItems.getString("sort_key",""),selectItems.getString("sort_value",""));
        }
        params.add("sort", sort);
        //时间选择
        if (!TextUtils.isEmpty(selectItems.getString("start_time")) && !TextUtils.isEmpty(selectItems.getString("end_time"))) {
            // The billing_date range is added only when both start_time and end_time are
            // non-empty; one bound alone is ignored. The result has the shape
            // {"billing_date":[[">=",start],["<=",end]]}.
            JsonObject filter = new JsonObject();
            JsonArray timeList = new JsonArray();
            JsonArray startTime = new JsonArray();
            startTime.add(">=");
            startTime.add(selectItems.getString("start_time",""));
            JsonArray endTime = new JsonArray();
            endTime.add("<=");
            endTime.add(selectItems.getString("end_time",""));
            timeList.add(startTime);
            timeList.add(endTime);
            filter.add("billing_date",timeList);
            params.add("filter",filter);
        }

        // The whole params object is serialized into one string and sent with the literal
        // "app_olist". Work runs on the io pool and the reply arrives on the main thread.
        ApiClient.getInstance().createService(StockContract.StockListApi.class)
                .searchOrderList(params.toString(), "app_olist")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    // Builds one order list request whose query depends on searchType: 1 searches one field by
    // value, 3 filters by a billing date range and an optional salesperson, and 4 selects one
    // company's orders for a day, week or month. key_type_ and exact change meaning with each
    // case. Any other searchType sends only the paging, fetch_mode, tab and fields values.
    @Override
    public void getOrderList(int searchType, String key_value_, String key_type_, String exact, String[] fields, int pageSize , int pageNum , String fetchMode,String tab, Bundle requestParams, ResponseFailureCallback listener) {
        JsonObject params = new JsonObject();
        params.addProperty("category","Order");
        // page_size is sent as a string, made by concatenation, while page_num stays a number;
        // with pageSize 20 and pageNum 1 the JSON has "page_size":"20" and "page_num":1.
        params.addProperty("page_size",""+pageSize);
        params.addProperty("page_num",pageNum);
        params.addProperty("fetch_mode",fetchMode);
        params.addProperty("tab",tab);
        // A null fields array leaves out the "fields" key entirely instead of sending an empty
        // list.
        if (fields != null){
            JsonArray array = new JsonArray();
            for (String filed : fields) {
                array.add(filed);
            }
            params.add("fields",array);
        }
        switch (searchType){
            case 1:{
                JsonObject query = new JsonObject();
                // An empty key_type_ falls back to the order_num field. When exact equals "1",
                // "._exact_" is appended to the field name, so key_type_ "cee_name" with exact "1"
                // sends "cee_name._exact_".
                if (TextUtils.isEmpty(key_type_)) {
                    if (TextUtils.equals("1", exact)) {
                        query.addProperty("order_num._exact_", key_value_);
                    } else {
                        query.addProperty("order_num", key_value_);
                    }
                } else {
                    if (TextUtils.equals("1", exact)) {
                        query.addProperty(key_type_+"._exact_",key_value_);
                    } else {
                        query.addProperty(key_type_,key_value_);
                    }
                }
                // Every field search also sends billing_date as "_NULL_", an empty filter object
                // and a descending sort on billing_date.
                query.addProperty("billing_date","_NULL_");
                params.add("query",query);
                params.add("filter",new JsonObject());
                JsonObject sort = new JsonObject();
                sort.addProperty("billing_date","desc");
                params.add("sort",sort);
                break;
            }
            case 3:{
                // In this case key_type_ is the first day and exact the last day of the range. "
                // 00:00:00" and " 23:59:59" are appended so that both whole days are included; a
                // value "D" becomes "D 00:00:00".
                if (!TextUtils.isEmpty(key_type_) && !TextUtils.isEmpty(exact)) {
                    JsonObject filter = new JsonObject();
                    JsonArray timeList = new JsonArray();
                    JsonArray startTime = new JsonArray();
                    startTime.add(">=");
                    startTime.add(key_type_+" 00:00:00");
                    JsonArray endTime = new JsonArray();
                    endTime.add("<=");
                    endTime.add(exact+" 23:59:59");
                    timeList.add(startTime);
                    timeList.add(endTime);
                    filter.add("billing_date",timeList);
                    params.add("filter",filter);
                }

                // Adds a query only for a non-empty mgr_id found in requestParams; otherwise this
                // case sends no query key at all.
                if (requestParams != null) {
                    String seller = requestParams.getString("mgr_id");
                    if (!TextUtils.isEmpty(seller)) {
                        JsonObject query = new JsonObject();
                        query.addProperty("mgr_id",seller);
                        params.add("query",query);
                    }
                }
                break;
            }
            case 4:{
                // key_value_ is the company id. key_type_ must not be null, because a switch on a
                // null String throws NullPointerException.
                JsonObject query = new JsonObject();
                query.addProperty("com_id",key_value_);
                switch (key_type_){
                    case "month":{
                        // Only the first seven characters of exact are kept as billing_month; a
                        // shorter exact makes the substring call throw.
                        query.addProperty("billing_month", TextUtils.substring(exact,0,7));
                        break;
                    }
                    // "week" sends exact unchanged as billing_sunday, and any other key_type_
                    // sends it as billing_day.
                    case "week":{
                        query.addProperty("billing_sunday",exact);
                        break;
                    }
                    default:{
                        query.addProperty("billing_day",exact);
                        break;
                    }
                }
                query.addProperty("com_id",key_value_);
                params.add("query",query);
                // An empty filter object is added only when both key_type_ and exact are
                // non-empty.
                if (!TextUtils.isEmpty(key_type_) && !TextUtils.isEmpty(exact)) {
                    params.add("filter",new JsonObject());
                }
                break;
            }
        }
        // Sent through OrderListContract with the literal "app_olist" on the io pool; the mapped
        // reply comes back on the main thread.
        ApiClient.getInstance().createService(OrderListContract.Api.class).orderList(params.toString(), "app_olist")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // Forwards reservation_from unchanged to coPreHandle.
    @Override
    public void coPreHandle(String reservation_from, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(PreHandleContract.Api.class).coPreHandle(reservation_from)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // Signs one order. Its link id becomes the single entry of od_link_detail, and signInfo is
    // attached as given; Gson stores a null signInfo as a JSON null, so the caller must supply the
    // fields itself. isCheck is sent as a JSON boolean.
    @Override
    public void sign(String odLinkId, JsonObject signInfo, boolean isCheck, ResponseFailureCallback callback) {
        JsonObject params = new JsonObject();
        JsonArray arr = new JsonArray();
        JsonObject sign = new JsonObject();
        sign.addProperty("od_link_id",odLinkId);
        arr.add(sign);
        params.add("od_link_detail",arr);
        params.add("sign_info",signInfo);
        params.addProperty("isCheck",isCheck);

        ApiClient.getInstance().createService(SignJsonContract.SignJsonApi.class)
                .sign(params.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void submitOrderModifyList(String tab, String fetch_mode, Bundle selectItems, int page_num, int page_size, ResponseFailureCallback callback) {
        // The list request always carries category "OrderModify" along with the caller's tab,
        // paging values and fetch_mode.
        JsonObject params = new JsonObject();
        params.addProperty("category", "OrderModify");
        params.addProperty("tab", tab);
        params.addProperty("page_num", page_num);
        params.addProperty("page_size", page_size);
        params.addProperty("fetch_mode", fetch_mode);

        // The Bundle keys number, companyId, personId and status are renamed to order_num,
        // req_com_id, req_mgr_id and audit_st. selectItems must be non-null.
        String order_num_ = selectItems.getString("number");
        String cmp_id_ = selectItems.getString("companyId");
        String mgr_id_ = selectItems.getString("personId");
        String audit_st_ = selectItems.getString("status");
        // The query object is added only when at least one of the four values is non-empty. Each
        // value except order_num is sent as a one-element array, and an empty value adds no key.
        if (!TextUtils.isEmpty(order_num_) || !TextUtils.isEmpty(cmp_id_) || !TextUtils.isEmpty(mgr_id_) || !TextUtils.isEmpty(audit_st_)) {
            JsonObject queryArr = new JsonObject();
            if (!TextUtils.isEmpty(order_num_)) {
                queryArr.addProperty("order_num", order_num_);
            }
            JsonArray com_id_arr = new JsonArray();
            if (!TextUtils.isEmpty(cmp_id_)) {
                com_id_arr.add(cmp_id_);
            }
            if (com_id_arr.size() > 0) {
                queryArr.add("req_com_id", com_id_arr);
            }
            JsonArray mgr_id_arr = new JsonArray();
            if (!TextUtils.isEmpty(mgr_id_)) {
                mgr_id_arr.add(mgr_id_);
            }
            if (mgr_id_arr.size() > 0) {
                queryArr.add("req_mgr_id", mgr_id_arr);
            }
            JsonArray audit_st_arr = new JsonArray();
            if (!TextUtils.isEmpty(audit_st_)) {
                audit_st_arr.add(audit_st_);
            }
            if (audit_st_arr.size() > 0) {
                queryArr.add("audit_st", audit_st_arr);
            }
            params.add("query", queryArr);
        }

        // The req_time filter is added only when both startTime and endTime are non-empty, in the
        // same [[">=",start],["<=",end]] shape used by the other list queries.
        String start_time = selectItems.getString("startTime");
        String end_time = selectItems.getString("endTime");
        if (!TextUtils.isEmpty(start_time) && !TextUtils.isEmpty(end_time)) {
            JsonArray timeArr = new JsonArray();
            JsonArray startTime = new JsonArray();
            JsonArray endTime = new JsonArray();
            startTime.add(">=");
            startTime.add(start_time);
            endTime.add("<=");
            endTime.add(end_time);
            timeArr.add(startTime);
            timeArr.add(endTime);
            JsonObject filter = new JsonObject();
            filter.add("req_time", timeArr);
            params.add("filter", filter);
        }

        // Unlike the order lists, this call passes only the serialized params, with no tpl
        // literal.
        ApiClient.getInstance().createService(OrderModifyList.Service.class)
                .queryOrderModifyList(params.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void getOrderInfo(String od_link_id, String query_num, ResponseFailureCallback listener) {
        // A null or empty od_link_id or query_num is replaced by "", so both keys are always
        // present in the JSON; src is fixed to "oinfo".
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("od_link_id", TextUtils.isEmpty(od_link_id)?"":od_link_id);
        jsonObject.addProperty("query_num", TextUtils.isEmpty(query_num)?"":query_num);
        jsonObject.addProperty("src", "oinfo");

        // The JSON string goes out together with the literal "oinfo_app".
        ApiClient.getInstance().createService(OrderInfoContract.Api.class).getOrderInfo(jsonObject.toString(), "oinfo_app")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // Submits the packet identified by packetId and delivers the mapped reply on the main thread.
    @Override
    public void submitPacket(String packetId, String originType, String driverId, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(PacketSubmitContract.Api.class).submitPacket(packetId)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    @Override
    public void submitPointSuggest(String type, String startPid, String search, String slice_num, ResponseFailureCallback callback) {
        // All four values are sent as strings under their keys in one JSON object; slice_num is
        // passed as the caller supplies it, not as a number.
        PointSuggest.Service service = ApiClient.getInstance().createService(PointSuggest.Service.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("start_pid", startPid);
        jsonObject.addProperty("search", search);
        jsonObject.addProperty("slice_num", slice_num);
        service.queryPointSuggest(jsonObject.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void submitDriving(String origin, String destination, Map<String, String> params, ResponseFailureCallback listener) {
        // This chain has no flatMap with the JSON mapper, and it subscribes with subscribeString,
        // so the reply body reaches the listener through the string subscriber and not the JSON
        // one. params is forwarded to queryDriving as given.
        ApiClient.getInstance().createService(DrivingRouteQuery.Service.class).queryDriving(origin, destination, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeString(listener));
    }

    @Override
    public void submitUploadFollowImages(String followLinkId, Map<String, RequestBody> map, ResponseFailureCallback listener) {
        // map holds the multipart parts prepared by the caller; followLinkId picks which follow-up
        // the images belong to.
        ApiClient.getInstance().createService(SfStateFollowAdd.Service.class).uploadFollowImages(followLinkId, map)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    @Override
    public void upload(String odLinkId, byte[] data, ResponseFailureCallback callback) {
        // The time key records the client's clock in milliseconds at the moment of the call, not
        // at upload.
        JsonObject params = new JsonObject();
        params.addProperty("od_link_id",odLinkId);
        params.addProperty("time",System.currentTimeMillis()) ;

        // The byte array is sent as the request body with media type "image/jpg". The bytes are
        // neither checked nor compressed here, so the caller decides their content and size.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), data);
        ApiClient.getInstance().createService(SignUploadContract.SignUploadApi.class)
                .uploadImg(params.toString(),body)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    // Settles a batch: each id is copied into od_link_ids in the list's order. idList must be
    // non-null, because the loop reads it without a check; an empty list sends an empty array.
    @Override
    public void settle(ArrayList<String> idList, ResponseFailureCallback callback) {
        JsonObject params = new JsonObject();
        JsonArray array = new JsonArray();
        for(String id:idList){
            array.add(id);
        }
        params.add("od_link_ids",array);

        ApiClient.getInstance().createService(SignSettleContract.SignSettleApi.class)
                .settle(params.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    // Signs several orders at once. Each WaybillInfo contributes only its orderLinkId, wrapped as
    // {"od_link_id": id} inside od_link_detail, and every order shares one sign_info built from
    // the name, id number, time and manager id. idList must be non-null.
    @Override
    public void sign(ArrayList<WaybillInfo> idList, String signName, String signIdNum, String mgrId, String time, boolean isCheck, ResponseFailureCallback callback) {
        JsonObject params = new JsonObject();
        JsonArray array = new JsonArray();
        for(WaybillInfo info:idList){
            JsonObject link = new JsonObject();
            link.addProperty("od_link_id",info.orderLinkId);
            array.add(link);
        }
        params.add("od_link_detail",array);
        JsonObject sign = new JsonObject();
        sign.addProperty("sign_name",signName);
        sign.addProperty("sign_id_num",signIdNum);
        sign.addProperty("sign_t",time);
        sign.addProperty("sign_mgr_id",mgrId);
        params.add("sign_info",sign);
        params.addProperty("isCheck",isCheck);

        // Sent through SignContract.SignApi, whereas the single-order sign above uses
        // SignJsonContract.SignJsonApi.
        ApiClient.getInstance().createService(SignContract.SignApi.class)
                .sign(params.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    // Builds the sign list search. Its tab, extra conditions, sort and time filters all depend on
    // the "type" entry and on other values in selectItems. selectItems must be non-null.
    @Override
    public void search(int page_num, int page_size, Bundle selectItems, ResponseFailureCallback callback) {
        JsonObject params = new JsonObject();
        params.addProperty("category","Order");
        params.addProperty("fetch_mode","body");
        params.addProperty("page_num",page_num);
        params.addProperty("page_size", page_size);

        // Requests the same field list as the stock query, read from
        // WaybillOrderListQuery.orderListFields.
        JsonArray fields = new JsonArray();
        String[] keys = WaybillOrderListQuery.orderListFields;
        for (int i = 0; i < keys.length; ++i) {
            fields.add(keys[i]);
        }
        params.add("fields",fields);

        // Maps type to a tab name. A missing, empty or unknown type keeps "app_sign"; for example
        // "unreceipt" gives "app_sign_settle" and "all" gives "app_sign_all".
        String type = "app_sign";
        String tpl = selectItems.getString("type");
        if (!TextUtils.isEmpty(tpl)) {
            switch (tpl) {
                case "unsign":{
                    type = "app_sign";
                    break;
                }
                case "unprint":{
                    type = "app_sign_print";
                    break;
                }
                case "unreceipt":{
                    type = "app_sign_settle";
                    break;
                }
                case "signed":{
                    type = "app_already_sign";
                    break;
                }
                case "all":{
                    type = "app_sign_all";
                    break;
                }
            }
        }
        params.addProperty("tab", type);

        JsonObject query = new JsonObject();
        // Text filters are added only when non-empty. The phone entries are renamed, so cor_phone
        // is sent as cor_mobile and cee_phone as cee_mobile.
        if (!selectItems.getString("order_num","").isEmpty()) {
            query.addProperty("order_num", selectItems.getString("order_num",""));
        }
        if (!selectItems.getString("cor_name","").isEmpty()) {
            query.addProperty("cor_name", selectItems.getString("cor_name",""));
        }
        if (!selectItems.getString("cor_phone","").isEmpty()) {
            query.addProperty("cor_mobile", selectItems.getString("cor_phone",""));
        }
        if (!selectItems.getString("cee_name","").isEmpty()) {
            query.addProperty("cee_name", selectItems.getString("cee_name",""));
        }
        if (!selectItems.getString("cee_phone","").isEmpty()) {
            query.addProperty("cee_mobile", selectItems.getString("cee_phone",""));
        }
        if (!selectItems.getString("g_n","").isEmpty()) {
            query.addProperty("g_n", selectItems.getString("g_n",""));
        }
        if (!selectItems.getString("g_name","").isEmpty()) {
            query.addProperty("g_name", selectItems.getString("g_name",""));
        }
        // Only for the "unprint" type. print_state defaults to 0, and only 0 or 1 adds a
        // condition. Under key "0" the query gets
        // {"print_pickorder_flag":n,"_logic":"or","0":{"print_pickorder_flag":"_EXIST_FIELD_","_logic":"not"}};
        // any other value adds nothing.
        if(TextUtils.equals(tpl,"unprint")){
            int print_state = selectItems.getInt("print_state",0);
            switch (print_state){
                case 0:
                case 1:{
                    JsonObject printObject = new JsonObject();
                    printObject.addProperty("print_pickorder_flag",print_state);
                    printObject.addProperty("_logic","or");
                    JsonObject empty = new JsonObject();
                    empty.addProperty("print_pickorder_flag","_EXIST_FIELD_");
                    empty.addProperty("_logic","not");
                    printObject.add("0",empty);
                    query.add("0",printObject);
                    break;
                }
            }
        }
        // Also only for "unprint": each non-empty co_point_id, arr_point_id and b_tr_up_car_batch
        // is sent as a one-element array. Here arr_point_id is a single string, not the list read
        // in onDetailResult.
        if(TextUtils.equals(tpl,"unprint")){
            String coId = selectItems.getString("co_point_id");
            String arrId = selectItems.getString("arr_point_id");
            String batchId = selectItems.getString("b_tr_up_car_batch");
            JsonArray coIds = new JsonArray();
            JsonArray arrIds = new JsonArray();
            JsonArray batchIds = new JsonArray();
            if(!TextUtils.isEmpty(coId)){
                coIds.add(coId);
                query.add("co_point",coIds);
            }
            if(!TextUtils.isEmpty(arrId)){
                arrIds.add(arrId);
                query.add("arr_point",arrIds);
            }
            if(!TextUtils.isEmpty(batchId)){
                batchIds.add(batchId);
                query.add("b_tr_up_car_batch",batchIds);
            }
        }
        // For "all", sign_st defaults to -1, and only a value of zero or more is sent; a non-empty
        // sign_mgr_id is added as a one-element array.
        if(TextUtils.equals(tpl,"all")){
            int sign_st = selectItems.getInt("sign_st",-1);
            if(sign_st>=0){
                JsonArray sign_sts = new JsonArray();
                sign_sts.add(sign_st);
                query.add("sign_st",sign_sts);
            }
            String sign_mgr_id = selectItems.getString("sign_mgr_id");
            JsonArray sign_mgr_ids = new JsonArray();
            if(!TextUtils.isEmpty(sign_mgr_id)){
                sign_mgr_ids.add(sign_mgr_id);
                query.add("sign_mgr_id",sign_mgr_ids);
            }
        }
        // For "signed", the only extra condition is the optional sign_mgr_id.
        if(TextUtils.equals(tpl,"signed")){
            String sign_mgr_id = selectItems.getString("sign_mgr_id");
            JsonArray sign_mgr_ids = new JsonArray();
            if(!TextUtils.isEmpty(sign_mgr_id)){
                sign_mgr_ids.add(sign_mgr_id);
                query.add("sign_mgr_id",sign_mgr_ids);
            }
        }
        params.add("query", query);

        // Sort is added only when the "sort" entry is non-empty. Only the six listed strings fill
        // it, for example "order_num desc" gives {"order_num":"desc"}; any other non-empty value
        // sends an empty sort object.
        if (!selectItems.getString("sort","").isEmpty()) {
            JsonObject sort = new JsonObject();
            switch (selectItems.getString("sort","")){
                case "sign_t asc":{
                    sort.addProperty("sign_t","asc");
                    break;
                }
                case "sign_t desc":{
                    sort.addProperty("sign_t","desc");
                    break;
                }
                case "billing_date asc":{
                    sort.addProperty("billing_date","asc");
                    break;
                }
                case "billing_date desc":{
                    sort.addProperty("billing_date","desc");
                    break;
                }
                case "order_num asc":{
                    sort.addProperty("order_num","asc");
                    break;
                }
                case "order_num desc":{
                    sort.addProperty("order_num","desc");
                    break;
                }
            }
            params.add("sort", sort);
        }

        // Unlike onDetailResult, the filter object is always sent, empty when neither date range
        // is complete. The billing date range and the sign time range each need both of their
        // bounds to be non-empty.
        JsonObject filter = new JsonObject();
        //时间选择
        if (!TextUtils.isEmpty(selectItems.getString("start_time")) && !TextUtils.isEmpty(selectItems.getString("end_time"))) {
            JsonArray timeList = new JsonArray();
            JsonArray startTime = new JsonArray();
            startTime.add(">=");
            startTime.add(selectItems.getString("start_time",""));
            JsonArray endTime = new JsonArray();
            endTime.add("<=");
            endTime.add(selectItems.getString("end_time",""));
            timeList.add(startTime);
            timeList.add(endTime);
            filter.add("billing_date",timeList);
        }
        if (!TextUtils.isEmpty(selectItems.getString("start_sign_time")) && !TextUtils.isEmpty(selectItems.getString("end_sign_time"))) {
            JsonArray timeList = new JsonArray();
            JsonArray startTime = new JsonArray();
            startTime.add(">=");
            startTime.add(selectItems.getString("start_sign_time",""));
            JsonArray endTime = new JsonArray();
            endTime.add("<=");
            endTime.add(selectItems.getString("end_sign_time",""));
            timeList.add(startTime);
            timeList.add(endTime);
            filter.add("sign_t",timeList);
        }
        params.add("filter",filter);

        // Sent through OrderSearchApi with the literal "app_olist"; the reply is delivered on the
        // main thread.
        ApiClient.getInstance().createService(OrderSearchContract.OrderSearchApi.class)
                .orderList(params.toString(), "app_olist")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    // Sends tab with the fixed second argument "1".
    @Override
    public void getSug(String tab,ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(SugContract.Api.class).getSug(tab, "1")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    @Override
    public void submitCoOrder(String coId, String requestFrom, ResponseFailureCallback listener) {
        // Passes "def_ot" as the second argument only when requestFrom equals "setting"; any other
        // value, null included, sends "".
        ApiClient.getInstance().createService(CoOrderQuery.Service.class).queryCoOrderByReservation(coId, TextUtils.equals("setting", requestFrom) ? "def_ot" : "")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    @Override
    public void submitConsignorSuggest(String cmp, String search, String type, ResponseFailureCallback listener) {
        // Wraps the values as {"query":{"start":cmp,"search":search,"type":type}}, so cmp travels
        // under the key "start".
        ConsignorSuggest.Service service = ApiClient.getInstance().createService(ConsignorSuggest.Service.class);
        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.addProperty("start",cmp);
        jsonObject1.addProperty("search",search);
        jsonObject1.addProperty("type",type);
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("query",jsonObject1);
        service.querySuggest(jsonObject.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    @Override
    public void searchPlace(String keywords, Map<String, String> params, ResponseFailureCallback listener) {
        // Like submitDriving, this chain skips the JSON mapper and uses subscribeString, so the
        // listener gets the reply through the string subscriber. keywords and params are forwarded
        // unchanged.
        ApiClient.getInstance().createService(AmapPlaceContract.Api.class)
                .searchPlace(keywords, params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeString(listener));
    }

    // Uses the same {"od_link_ids":[...]} body shape as settle and cancelSign, but calls
    // printPickOrder on the same SignSettleApi service. idList must be non-null.
    @Override
    public void printPickOrder(ArrayList<String> idList, ResponseFailureCallback callback) {
        JsonObject params = new JsonObject();
        JsonArray array = new JsonArray();
        for(String id:idList){
            array.add(id);
        }
        params.add("od_link_ids",array);

        ApiClient.getInstance().createService(SignSettleContract.SignSettleApi.class)
                .printPickOrder(params.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));

    }

    // Requests the packet log for one order link id on the io pool.
    @Override
    public void getOdLogPacket(String orderLinkId, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(OdLogPacketContract.Api.class).getOdLogPacket(orderLinkId)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    @Override
    public void submitSearch(String order_num, String modify_from, ResponseFailureCallback callback) {
        // The body always carries order_num and tpl "app_modify"; modify_from is added only when
        // non-empty.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("order_num",order_num);
        jsonObject.addProperty("tpl","app_modify");
        if (!TextUtils.isEmpty(modify_from)) {
            jsonObject.addProperty("modify_from",modify_from);
        }
        ApiClient.getInstance().createService(OrderModifySearch.Service.class).querySearch(jsonObject.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void submitConsigneeSuggest(String cee_id, String search, String type, ResponseFailureCallback listener) {
        // Same wrapper as the consignor suggestion, but the id is sent under "cor_id".
        ConsigneeSuggest.Service service = ApiClient.getInstance().createService(ConsigneeSuggest.Service.class);
        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.addProperty("cor_id",cee_id);
        jsonObject1.addProperty("search",search);
        jsonObject1.addProperty("type",type);
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("query",jsonObject1);
        service.querySuggest(jsonObject.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // Sends the selected link ids to cancelSign in the order the list holds them; an empty list
    // still sends a request with an empty array.
    @Override
    public void cancelSign(ArrayList<String> idList, ResponseFailureCallback callback) {
        JsonObject params = new JsonObject();
        JsonArray array = new JsonArray();
        for(String id:idList){
            array.add(id);
        }
        params.add("od_link_ids",array);

        ApiClient.getInstance().createService(SignSettleContract.SignSettleApi.class)
                .cancelSign(params.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void submitCoOrderByRequest(String orderTpId, ResponseFailureCallback listener) {
        // order_tp_id is packed through RequestParams and sent along with the literal
        // "app_co.tpl".
        ApiClient.getInstance().createService(CoOrderQuery.Service.class).queryCoOrder(new RequestParams()
                        .put("order_tp_id", orderTpId).build(),"app_co.tpl")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    @Override
    public void submitAuditPass(String id, String audit_opinion, ResponseFailureCallback callback) {
        // A null or empty id is sent as ""; ids is a single string here, not an array.
        // audit_opinion is sent as given.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ids", TextUtils.isEmpty(id)?"":id);
        jsonObject.addProperty("audit_opinion",audit_opinion);

        ApiClient.getInstance().createService(OrderModifyAuditPass.Service.class).queryAuditPass(jsonObject.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    // od_link_id and query_num are replaced by "" when null or empty, so both keys are always
    // present; type is passed unchanged.
    @Override
    public void getOdLogInfo(String od_link_id, String type, String query_num, ResponseFailureCallback listener) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("od_link_id", TextUtils.isEmpty(od_link_id)?"":od_link_id);
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("query_num", TextUtils.isEmpty(query_num)?"":query_num);

        ApiClient.getInstance().createService(OdLogContract.Api.class).getOdLogInfo(jsonObject.toString(), "1")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // Submits the id together with the fixed source "mobile".
    @Override
    public void submitCoHandleRequest(String id, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(CoHandle.Service.class).submitCoHandle(id, "mobile")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // Builds the same body as submitAuditPass; only the service method differs, which makes the
    // server refuse the modification instead of passing it.
    @Override
    public void submitAuditRefuse(String id, String audit_opinion, ResponseFailureCallback callback) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ids", TextUtils.isEmpty(id)?"":id);
        jsonObject.addProperty("audit_opinion",audit_opinion);

        ApiClient.getInstance().createService(OrderModifyAuditRefuse.Service.class).queryAuditRefuse(jsonObject.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    // Only one order is wrapped into the "od_link_ids" array.
    @Override
    public void orderDesertedOp(String od_link_id, String type, String reason, ResponseFailureCallback listener) {
        JsonObject jsonObject = new JsonObject();
        JsonArray arry = new JsonArray();
        arry.add(od_link_id);
        jsonObject.add("od_link_ids",arry);
        // type and reason are sent unchanged next to the one-element id array.
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("reason", reason);

        ApiClient.getInstance().createService(OrderDesertedContract.Api.class).orderDesertedOp(jsonObject.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // Reads one setting by key, with the fixed second argument "1".
    @Override
    public void getSetting(String key, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(SettingGetContract.Api.class).getSetting(key, "1")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // keyValue is forwarded as already serialized by the caller, with the fixed second argument
    // "1".
    @Override
    public void setSetting(String keyValue, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(SettingSetContract.Api.class).setSetting(keyValue, "1")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // Loads sign info for one order link id, sent as {"od_link_id": id} with the literal "1".
    @Override
    public void request(String odLinkId, ResponseFailureCallback callback) {
        JsonObject params = new JsonObject();
        params.addProperty("od_link_id",odLinkId);
        ApiClient.getInstance().createService(SignInfoContract.SignInfoApi.class)
                .loadSingleInfo(params.toString(),"1")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    // Sends one orderLinkId with "app_olist" on a new thread; the result arrives on the main
    // thread.
    @Override
    public void submitOrderList(String orderLinkId, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(WaybillOrderListQuery.Service.class).queryOrderList(orderLinkId, "app_olist")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // The single id is sent inside an array under od_basic_id_list, so exactly one order is
    // affected per call.
    @Override
    public void orderDelete(String od_link_id, ResponseFailureCallback listener) {
        JsonObject jsonObject = new JsonObject();
        JsonArray arry = new JsonArray();
        arry.add(od_link_id);
        jsonObject.add("od_basic_id_list",arry);
        ApiClient.getInstance().createService(OrderDeleteContract.Api.class).orderDelete(jsonObject.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    @Override
    public void submitOrderModifyView(String om_id, ResponseFailureCallback callback) {
        // om_id falls back to "" when null or empty, and op is always "view".
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("om_id", TextUtils.isEmpty(om_id)?"":om_id);
        jsonObject.addProperty("op","view");

        ApiClient.getInstance().createService(OrderModifyView.Service.class).queryOrderModify(jsonObject.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    // Queries the order log for one link id with the literal "1".
    @Override
    public void submitOdLog(String order_link_id, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(OdLogQuery.Service.class).queryOdLog(order_link_id, "1")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // request is the complete modification body prepared by the caller, sent with "1".
    @Override
    public void submitOrderModify(String request, ResponseFailureCallback callback) {
        ApiClient.getInstance().createService(OrderModifyUpdate.Service.class).queryOrderModify(request, "1")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    // Adds a follow-up for one order link id on a new thread.
    @Override
    public void submitAddFollow(String orderLinkId, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(SfStateFollowAdd.Service.class).queryAddFollow(orderLinkId)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // Modifies the follow-up named by linkId; the outcome goes to the listener on the main thread.
    @Override
    public void submitModifyFollow(String linkId, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(SfStateFollowModify.Service.class).queryModifyFollow(linkId)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // Forwards req to getOrderPrice with "1" and delivers the mapped reply on the main thread.
    @Override
    public void getOrderPrice(String req, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(OrderPriceContract.Api.class).getOrderPrice(req, "1")
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // Deletes one follow-up by its link id.
    @Override
    public void submitDeleteFollow(String followLinkId, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(SfStateFollowDelete.Service.class).queryDeleteFollow(followLinkId)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // Asks whether an order number already exists; the reply goes to the listener unchanged after
    // mapping.
    @Override
    public void submitOrderExisted(String orderNum, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(OrderExistenceCheck.Service.class).queryOrderExisted(orderNum)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // Requests suggestions of the given type on a new thread.
    @Override
    public void submitSuggest(String type, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(BasicNsugSuggest.Service.class).querySuggest(type)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // Sends the search text for point suggestions unchanged.
    @Override
    public void pointSug( String search, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(PointSugContract.Api.class).pointSug(search)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // Fetches the scan history detail for hisId on the io pool and hands the mapped result to the
    // listener on the main thread.
    @Override
    public void sendHistoryDetail(String hisId, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(ScanHistoryApi.Service2.class)
                .requestHistoryDetail(hisId)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // Forwards the caller's prebuilt req to getSettleDetail.
    @Override
    public void getSettleDetail(String req, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(SettleDetailContract.Api.class).getSettleDetail(req)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // Forwards req to getSettleList; paging and filters must already be encoded by the caller.
    @Override
    public void getSettleList(String req, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(SettleListContract.Api.class).getSettleList(req)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // Forwards req to getExpenseInfo on a new thread.
    @Override
    public void getExpenseInfo(String req, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(ExpenseInfoContract.Api.class).getExpenseInfo(req)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // Requests the data for building a bill for one com_id.
    @Override
    public void submitBillBuilding(String com_id, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(SettleBillBuilding.Service.class).queryBillBuilding(com_id)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }

    // Sends the caller's complete bill request string to queryCreateBill; the listener gets the
    // mapped reply on the main thread.
    @Override
    public void submitCreateBill(String request, ResponseFailureCallback listener) {
        ApiClient.getInstance().createService(SettleCreateBill.Service.class).queryCreateBill(request)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(listener));
    }
}
