/*
 * Both search methods go to the same OrderModelImpl search with this presenter as callback. Every
 * result list therefore goes to onPersonsLoaded and every failure to onError, whichever method
 * started the search. When two searches are in flight, nothing here ties a reply to the query that
 * asked for it.
 */
package com.talritix.manager.presenter.impl;

import android.content.Context;

import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMPerson;
import com.talritix.manager.model.impl.OrderModelImpl;
import com.talritix.manager.presenter.SuggestListPresenter;
import com.talritix.manager.view.view.OrderDataCallback;

import java.util.ArrayList;

public class SuggestListPresenterImpl implements SuggestListPresenter, ValueCallback2 {
    private Context context;
    private OrderDataCallback view;
    private OrderModelImpl model;

    public SuggestListPresenterImpl(Context context, OrderDataCallback view) {
        this.context = context;
        this.view = view;
        model = new OrderModelImpl();
    }

    @Override
    public void searchPersons(String search, String type, String isMember) {
        model.searchPersons(search, type, isMember, this);
    }

    @Override
    public void searchPersonsByConsignor(String search, String type, String consignorName, String consignorPhone) {
        // The person search takes no consignor filter, so consignees are looked up the same way as
        // consignors, as non-members.
        model.searchPersons(search, type, "0", this);
    }

    @Override
    public void onValue(Object object) {
        // Unchecked cast: only the list type is checked here, so a list holding other elements
        // fails later, where the view reads an element as MMPerson.
        view.onPersonsLoaded((ArrayList<MMPerson>) object);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }
}
