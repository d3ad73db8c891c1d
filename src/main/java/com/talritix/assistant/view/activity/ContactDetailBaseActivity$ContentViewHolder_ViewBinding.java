/*
 * Binds the four views of a content row's holder by id and releases them again on unbind.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class ContactDetailBaseActivity$ContentViewHolder_ViewBinding implements Unbinder {
    private ContactDetailBaseActivity.ContentViewHolder target;

    @UiThread
    public ContactDetailBaseActivity$ContentViewHolder_ViewBinding(ContactDetailBaseActivity.ContentViewHolder target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mIvCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'mIvCall'", ImageView.class);
        target.mVAreaDivider = Utils.findRequiredViewAsType(source, R.id.v_area_divider, "field 'mVAreaDivider'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of nulling the fields again;
        // because of @CallSuper, overrides must call this method.
        ContactDetailBaseActivity.ContentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvContent = null;
        target.mIvCall = null;
        target.mVAreaDivider = null;
    }
}
