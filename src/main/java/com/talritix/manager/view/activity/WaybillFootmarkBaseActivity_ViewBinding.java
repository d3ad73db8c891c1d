/*
 * Connects a WaybillFootmarkBaseActivity to its layout: the constructor finds each required view
 * by id, stores it in the activity's fields, and wires the time and submit views to the activity's
 * time() and submit() methods. unbind() reverses all of this. The two View fields keep the clicked
 * views so that unbind can detach their listeners.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.app.R;

import com.talritix.manager.view.view.InstantAutoComplete;

public class WaybillFootmarkBaseActivity_ViewBinding implements Unbinder {
    private WaybillFootmarkBaseActivity target;

    private View view2131495138;
    private View view2131495528;

    @UiThread
    public WaybillFootmarkBaseActivity_ViewBinding(WaybillFootmarkBaseActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set before this runs, or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaybillFootmarkBaseActivity_ViewBinding(final WaybillFootmarkBaseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted text names the field in that error.
        target.etFootMarkType = Utils.findRequiredViewAsType(source, R.id.footmark_type, "field 'etFootMarkType'", InstantAutoComplete.class);
        target.etFootMarkContent = Utils.findRequiredViewAsType(source, R.id.footmark_content, "field 'etFootMarkContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.time, "field 'tvTime' and method 'time'");
        target.tvTime = Utils.castView(view, R.id.time, "field 'tvTime'", TextView.class);
        // Kept so that unbind() can remove this listener later.
        view2131495138 = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap calls time() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.time();
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "field 'btSubmit' and method 'submit'");
        target.btSubmit = Utils.castView(view, R.id.submit, "field 'btSubmit'", Button.class);
        view2131495528 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        target.cbVisible = Utils.findRequiredViewAsType(source, R.id.cb_visible, "field 'cbVisible'", CheckBox.class);
        target.tvVisible = Utils.findRequiredViewAsType(source, R.id.visible, "field 'tvVisible'", TextView.class);
        target.cbInVisible = Utils.findRequiredViewAsType(source, R.id.cb_invisible, "field 'cbInVisible'", CheckBox.class);
        target.tvInVisible = Utils.findRequiredViewAsType(source, R.id.invisible, "field 'tvInVisible'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaybillFootmarkBaseActivity target = this.target;
        // Clearing target first makes a second unbind() throw here instead of touching fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etFootMarkType = null;
        target.etFootMarkContent = null;
        target.tvTime = null;
        target.btSubmit = null;
        target.cbVisible = null;
        target.tvVisible = null;
        target.cbInVisible = null;
        target.tvInVisible = null;

        // Removing the listeners drops the anonymous classes' references to the activity they
        // captured as target.
        view2131495138.setOnClickListener(null);
        view2131495138 = null;
        view2131495528.setOnClickListener(null);
        view2131495528 = null;
    }
}
