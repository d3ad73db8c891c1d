/*
 * Serves the trade-circle screens through two request styles. Three methods build a service
 * interface from ApiClient, run the call on the RxJava io scheduler and handle results on the
 * Android main thread through the subscriber that ApiClient.subscribeJson builds from the caller's
 * failure callback. The other methods fill a string map and send a GET request through ApiRequest.
 * Its response handler reads errno from the JSON reply: zero leads to a success value, anything
 * else to the server's errmsg, and any exception or connection failure to one of two fixed texts.
 * The class has no fields, so calls share no state.
 */
package com.talritix.manager.model.impl;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talritix.manager.model.entity.circle.MMTradeCircleItemInfo;
import com.talritix.manager.model.entity.circle.MMTradeCircleListInfo;
import com.talritix.manager.model.callback.FlagCallback;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.network.ApiRequest;
import com.talritix.manager.tradecircle.TradeCircleCommentContract;
import com.talritix.manager.tradecircle.TradeCircleCommentListContract;
import com.talritix.manager.tradecircle.TradeCircleDetailContract;
import com.talritix.manager.tradecircle.TradeCircleLikeContract;
import com.talritix.manager.tradecircle.TradeCircleListContract;
import com.talritix.manager.tradecircle.TradeCirclePublishContract;
import com.talritix.manager.tradecircle.TradeCircleUserCountContract;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TradeCircleDataImpl implements
        TradeCircleCommentContract.CommentRequests,
        TradeCircleCommentListContract.CommentListRequests,
        TradeCircleDetailContract.DetailRequests,
        TradeCircleListContract.CircleListRequests,
        TradeCirclePublishContract.PublishRequests,
        TradeCircleLikeContract.LikeRequests,
        TradeCircleUserCountContract.UserNumRequests {

    @Override
    public void requestUserNum(int customerId, String userId, String companyId, String city,
                               ResponseFailureCallback failureCallback) {
        // subscribeOn runs the network work on the io scheduler and observeOn moves handling back
        // to the main thread; the method returns nothing, and the caller's only hook is the
        // failureCallback handed to subscribeJson.
        ApiClient.getInstance()
                .createService(TradeCircleUserCountContract.UserNumApi.class)
                .fetchUserNum(customerId, userId, companyId, city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeJson(failureCallback));
    }

    @Override
    public void requestDetail(String publishId, ResponseFailureCallback failureCallback) {
        // Same io-then-main-thread chain as requestUserNum, with publishId as the only argument.
        ApiClient.getInstance()
                .createService(TradeCircleDetailContract.DetailApi.class)
                .fetchPublishDetail(publishId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeJson(failureCallback));
    }

    @Override
    public void submitComment(String id, final ValueCallback2 callback) {
        Map<String, String> body = new HashMap<>();
        body.put("id", id);

        // The id is sent to /BusinessCircle/deletePublish, and success reports the fixed text
        // "Success" rather than any data from the reply.
        new ApiRequest(Request.Method.GET, "/BusinessCircle/deletePublish", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String s) {
                try {
                    JSONObject result = new JSONObject(s);
                    if (result.getInt("errno") == 0) {
                        callback.onValue("Success");
                    } else {
                        String msg = result.getString("errmsg");
                        callback.onMessage(msg);
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }

            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, body, null).reload();
    }

    @Override
    public void requestCommentList(String loginId, String lastId, int type,
                                   ResponseFailureCallback failureCallback) {
        // Same chain as requestUserNum; loginId, lastId and type are passed through to
        // fetchCommentList unchanged.
        ApiClient.getInstance()
                .createService(TradeCircleCommentListContract.CommentListApi.class)
                .fetchCommentList(loginId, lastId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeJson(failureCallback));
    }

    @Override
    public void submitReply(final String id, final String replyId, final ValueCallback2 callback) {
        Map<String, String> body = new HashMap<>();
        // Only id is sent; replyId is never put in the map and serves only to build the success
        // value.
        body.put("id", id);
        new ApiRequest(Request.Method.GET, "/BusinessCircle/deleteComment", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String s) {
                try {
                    JSONObject result = new JSONObject(s);
                    if (result.getInt("errno") == 0) {
                        // The success value joins both ids with an underscore, so id "15" and
                        // replyId "7" give "15_7"; both parameters are final so the handler can
                        // read them.
                        callback.onValue(id + "_" + replyId);
                    } else {
                        String msg = result.getString("errmsg");
                        callback.onMessage(msg);
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }

            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, body, null).reload();
    }

    @Override
    public void requestCircleList(String cityCode, String tab, String lastCircleId, final int length, int pageIndex, final FlagCallback callback) {
        Map<String, String> body = new HashMap<>();
        // page_index and page_size are sent as decimal text; length is final because the handler
        // compares the size of the returned page against it.
        body.put("page_index", pageIndex + "");
        body.put("page_size", length + "");
        body.put("from_page", tab);
        body.put("last_id", lastCircleId);
        body.put("city", cityCode);
        new ApiRequest(Request.Method.GET, "/BusinessCircle/publishList", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String s) {
                try {
                    JSONObject result = new JSONObject(s);
                    // With length 20, a page of 20 items sends true to onFlag and a page of 12
                    // sends false; an empty page also sends false unless length is 0.
                    if (result.getInt("errno") == 0) {
                        // optJSONObject gives null when data is missing, and data.toString() then
                        // throws, so such a reply ends in the catch block with the fixed text.
                        JSONObject data = result.optJSONObject("data");

                        // The data object is turned back into text and parsed by Gson into
                        // MMTradeCircleListInfo, whose list field the flag check reads.
                        MMTradeCircleListInfo info = GsonProvider.getGson().fromJson(data.toString(),
                                MMTradeCircleListInfo.class);

                        // a full page means more items may follow
                        callback.onFlag(info, info.list.size() == length);
                    } else {
                        // optString does not throw when errmsg is absent, unlike the getString
                        // calls in the other methods here, so that case still reaches onNotice
                        // rather than the catch block.
                        String msg = result.optString("errmsg");
                        callback.onNotice(msg);
                    }
                } catch (Exception e) {
                    callback.onNotice("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                callback.onNotice("网络连接不可用，请稍后再试");
            }
        }, body, null).reload();
    }

    @Override
    public void submitCommentWithImages(final String circleId, final String commentId, String content, final ValueCallback2 callback) {
        Map<String, String> body = new HashMap<>();
        body.put("publish_id", circleId);
        body.put("comment_id", commentId);
        body.put("content", content);
        new ApiRequest(Request.Method.GET, "/BusinessCircle/addComment", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String s) {
                try {
                    JSONObject result = new JSONObject(s);
                    if (result.getInt("errno") == 0) {

                        // The data field is read as text and parsed by CommentsBean.objectFromData
                        // into the new comment.
                        MMTradeCircleItemInfo.CommentsBean info = MMTradeCircleItemInfo.CommentsBean.objectFromData(result.optString("data"));
                        // The comment from the reply is stamped with the circleId from the
                        // request, so the value given to onValue names the circle it was added to;
                        // circleId is final so the handler can read it.
                        info.circle_id = circleId;
                        callback.onValue(info);
                    } else {
                        String msg = result.getString("errmsg");
                        callback.onMessage(msg);
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, body, null).reload();
    }

    @Override
    public void requestPublish(String mType, String mMsg, String viewable, String city, String startCity, String endCity, final ValueCallback2 callback) {
        Map<String, String> body = new HashMap<>();
        body.put("type", mType);
        body.put("content", mMsg);
        body.put("viewRange", viewable);
        // city, start_city and end_city are optional because TextUtils.isEmpty is true for both
        // null and zero-length text, so an empty city leaves the key out entirely, while type,
        // content and viewRange are always put, even when null.
        if (!TextUtils.isEmpty(city)) {
            body.put("city", city);
        }

        if (!TextUtils.isEmpty(startCity)) {
            body.put("start_city", startCity);

        }
        if (!TextUtils.isEmpty(endCity)) {
            body.put("end_city", endCity);
        }

        new ApiRequest(Request.Method.GET, "/BusinessCircle/publish", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String s) {
                try {
                    JSONObject result = new JSONObject(s);
                    if (result.getInt("errno") == 0) {
                        // Success reports only the fixed text "Success"; nothing from the reply's
                        // data is passed on.
                        callback.onValue("Success");
                    } else {
                        String msg = result.getString("errmsg");
                        callback.onMessage(msg);
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, body, null).reload();
    }

    @Override
    public void requestCancelLike(String circleId, final ValueCallback2 callback) {
        Map<String, String> body = new HashMap<>();
        // The circle id is sent as bc_id to /BusinessCircle/upvote, and success reports the fixed
        // text "Success".
        body.put("bc_id", circleId);

        new ApiRequest(Request.Method.GET, "/BusinessCircle/upvote", new ApiRequest.ResponseCallback() {
            @Override
            public void onResult(String s) {
                try {
                    JSONObject result = new JSONObject(s);
                    if (result.getInt("errno") == 0) {
                        callback.onValue("Success");
                    } else {
                        String msg = result.getString("errmsg");
                        callback.onMessage(msg);
                    }
                } catch (Exception e) {
                    callback.onMessage("网络数据错误，请稍后再试");
                }
            }
        }, new ApiRequest.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                callback.onMessage("网络连接不可用，请稍后再试");
            }
        }, body, null).reload();
    }
}
