/*
 * Comment list loading: a loader takes id, type and page, requests add a ResponseFailureCallback,
 * and CommentListApi is a Retrofit GET that returns the raw body as an RxJava Observable of
 * String.
 */
package com.talritix.manager.tradecircle;

import assistant.common.internet.ResponseFailureCallback;

import com.talritix.manager.model.entity.circle.MMTradeCircleCommentList;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TradeCircleCommentListContract {

    interface CommentListView2 {
        void showCommentList(MMTradeCircleCommentList model);
        void showCommentListError(String message);
    }

    interface CommentListRequests {
        void requestCommentList(String id, String type, int page, ResponseFailureCallback callback);
    }

    interface CommentListLoader {
        void loadCommentList(String id, String type, int page);
    }

    interface CommentListApi {
        /**
         * Retrofit appends page_index, page_size and history as query parameters; both page values
         * are sent as strings, history as an int.
         */
        @GET("/client.php/BusinessCircle/commentList")
        Observable<String> fetchCommentList(@Query("page_index") String pageIndex, @Query("page_size") String pageSize, @Query("history") int flag);
    }
}
