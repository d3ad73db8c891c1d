/*
 * Declares a presenter that loads the pool through a ListFlagCallback, a view that shows
 * MMPoolListData.Info items or an error message, and a success callback with no arguments.
 */
package com.talritix.manager.shunting;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.entity.shunting.MMPoolListData;

import java.util.List;

public interface PoolListContract {
    interface PoolListCallback {
        void onSuccess();
    }

    interface PoolListView {
        void showList(List<MMPoolListData.Info> list);

        void showError(String msg);
    }

    interface PoolListPresenter {
        void loadPool(ListFlagCallback callback);
    }
}
