/*
 * Cancels a like by id, either as an action or as a request answering through a ValueCallback2;
 * the view shows cancel or like results as strings.
 */
package com.talritix.manager.tradecircle;

import com.talritix.manager.model.callback.ValueCallback2;

public interface TradeCircleLikeContract {

    interface LikeView {
        void showCancelResult(String result);
        void showLikeResult(String result);
    }

    interface LikeRequests {
        void requestCancelLike(String id, ValueCallback2 callback);
    }

    interface LikeActions {
        void cancelLike(String id);
    }
}
