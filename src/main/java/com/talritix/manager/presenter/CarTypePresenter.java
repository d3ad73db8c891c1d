/*
 * Loads car type data from CarModelImpl through its StatsApi interface and passes it to a
 * CarTypeCallback. loadCarTypes takes no arguments, and the presenter is the callback, so onValue
 * and onMessage route to onCarTypeLoaded and onError.
 */
package com.talritix.manager.presenter;

import android.content.Context;

import com.talritix.manager.model.StatsApi;
import com.talritix.manager.model.callback.ValueCallback2;
import com.talritix.manager.model.entity.MMCarTypeItem;
import com.talritix.manager.model.impl.CarModelImpl;
import com.talritix.manager.view.view.CarTypeCallback;

public class CarTypePresenter implements CarTypeLoader, ValueCallback2 {
    private CarTypeCallback view;
    private Context context;
    private StatsApi model;

    public CarTypePresenter(Context context, CarTypeCallback view) {
        this.context = context;
        this.view = view;
        model = new CarModelImpl();
    }

    @Override
    public void loadCarTypes() {
        model.loadStats(this);
    }

    @Override
    public void onValue(Object object) {
        // The model's value must be an MMCarTypeItem or the cast throws ClassCastException.
        view.onCarTypeLoaded((MMCarTypeItem) object);
    }

    @Override
    public void onMessage(String message) {
        view.onError(message);
    }
}
