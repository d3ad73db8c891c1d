/*
 * Trade circle comments: actions delete, edit or reply by id, requests submit a comment, a reply
 * or a comment with images through ValueCallback2, and the view shows comments, reply and submit
 * results, and errors.
 */
package com.talritix.manager.tradecircle;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.circle.MMTradeCircleItemInfo;

public interface TradeCircleCommentContract {

    interface CommentView {
        void showComments(int type, MMTradeCircleItemInfo.CommentsBean comments, int position, int total);
        void showDeleteError(String message);
        void showLoadError(String message);
        void showReplyResult(int position, String result);
        void showSubmitResult(Object result);
    }

    interface CommentRequests {
        void submitComment(String id, ValueCallback2 callback);
        /**
         * Argument order differs from replyComment: here the json string comes before the id,
         * while replyComment takes content, then id, then type.
         */
        void submitReply(String json, String id, ValueCallback2 callback);
        void submitCommentWithImages(String json, String result, String content, ValueCallback2 callback);
    }

    interface CommentActions {
        void deleteComment(String id);
        void editComment(String id, String content);
        void replyComment(String content, String id, String type);
    }
}
