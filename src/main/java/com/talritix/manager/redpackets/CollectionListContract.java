/*
 * Declares paging for a collection list. The presenter takes pageIndex and pageSize as strings
 * with a ListFlagCallback, and the view receives the MMCollectionModel items together with a
 * hasMore flag.
 */
package com.talritix.manager.redpackets;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.entity.redpackets.MMCollectionModel;

import java.util.List;

public interface CollectionListContract {
    interface CollectionCallback {
        void onSuccess(String first, String second);
    }

    interface CollectionView {
        void showList(List<MMCollectionModel> list, boolean hasMore);

        void showError(String msg);
    }

    interface CollectionPresenter {
        void loadList(String pageIndex, String pageSize, ListFlagCallback callback);
    }
}
