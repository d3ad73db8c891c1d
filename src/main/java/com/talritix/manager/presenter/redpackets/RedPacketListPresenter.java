package com.talritix.manager.presenter.redpackets;

import com.talritix.manager.redpackets.CollectionListContract.CollectionCallback;
import com.talritix.manager.redpackets.CollectionListContract.CollectionView;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.impl.RedPacketApiImpl;

import java.util.ArrayList;

/**
 * Loads collection lists through RedPacketApiImpl and forwards items, or an error message, to the
 * view held in the model field.
 */
public class RedPacketListPresenter implements CollectionCallback {

    private final CollectionView model;
    private final RedPacketApiImpl model2;

    public RedPacketListPresenter(CollectionView view) {
        model = view;
        model2 = new RedPacketApiImpl();
    }

    @Override
    public void onSuccess(String type, String who) {
        // A new anonymous callback is created per request, so several loads can be in flight and
        // each delivers to the same view.
        model2.loadList(type, who, new ListFlagCallback() {
            @Override
            public void onMessage(String message) {
                model.showError(message);
            }

            @Override
            public void onItems(ArrayList mlist, boolean bflag) {
                // The flag is passed through untouched so the view decides what it means for the
                // list.
                model.showList(mlist, bflag);
            }
        });
    }


}
