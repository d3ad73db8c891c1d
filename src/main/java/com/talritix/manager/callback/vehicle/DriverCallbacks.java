/*
 * Contract for a paged driver list. Presenter.loadVehicles and Model.listDrivers share query,
 * filterValue, pageIndex and pageSize in order. The Model reports through a ListFlagCallback, and
 * the View receives MMDriverInfo items with a hasMore flag.
 */
package com.talritix.manager.callback.vehicle;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.entity.vehicle.MMDriverInfo;

import java.util.List;

public interface DriverCallbacks {

    interface Presenter {
        void loadVehicles(String query, String filterValue, int pageIndex, int pageSize);
    }

    interface Model {
        void listDrivers(String query, String filterValue, int pageIndex, int pageSize,
                     ListFlagCallback callback);
    }

    interface View {
        void onSuccess(List<MMDriverInfo> items, boolean hasMore);
        void onFailure(String message);
    }
}
