/*
 * Declares paged loading of MMShuntingItem entries through a ListFlagCallback. The view receives
 * the items together with a hasMore flag. ItemListCallback.onSuccess takes the same five filter
 * and paging values in the same order as loadItems, so changing one signature and not the other
 * breaks their match.
 */
package com.talritix.manager.shunting;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.entity.shunting.MMShuntingItem;

import java.util.ArrayList;

public interface ShuntingItemListContract {
    interface ItemListCallback {
        void onSuccess(String billingDate, String toCityId, String orderFlag, int limit, int page);
    }

    interface ItemListView {
        void showList(ArrayList<MMShuntingItem> items, boolean hasMore);

        void showError(String msg);
    }

    interface ItemListPresenter {
        /**
         * billingDate, toCityId and orderFlag filter, and limit and page select the page.
         */
        void loadItems(String billingDate, String toCityId, String orderFlag, int limit, int page, ListFlagCallback callback);
    }
}
