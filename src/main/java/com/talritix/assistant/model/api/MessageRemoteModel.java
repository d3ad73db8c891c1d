/*
 * Sends message requests (chat list and detail, notice detail, config read and save, list points,
 * car start detail, daily operation report and two paged order-timeout lists) through services
 * that ApiClient creates, with results delivered on the Android main thread. Methods with several
 * fields pack them into an org.json JSONObject and send its string. The rest send no body or pass
 * one string through. The class holds no fields, so its methods do not depend on each other or on
 * call order.
 */
package com.talritix.assistant.model.api;

import android.util.Log;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements ten ResultCallback interfaces from the message package, and each of the ten overrides
 * below subscribes to exactly one request.
 */
public class MessageRemoteModel implements com.talritix.assistant.message.ListPointsApi.ResultCallback,
        com.talritix.assistant.message.CarStartDetailApi.ResultCallback,
        com.talritix.assistant.message.ChatDetailApi.ResultCallback,
        com.talritix.assistant.message.ChatListApi.ResultCallback,
        com.talritix.assistant.message.ConfigApi.ResultCallback,
        com.talritix.assistant.message.DailyOperationApi.ResultCallback,
        com.talritix.assistant.message.CoDyOrderTimeoutApi.ResultCallback,
        com.talritix.assistant.message.NoticeDetailApi.ResultCallback,
        com.talritix.assistant.message.RcpOrderTimeoutApi.ResultCallback,
        com.talritix.assistant.message.SaveConfigApi.ResultCallback {

    @Override
    public void requestChatList(ResponseFailureCallback failureCallback) {
        // The chat list request carries no body.
        ApiClient.getInstance().createService(com.talritix.assistant.message.ChatListApi.Service.class)
                .getChatList()
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void requestSaveConfig(String appConfig, ResponseFailureCallback failureCallback) {
        // The full config string is written to logcat at info level under the tag MsgModelImpl
        // before it is sent.
        Log.i("MsgModelImpl", appConfig);
        ApiClient.getInstance().createService(com.talritix.assistant.message.SaveConfigApi.Service.class)
                .saveConfig(appConfig)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void requestCarStartDetail(String strTime, String strMid, ResponseFailureCallback failureCallback) {
        // The service is created before the body is built, so a failed put does not stop the
        // request.
        com.talritix.assistant.message.CarStartDetailApi.Service carRequest = ApiClient.getInstance().createService(com.talritix.assistant.message.CarStartDetailApi.Service.class);

        JSONObject object = new JSONObject();
        try {
            // For time t and mid m the body is {"message_time":"t","mid":"m"}; a null argument
            // drops its key.
            object.put("message_time", strTime);
            object.put("mid", strMid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This chain sits after the try, so even after a JSONException the request goes out with
        // whatever keys were put so far.
        carRequest.carStartDetail(object.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void requestDailyOperationReport(String strTime, String strMid, String strPid, ResponseFailureCallback failureCallback) {
        com.talritix.assistant.message.DailyOperationApi.Service dailyOperationRequest = ApiClient.getInstance().createService(com.talritix.assistant.message.DailyOperationApi.Service.class);

        JSONObject object = new JSONObject();
        try {
            // The same two keys as the car start detail request, plus pid.
            object.put("message_time", strTime);
            object.put("mid", strMid);
            object.put("pid", strPid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        dailyOperationRequest.getDailyOperationReport(object.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void requestRcpOrderTimeoutList(String queryTime, String mid, String pageNumber, String pageSize, ResponseFailureCallback failureCallback) {
        com.talritix.assistant.message.RcpOrderTimeoutApi.Service rcpOrderTimeoutRequest = ApiClient.getInstance().createService(com.talritix.assistant.message.RcpOrderTimeoutApi.Service.class);

        JSONObject object = new JSONObject();
        try {
            // Paging values stay strings as given, e.g. pageNumber "1" and pageSize "20" are sent
            // as "page_index":"1","page_size":"20", not as JSON numbers.
            object.put("mid", mid);
            object.put("query_time", queryTime);
            object.put("page_index", pageNumber);
            object.put("page_size", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        rcpOrderTimeoutRequest.getRcpOrderTimeoutList(object.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void requestChatDetail(String id, String count, ArrayList<String> typeList, ResponseFailureCallback failureCallback) {
        com.talritix.assistant.message.ChatDetailApi.Service chatDetailRequest = ApiClient.getInstance().createService(com.talritix.assistant.message.ChatDetailApi.Service.class);

        JSONObject object = new JSONObject();
        try {
            // The id parameter is sent under the key mid.
            object.put("mid", id);
            object.put("count", count);
            JSONArray typeArray = new JSONArray();
            // typeList must not be null: size() is called without a check, and the
            // NullPointerException is not caught. An empty list still sends "type_list":[], unlike
            // the role lists in AccountRemoteModel, which are omitted.
            for (int i = 0; i < typeList.size(); i++) {
                typeArray.put(typeList.get(i));
            }
            object.put("type_list", typeArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        chatDetailRequest.getChatDetail(object.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void requestConfig(ResponseFailureCallback failureCallback) {
        // The config request carries no body.
        ApiClient.getInstance().createService(com.talritix.assistant.message.ConfigApi.Service.class)
                .getConfig()
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void requestNoticeDetail(String messageId, ResponseFailureCallback failureCallback) {
        // messageId is sent unchanged.
        ApiClient.getInstance().createService(com.talritix.assistant.message.NoticeDetailApi.Service.class)
                .noticeDetail(messageId)
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void requestCoDyOrderTimeoutList(String queryTime, String id, String pageNumber, String pageSize, ResponseFailureCallback failureCallback) {
        com.talritix.assistant.message.CoDyOrderTimeoutApi.Service coDyRequest = ApiClient.getInstance().createService(com.talritix.assistant.message.CoDyOrderTimeoutApi.Service.class);

        JSONObject object = new JSONObject();
        try {
            // Here too id goes under mid, and the keys match the Rcp list request.
            object.put("mid", id);
            // query_time is filled in the same way as in the RcpOrderTimeout request.
            object.put("query_time", queryTime);
            object.put("page_index", pageNumber);
            object.put("page_size", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        coDyRequest.getCoDyOrderTimeoutList(object.toString())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }

    @Override
    public void requestListPoints(ResponseFailureCallback failureCallback) {
        // The list points request carries no body.
        ApiClient.getInstance().createService(com.talritix.assistant.message.ListPointsApi.Service.class)
                .listPoints()
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(failureCallback));
    }
}
