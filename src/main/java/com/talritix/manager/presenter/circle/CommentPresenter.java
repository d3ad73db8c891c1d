package com.talritix.manager.presenter.circle;

import android.text.TextUtils;

import com.talritix.manager.tradecircle.TradeCircleCommentContract;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.circle.MMTradeCircleItemInfo;
import com.talritix.manager.model.impl.TradeCircleDataImpl;

/**
 * Presenter for comment actions on a trade-circle post; every callback checks view for null so
 * results arriving after detachView are dropped.
 */
public class CommentPresenter implements TradeCircleCommentContract.CommentActions {
    private TradeCircleCommentContract.CommentView view;
    private TradeCircleCommentContract.CommentRequests model;

    public CommentPresenter(TradeCircleCommentContract.CommentView view) {
        this.view = view;
        model = new TradeCircleDataImpl();
    }

    /**
     * After this call all pending callbacks become no-ops; the model request itself keeps running.
     */
    public void detachView(){
        view = null;
    }

    /**
     * Opens the comment input locally with a first argument of 0; no request is sent.
     */
    public void replyComment(MMTradeCircleItemInfo.CommentsBean bean, int customerType, int position) {
        if (view != null) {
            view.showComments(0, bean, customerType, position);
        }
    }

    @Override
    public void deleteComment(String id) {
        // A successful response reports an empty string through showLoadError; failures go to
        // showDeleteError.
        model.submitComment(id, new ValueCallback2() {
            @Override
            public void onValue(Object o) {
                if (view != null) {
                    view.showLoadError("");
                }
            }

            @Override
            public void onMessage(String message) {
                if (view != null) {
                    view.showDeleteError(message);
                }
            }
        });
    }

    @Override
    public void editComment(String postId, String postContent) {
        model.submitReply(postId, postContent, new ValueCallback2() {
            @Override
            public void onValue(Object o) {
                // The result has the form "<value>_<number>"
                String holder = (String) o;
                if (view != null) {
                    // Splits on "_" and passes the second part as an int and the first as text, so
                    // "abc_3" gives showReplyResult(3, "abc"). A result without "_" or with a
                    // non-numeric second part throws here.
                    view.showReplyResult(Integer.parseInt(TextUtils.split(holder, "_")[1]), TextUtils.split(holder, "_")[0]);
                }
            }

            @Override
            public void onMessage(String message) {
                if (view != null) {
                    view.showDeleteError(message);
                }
            }
        });
    }

    @Override
    public void replyComment(String postId, String postContent, String imageIds) {
        // The result object is passed to the view unchanged.
        model.submitCommentWithImages(postId, postContent, imageIds, new ValueCallback2() {
            @Override
            public void onValue(Object o) {
                if (view != null) {
                    view.showSubmitResult(o);
                }
            }

            @Override
            public void onMessage(String message) {
                if (view != null) {
                    view.showDeleteError(message);
                }
            }
        });
    }
}
