/*
 * Loads the pool list for a pool list view. onSuccess asks OrderPushApiImpl for the pool and
 * passes itself as the ListFlagCallback. The model's answer reaches onItems, which hands the list
 * to the view, or onMessage, which shows the error text.
 */
package com.talritix.manager.presenter4;

import android.content.Context;

import com.talritix.manager.shunting.PoolListContract;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.impl.OrderPushApiImpl;

import java.util.ArrayList;

public class AssignPresenter implements PoolListContract.PoolListCallback, ListFlagCallback {
    private Context context;
    private PoolListContract.PoolListView view;
    private PoolListContract.PoolListPresenter model;

    public AssignPresenter(Context context, PoolListContract.PoolListView view) {
        this.context = context;
        this.view = view;
        model = new OrderPushApiImpl();
    }

    @Override
    public void onSuccess() {
        model.loadPool(this);
    }

    @Override
    public void onMessage(String message) {
        view.showError(message);
    }

    @Override
    public void onItems(ArrayList list, boolean hasMore) {
        // Only the list goes to the view, because showList here takes no flag.
        view.showList(list);
    }
}
