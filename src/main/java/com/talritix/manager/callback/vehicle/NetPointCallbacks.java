/*
 * Contract for loading a net point list with no arguments. The Model reports through a
 * ListFlagCallback, and the View receives an ArrayList of TruckNetPoint or a failure message.
 */
package com.talritix.manager.callback.vehicle;

import com.talritix.manager.model.callback.ListFlagCallback;
import com.talritix.manager.model.entity.vehicle.TruckNetPoint;

import java.util.ArrayList;

public interface NetPointCallbacks {

    interface Model {
        void getNetpointList(ListFlagCallback callback);
    }

    interface Presenter {
        void loadBatch();
    }

    interface View {
        void onSuccess(ArrayList<TruckNetPoint> items);
        void onFailure(String message);
    }
}
