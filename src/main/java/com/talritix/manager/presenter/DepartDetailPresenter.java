/*
 * Loads departure details for a car number through MessageServiceImpl and passes the
 * MMDepartDetail result to a DepartDetailCallback, or the error text to its onError.
 */
package com.talritix.manager.presenter;

import com.talritix.manager.legacy.LegacyDepartDetailCallback;
import com.talritix.manager.model.ExpressApi;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMDepartDetail;
import com.talritix.manager.model.impl.MessageServiceImpl;
import com.talritix.manager.view.view.DepartDetailCallback;

public class DepartDetailPresenter implements LegacyDepartDetailCallback, ValueCallback2 {
    private DepartDetailCallback view;
    private ExpressApi model;

    public DepartDetailPresenter(DepartDetailCallback view) {
        this.view = view;
        model = new MessageServiceImpl();
    }

    @Override
    public void onValue(Object object) {
        // The cast requires the model to return an MMDepartDetail.
        view.onDepartDetailLoaded((MMDepartDetail) object);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }

    @Override
    public void loadDetail(String car_no) {
        // car_no is the only request argument and is forwarded unchanged.
        model.editItem(car_no, this);
    }
}
