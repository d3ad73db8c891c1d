/*
 * Declares paged driver loading. The presenter takes six string filters, an int limit and an int
 * page with a ListFlagCallback, and the view receives MMDriverInfoForShunting items plus a hasMore
 * flag. DriverListCallback.onSuccess takes the same eight arguments in the same order as
 * loadDrivers.
 */
package com.talritix.manager.shunting;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.entity.shunting.MMDriverInfoForShunting;

import java.util.ArrayList;

public interface DriverListContract {
    interface DriverListCallback {
        void onSuccess(String verifyStatus, String carType, String carLength, String cityId, String listType, String search, int limit, int page);
    }

    interface DriverListView {
        void showList(ArrayList<MMDriverInfoForShunting> drivers, boolean hasMore);

        void showError(String msg);
    }

    interface DriverListPresenter {
        void loadDrivers(String verifyStatus, String carType, String carLength, String cityId, String listType, String search, int limit, int page, ListFlagCallback callback);
    }
}
