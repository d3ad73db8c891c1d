/*
 * Loads a follow list for a query through MessageServiceImpl and hands the result to a
 * FollowItemCallback. The presenter passes itself as the callback, so a successful load delivers
 * the list to onFollowItemsLoaded and a failure delivers the message to onError.
 */
package com.talritix.manager.presenter;

import android.content.Context;

import com.talritix.manager.model.ExpressApi;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.impl.MessageServiceImpl;
import com.talritix.manager.view.view.FollowItemCallback;

import java.util.ArrayList;

public class ArrayListPresenter implements FollowListPresenter, ValueCallback2 {
    private FollowItemCallback view;
    private Context context;
    private ExpressApi model;

    public ArrayListPresenter(FollowItemCallback view, Context context) {
        this.context = context;
        this.view = view;
        model = new MessageServiceImpl();
    }

    @Override
    public void onValue(Object object) {
        // Raw cast: the model must deliver an ArrayList, otherwise a ClassCastException is thrown.
        view.onFollowItemsLoaded((ArrayList) object);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void loadFollowList(String query) {
        model.fetchList(query, this);
    }
}
