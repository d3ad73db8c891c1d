/*
 * Pages through shunting items for an item list view. onSuccess passes the billing date,
 * destination city, order flag, flag and offset unchanged to OrderPushApiImpl. The model answers
 * through onItems with a page or through onMessage with an error text.
 */
package com.talritix.manager.presenter4;

import android.content.Context;

import com.talritix.manager.shunting.ShuntingItemListContract;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.impl.OrderPushApiImpl;

import java.util.ArrayList;

public class ShuntingListPresenter implements ShuntingItemListContract.ItemListCallback,
                                                ListFlagCallback
{
    private Context context;
    private ShuntingItemListContract.ItemListView view;
    private ShuntingItemListContract.ItemListPresenter model;

    public ShuntingListPresenter(Context context, ShuntingItemListContract.ItemListView view) {
        this.context = context;
        this.view = view;
        model = new OrderPushApiImpl();
    }

    @Override
    public void onMessage(String message) {
        view.showError(message);
    }

    @Override
    public void onSuccess(String billingDate, String toCityId, String orderFlag, int flag, int offset) {
        model.loadItems(billingDate, toCityId, orderFlag, flag, offset, this);
    }

    @Override
    public void onItems(ArrayList list, boolean arrival) {
        // The boolean arrives as arrival and is handed to showList unchanged, so the view decides
        // how to use it.
        view.showList(list, arrival);
    }
}
