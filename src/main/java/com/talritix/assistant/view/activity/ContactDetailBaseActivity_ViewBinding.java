/*
 * Binds the detail screen's header views, toolbar and list to the activity's fields, and clears
 * them on unbind.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class ContactDetailBaseActivity_ViewBinding implements Unbinder {
    private ContactDetailBaseActivity target;

    @UiThread
    public ContactDetailBaseActivity_ViewBinding(ContactDetailBaseActivity target) {
        // Uses the window's decor view as the root, so it finds the views only once the content
        // layout is in place, as onCreate sets it before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactDetailBaseActivity_ViewBinding(ContactDetailBaseActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong type.
        // Renaming a view id or changing its type in the layout therefore needs a matching change
        // here.
        target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws; after the first one the activity's view fields are null and must
        // not be used.
        ContactDetailBaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHead = null;
        target.mTvName = null;
        target.mTvPhone = null;
        target.mRecyclerView = null;
        target.mToolbar = null;
    }
}
