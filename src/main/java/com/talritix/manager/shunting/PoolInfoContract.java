/*
 * Declares a presenter that loads the entries of one pool by pool_id through a ListFlagCallback, a
 * view that shows MMPoolListData.Info items or an error message, and an error callback.
 */
package com.talritix.manager.shunting;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.entity.shunting.MMPoolListData;

import java.util.List;

public interface PoolInfoContract {
    interface PoolInfoCallback {
        void onError(String poolId);
    }

    interface PoolInfoView {
        void showList(List<MMPoolListData.Info> list);

        void showError(String msg);
    }

    interface PoolInfoPresenter {
        void loadPoolInfo(String pool_id, ListFlagCallback callback);
    }
}
