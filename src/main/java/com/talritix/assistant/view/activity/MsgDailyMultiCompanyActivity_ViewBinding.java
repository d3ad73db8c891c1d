/*
 * Binds the company ListView of MsgDailyMultiCompanyActivity by id and clears it on unbind. The
 * one-argument constructor searches the window's decor view, and the lookup fails with the field
 * name if the view is missing or is not a ListView.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class MsgDailyMultiCompanyActivity_ViewBinding implements Unbinder {
    private MsgDailyMultiCompanyActivity target;

    @UiThread
    public MsgDailyMultiCompanyActivity_ViewBinding(MsgDailyMultiCompanyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgDailyMultiCompanyActivity_ViewBinding(MsgDailyMultiCompanyActivity target, View source) {
        this.target = target;

        target.mLvCompany = Utils.findRequiredViewAsType(source, R.id.lv_company, "field 'mLvCompany'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgDailyMultiCompanyActivity target = this.target;
        // Unbinding twice throws, since the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvCompany = null;
    }
}
