/*
 * Loads information for one pool. onError(poolId) asks OrderPushApiImpl for that pool's data. The
 * model returns a list through onItems, which the view shows, or an error text through onMessage.
 */
package com.talritix.manager.presenter4;

import android.content.Context;

import com.talritix.manager.shunting.PoolInfoContract;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.impl.OrderPushApiImpl;

import java.util.ArrayList;

public class SearchPresenter implements PoolInfoContract.PoolInfoCallback, ListFlagCallback {
    private Context context;
    private PoolInfoContract.PoolInfoView view;
    private PoolInfoContract.PoolInfoPresenter model;

    public SearchPresenter(Context context, PoolInfoContract.PoolInfoView view) {
        this.context = context;
        this.view = view;
        model = new OrderPushApiImpl();
    }

    @Override
    public void onMessage(String message) {
        view.showError(message);
    }

    @Override
    public void onItems(ArrayList list, boolean hasMore) {
        // Only the list reaches the view, because showList here takes no flag.
        view.showList(list);
    }

    @Override
    public void onError(String poolId) {
        model.loadPoolInfo(poolId, this);
    }
}
