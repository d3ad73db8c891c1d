/*
 * Binds a CarListActivity.ViewHolder to its row view: the constructor looks up the three TextViews
 * and the divider by id and stores them in the holder's fields, failing if any view is missing or
 * has the wrong type. unbind releases them again.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class CarListActivity$ViewHolder_ViewBinding implements Unbinder {

    private CarListActivity.ViewHolder target;

    @UiThread
    public CarListActivity$ViewHolder_ViewBinding(CarListActivity.ViewHolder target, View view) {
        this.target = target;
        target.mTvCarNum = Utils.findRequiredViewAsType(view, R.id.tv_car_num, "field 'mTvCarNum'", TextView.class);
        target.mTvCarDriver = Utils.findRequiredViewAsType(view, R.id.tv_car_driver, "field 'mTvCarDriver'", TextView.class);
        target.mTvCarInfo = Utils.findRequiredViewAsType(view, R.id.tv_car_info, "field 'mTvCarInfo'", TextView.class);
        target.mVDivider = Utils.findRequiredView(view, R.id.v_divider, "field 'mVDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local and nulling the field first makes a second unbind throw
        // instead of clearing an already released holder.
        CarListActivity.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvCarNum = null;
        target.mTvCarDriver = null;
        target.mTvCarInfo = null;
        target.mVDivider = null;
    }
}
