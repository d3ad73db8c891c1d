/*
 * Binds the eight child views of a CreateOrderTextEdit into its fields and clears them again
 * later. The constructor looks up each view by id in the source view, and unbind releases them.
 * unbind may run only once per binding.
 */
package com.talritix.assistant.view.activity.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import assistant.common.view.YEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class CreateOrderTextEdit_ViewBinding implements Unbinder {

    private CreateOrderTextEdit target;

    @UiThread
    public CreateOrderTextEdit_ViewBinding(CreateOrderTextEdit target) {
        // With no separate source, the widget itself is searched. This works because the widget
        // inflates its layout into itself.
        this(target, target);
    }

    @UiThread
    public CreateOrderTextEdit_ViewBinding(CreateOrderTextEdit target, View source) {
        this.target = target;

        // Each lookup fails at construction if the id is absent or the view has a different type,
        // so the layout must contain all eight ids.
        target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
        target.mTvSubLeft = Utils.findRequiredViewAsType(source, R.id.tv_sub_left, "field 'mTvSubLeft'", TextView.class);
        // The editable field lives under tv_right while mTvRight uses tv_right_2, so the ids do
        // not follow the field names.
        target.mYevRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mYevRight'", YEditText.class);
        target.mCbLeft = Utils.findRequiredViewAsType(source, R.id.cb_left, "field 'mCbLeft'", CheckBox.class);
        target.mFlMarginLine = Utils.findRequiredViewAsType(source, R.id.fl_margin_line, "field 'mFlMarginLine'", FrameLayout.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right_2, "field 'mTvRight'", TextView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        target.mVRight = Utils.findRequiredViewAsType(source, R.id.v_right, "field 'mVRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateOrderTextEdit target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any second unbind hit the check above and throw.
        this.target = null;

        target.mTvLeft = null;
        target.mTvSubLeft = null;
        target.mYevRight = null;
        target.mCbLeft = null;
        target.mFlMarginLine = null;
        target.mTvRight = null;
        target.mIvRight = null;
        target.mVRight = null;
    }
}
