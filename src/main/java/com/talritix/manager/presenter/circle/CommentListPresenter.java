package com.talritix.manager.presenter.circle;

import assistant.common.internet.MMResponse;
import assistant.common.internet.ResponseFailureCallback;
import assistant.common.util.gson.GsonProvider;

import com.talritix.manager.tradecircle.TradeCircleCommentListContract;
import com.talritix.manager.model.entity.circle.MMTradeCircleCommentList;
import com.talritix.manager.model.impl.TradeCircleDataImpl;

/**
 * Loads the comment list of a circle post; the view is never detached, so callbacks always reach
 * it.
 */
public class CommentListPresenter implements TradeCircleCommentListContract.CommentListLoader {
    TradeCircleCommentListContract.CommentListView2 view;
    TradeCircleCommentListContract.CommentListRequests model;

    public CommentListPresenter(TradeCircleCommentListContract.CommentListView2 view) {
        this.view = view;
        model = new TradeCircleDataImpl();

    }

    @Override
    public void loadCommentList(String circleId, String uid, int targetUid) {
        // In this callback onResponse carries the error message and onResponseFailed carries the
        // data.
        model.requestCommentList(circleId, uid, targetUid, new ResponseFailureCallback() {
            @Override
            public void onResponse(MMResponse response) {
                view.showCommentListError(response.getErrmsg());
            }

            @Override
            public void onResponseFailed(MMResponse response) {
                // The data string is parsed into MMTradeCircleCommentList with the shared Gson
                // instance.
                MMTradeCircleCommentList commentList = GsonProvider.get().fromJson(response.getData(), MMTradeCircleCommentList.class);
                view.showCommentList(commentList);
            }
        });
    }
}
