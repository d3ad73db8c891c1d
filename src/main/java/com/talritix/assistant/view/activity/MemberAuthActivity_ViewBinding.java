/*
 * Binds MemberAuthActivity's two frame layouts from a view hierarchy and clears them in unbind.
 * Both ids are required, so binding fails at construction if the layout lacks either one, and the
 * one-argument constructor searches the window's decor view. unbind may run only once, since it
 * clears the target and throws on a second call.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class MemberAuthActivity_ViewBinding implements Unbinder {
    private MemberAuthActivity target;

    @UiThread
    public MemberAuthActivity_ViewBinding(MemberAuthActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberAuthActivity_ViewBinding(MemberAuthActivity target, View source) {
        this.target = target;

        target.mFlMember = Utils.findRequiredViewAsType(source, R.id.fl_member, "field 'mFlMember'", FrameLayout.class);
        target.mFlMemberNo = Utils.findRequiredViewAsType(source, R.id.fl_member_no, "field 'mFlMemberNo'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberAuthActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlMember = null;
        target.mFlMemberNo = null;
    }
}
