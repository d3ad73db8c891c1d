package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class CoGeneralSugActivity$GeneralViewHolder_ViewBinding implements Unbinder {
    private CoGeneralSugActivity.GeneralViewHolder target;

    @UiThread
    public CoGeneralSugActivity$GeneralViewHolder_ViewBinding(CoGeneralSugActivity.GeneralViewHolder target, View source) {
        this.target = target;

        target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
        target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoGeneralSugActivity.GeneralViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCity = null;
        target.mTvPoint = null;
    }
}
