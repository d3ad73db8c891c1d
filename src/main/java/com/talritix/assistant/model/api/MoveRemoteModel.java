/*
 * Sends move requests through one service interface, each on the IO scheduler, with the reply
 * passed through the client's JSON mapper and delivered to the callback on the Android main
 * thread. The list and detail queries build their arguments from key-value pairs, while adding a
 * move sends the request object as JSON text. The methods share no state, so they can be called in
 * any order.
 */
package com.talritix.assistant.model.api;

import com.talritix.assistant.model.entity.createmove.AddMoveReq;
import com.talritix.assistant.move.MoveApi;
import com.talritix.assistant.util.RequestParams;

import assistant.common.internet.ApiClient;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The three move requests: the order list for a search key, one order's move detail, and adding a
 * move. Results and failures go to the callback.
 */
public class MoveRemoteModel implements MoveApi.Listener {

    @Override
    public void onMoveResult(String search, String type, ResponseFailureCallback callback) {
        // A fresh RequestParams on each call keeps one query's keys from leaking into the next;
        // build() turns the pairs into the argument the service takes.
        RequestParams params = new RequestParams();
        params.put("search", search).put("type", type);
        ApiClient.getInstance().createService(MoveApi.Service2.class)
                .getMoveOrderList(params.build())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void onMoveDetailResult(String odLinkId, String op, String from, ResponseFailureCallback callback) {
        RequestParams params = new RequestParams();
        params.put("od_link_id", odLinkId).put("op", op).put("from", from);
        ApiClient.getInstance().createService(MoveApi.Service2.class)
                .getOnMoveBuild(params.build())
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }

    @Override
    public void onAddMoveResult(AddMoveReq request, ResponseFailureCallback callback) {
        // The AddMoveReq is turned into JSON text before the call, so the names its fields get
        // when serialized are what the server receives.
        ApiClient.getInstance().createService(MoveApi.Service2.class)
                .addMove(GsonProvider.get().toJson(request))
                .flatMap(ApiClient.getInstance().createJsonMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiClient.getInstance().subscribeResponse(callback));
    }
}
