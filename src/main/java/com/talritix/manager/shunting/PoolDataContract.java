/*
 * Declares a presenter that loads pool data through a ListFlagCallback, a view that shows a list
 * of MMPoolListData or an error message, and a success callback with no arguments.
 */
package com.talritix.manager.shunting;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.entity.shunting.MMPoolListData;

import java.util.List;

public interface PoolDataContract {
    interface PoolDataCallback {
        void onSuccess();
    }

    interface PoolDataView {
        void showList(List<MMPoolListData> list);

        void showError(String msg);
    }

    interface PoolDataPresenter {
        void loadPoolData(ListFlagCallback callback);
    }
}
