/*
 * Sends three kinds of move requests through MoveRemoteModel and reports every outcome to one
 * MoveStatusCallbacks, tagged with an integer: 1 for handleMoveKey, 2 for handleMoveDetail and 3
 * for handleMoveRequest. onResponse passes only the error message to onMoveStatusText.
 * onResponseFailed passes the whole response to onMoveStatus so the view can read its data.
 */
package com.talritix.assistant.presenter.move;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;

import com.talritix.assistant.move.MoveApi;
import com.talritix.assistant.model.api.MoveRemoteModel;
import com.talritix.assistant.model.entity.createmove.AddMoveReq;

public class AddMovePresenter implements MoveApi.Callback2 {

    /**
     * One receiver for all three request kinds; the view can only tell the replies apart by the
     * integer code passed with each call.
     */
    private final MoveApi.MoveStatusCallbacks addMove;
    private final MoveApi.Listener model;

    public AddMovePresenter(MoveApi.MoveStatusCallbacks view) {
        this.addMove = view;
        this.model = new MoveRemoteModel();
    }


    @Override
    public void handleMoveRequest(AddMoveReq req) {
        // 异步请求数据
        model.onAddMoveResult(req, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                // Code 3 ties this reply to handleMoveRequest; changing it means changing the
                // view's matching case as well.
                addMove.onMoveStatusText(3, response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                addMove.onMoveStatus(3, response);
            }
        });
    }

    @Override
    public void handleMoveKey(String items, String desc) {
        // 异步请求数据
        model.onMoveResult(items, desc, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                addMove.onMoveStatusText(1, response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                addMove.onMoveStatus(1, response);
            }
        });
    }

    @Override
    public void handleMoveDetail(String items, String requestKey, String fromId) {
        // 异步请求数据
        model.onMoveDetailResult(items, requestKey, fromId,  new ResponseFailureCallback() {

            @Override
            public void onResponse(MMResponse response) {
                addMove.onMoveStatusText(2, response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                // The full MMResponse is handed over, so the view, not this presenter, parses the
                // detail data.
                addMove.onMoveStatus(2, response);
            }
        });
    }
}
