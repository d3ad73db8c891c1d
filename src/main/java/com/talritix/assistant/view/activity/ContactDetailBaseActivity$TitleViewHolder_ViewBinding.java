/*
 * Binds the single title TextView of a section-header holder and clears it on unbind.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class ContactDetailBaseActivity$TitleViewHolder_ViewBinding implements Unbinder {
    private ContactDetailBaseActivity.TitleViewHolder target;

    @UiThread
    public ContactDetailBaseActivity$TitleViewHolder_ViewBinding(ContactDetailBaseActivity.TitleViewHolder target, View source) {
        this.target = target;

        // Fails at once if the header layout has no TextView with this id.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws, since the target reference is cleared on the first.
        ContactDetailBaseActivity.TitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
    }
}
