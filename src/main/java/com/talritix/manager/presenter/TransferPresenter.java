/*
 * Loads a page of items for a car batch through CarModelImpl and passes them, together with the
 * last-page flag, to a HistoryUnloadCallback; errors go to onError.
 */
package com.talritix.manager.presenter;

import android.content.Context;

import com.talritix.manager.legacy.LegacyStringIntIntCallback;
import com.talritix.manager.model.StatsApi;
import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.impl.CarModelImpl;
import com.talritix.manager.view.view.HistoryUnloadCallback;

import java.util.ArrayList;

public class TransferPresenter implements LegacyStringIntIntCallback, ListFlagCallback {
    private HistoryUnloadCallback view;
    private Context context;
    private StatsApi model;

    public TransferPresenter(Context context, HistoryUnloadCallback view) {
        this.context = context;
        this.view = view;
        model = new CarModelImpl();
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void load(String carBatch, int page, int perPage) {
        // page and perPage are forwarded as ints without checks.
        model.loadStatsRange(carBatch, page, perPage, this);
    }

    @Override
    public void onItems(ArrayList items, boolean isLast) {
        // isLast is passed on, so the view learns whether this page is the last.
        view.onItemsLoaded(items, isLast);
    }
}
