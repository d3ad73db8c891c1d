/*
 * Loads pool data for a pool data view. onSuccess asks OrderPushApiImpl for it and passes itself
 * as the ListFlagCallback. The list the model returns reaches onItems and is shown by the view,
 * while an error text reaches onMessage.
 */
package com.talritix.manager.presenter4;

import android.content.Context;

import com.talritix.manager.shunting.PoolDataContract;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.impl.OrderPushApiImpl;

import java.util.ArrayList;

public class RefreshPresenter implements PoolDataContract.PoolDataCallback, ListFlagCallback {
    private Context context;
    private PoolDataContract.PoolDataView view;
    private PoolDataContract.PoolDataPresenter model;

    public RefreshPresenter(Context context, PoolDataContract.PoolDataView view) {
        this.context = context;
        this.view = view;
        model = new OrderPushApiImpl();
    }

    @Override
    public void onSuccess() {
        model.loadPoolData(this);
    }

    @Override
    public void onMessage(String message) {
        view.showError(message);
    }

    @Override
    public void onItems(ArrayList list, boolean hasMore) {
        // Only the list is passed on, because showList here takes no flag.
        view.showList(list);
    }
}
