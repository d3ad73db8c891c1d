/*
 * Fetches a list from RedPacketApiImpl for one string argument and shows the items on a
 * PacketsView. onError starts the request by calling loadList with its argument and this presenter
 * as the ListFlagCallback. Results come back to onItems or onMessage on the same instance, so one
 * presenter serves each request it starts.
 */
package com.talritix.manager.presenter.redpackets;

import android.content.Context;

import com.talritix.manager.redpackets.RedPacketsListContract.ListCallback;
import com.talritix.manager.redpackets.RedPacketsListContract.ListPresenter;
import com.talritix.manager.redpackets.RedPacketsListContract.PacketsView;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.impl.RedPacketApiImpl;

import java.util.ArrayList;

/**
 * Loads a list keyed by bill number and shows the items on PacketsView.
 */
public class RedPacketArrayPresenter implements ListCallback, ListFlagCallback {

    private Context context;
    private PacketsView view;
    /**
     * Typed as the ListPresenter contract but always built as RedPacketApiImpl in the constructor.
     */
    private ListPresenter model;

    public RedPacketArrayPresenter(Context context, PacketsView view) {
        this.context = context;
        this.view = view;
        this.model = new RedPacketApiImpl();
    }

    @Override
    public void onMessage(String message) {
        view.showError(message);
    }

    @Override
    public void onItems(ArrayList mlist, boolean bflag) {
        // Only the list reaches the view and bflag is dropped, so the view cannot tell what that
        // flag marks from this call.
        view.showList(mlist);
    }

    @Override
    public void onError(String fromType) {
        // The argument goes to loadList as is, with no null or empty check made here.
        model.loadList(fromType, this);
    }
}
