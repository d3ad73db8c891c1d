/*
 * Binds the hint text, the password view and the numeric keypad of a PayPasswordSetActivity to
 * views found by id, and nulls those fields on unbind. No click handlers are attached. A missing
 * view or a view of the wrong type makes the constructor throw, and unbind may run only once.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.password.NumInputBoardView;
import com.talritix.library.password.ViewPassword;

public class PayPasswordSetActivity_ViewBinding implements Unbinder {
    private PayPasswordSetActivity target;

    @UiThread
    public PayPasswordSetActivity_ViewBinding(PayPasswordSetActivity target) {
        // The window's decor view is used as the root, so the whole activity content is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayPasswordSetActivity_ViewBinding(PayPasswordSetActivity target, View source) {
        this.target = target;

        target.mTvHintText = Utils.findRequiredViewAsType(source, R.id.tv_hint_text, "field 'mTvHintText'", TextView.class);
        target.mVpPassword = Utils.findRequiredViewAsType(source, R.id.vp_password, "field 'mVpPassword'", ViewPassword.class);
        target.mNibvInputBoard = Utils.findRequiredViewAsType(source, R.id.nibv_input_board, "field 'mNibvInputBoard'", NumInputBoardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayPasswordSetActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHintText = null;
        target.mVpPassword = null;
        target.mNibvInputBoard = null;
    }
}
