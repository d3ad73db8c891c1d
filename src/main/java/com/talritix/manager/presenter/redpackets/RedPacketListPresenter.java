/*
 * Loads collection lists through RedPacketApiImpl for a CollectionView. It does not implement
 * ListFlagCallback itself: each onSuccess call builds its own anonymous callback. That callback
 * forwards items together with the boolean flag to the view, or forwards error text to showError.
 */
package com.talritix.manager.presenter.redpackets;

import com.talritix.manager.redpackets.CollectionListContract.CollectionCallback;
import com.talritix.manager.redpackets.CollectionListContract.CollectionView;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.impl.RedPacketApiImpl;

import java.util.ArrayList;

/**
 * Loads collection lists through RedPacketApiImpl and forwards items, or an error message, to the
 * view.
 */
public class RedPacketListPresenter implements CollectionCallback {

    private final CollectionView view;
    /**
     * Typed as the concrete RedPacketApiImpl and final, so it is fixed for the life of the
     * presenter.
     */
    private final RedPacketApiImpl model;

    public RedPacketListPresenter(CollectionView view) {
        this.view = view;
        model = new RedPacketApiImpl();
    }

    @Override
    public void onSuccess(String type, String who) {
        // A new callback per call means overlapping requests each report through their own object.
        // Both still write to the same view, so a later reply can replace an earlier one.
        model.loadList(type, who, new ListFlagCallback() {
            @Override
            public void onMessage(String message) {
                view.showError(message);
            }

            @Override
            public void onItems(ArrayList list, boolean flag) {
                // Unlike the other list presenters, this one passes the flag on, so the view
                // receives both values.
                view.showList(list, flag);
            }
        });
    }


}
