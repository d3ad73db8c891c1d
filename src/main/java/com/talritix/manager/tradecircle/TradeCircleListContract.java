/*
 * Trade circle list: the loader and the request take a mix of string and int filter values, the
 * request answering through a FlagCallback, and the view shows an MMTradeCircleListInfo with a
 * Boolean, or an error.
 */
package com.talritix.manager.tradecircle;

import com.talritix.manager.model.callback.FlagCallback;
import com.talritix.manager.model.entity.circle.MMTradeCircleListInfo;

public interface TradeCircleListContract {

    interface CircleListView {
        void showCircleItem(MMTradeCircleListInfo model, Boolean y);
        void showListError(String message);
    }

    interface CircleListRequests {
        void requestCircleList(String id, String type, String startDate, int endDate, int endTime, FlagCallback callback);
    }

    interface CircleListLoader {
        void loadCircleList(String type, String endTime, String startTime, int endDate, int endTime2);
    }
}
