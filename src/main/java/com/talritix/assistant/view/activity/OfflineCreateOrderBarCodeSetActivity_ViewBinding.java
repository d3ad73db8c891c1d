package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

/**
 * Provides unbinding from the UI in
 * {@link OfflineCreateOrderBarCodeSetActivity}.
 */
public class OfflineCreateOrderBarCodeSetActivity_ViewBinding implements Unbinder {
    private OfflineCreateOrderBarCodeSetActivity target;

    @UiThread
    public OfflineCreateOrderBarCodeSetActivity_ViewBinding(OfflineCreateOrderBarCodeSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OfflineCreateOrderBarCodeSetActivity_ViewBinding(OfflineCreateOrderBarCodeSetActivity target, View source) {
        this.target = target;

        target.mCbCheckbox = Utils.findRequiredViewAsType(source, R.id.cb_checkbox, "field 'mCbCheckbox'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OfflineCreateOrderBarCodeSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCbCheckbox = null;
    }
}
