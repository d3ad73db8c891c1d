/*
 * Binds a switch-account list row's checkbox, name and description views to the view holder's
 * fields, and clears them again on unbind; a missing or mistyped view throws during construction.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class SwitchAccountActivity$ViewHolder_ViewBinding implements Unbinder {
    private SwitchAccountActivity.ViewHolder target;

    @UiThread
    public SwitchAccountActivity$ViewHolder_ViewBinding(SwitchAccountActivity.ViewHolder target, View source) {
        this.target = target;

        // The row's own item view is the source, so every id must exist in that item layout.
        target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SwitchAccountActivity.ViewHolder target = this.target;
        // Calling unbind twice throws, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCheckbox = null;
        target.mTvName = null;
        target.mTvDesc = null;
    }
}
