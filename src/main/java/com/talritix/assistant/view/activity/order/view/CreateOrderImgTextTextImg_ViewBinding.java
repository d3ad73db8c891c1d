/*
 * Connects CreateOrderImgTextTextImg's four package-private view fields to the children tv_left,
 * iv_left, tv_right and iv_right under a source view, and clears them again on unbind.
 */
package com.talritix.assistant.view.activity.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class CreateOrderImgTextTextImg_ViewBinding implements Unbinder {
    private CreateOrderImgTextTextImg target;

    /**
     * Uses the target as its own source, matching ButterKnife.bind(this, this) in the row, whose
     * children are inflated directly into it.
     */
    @UiThread
    public CreateOrderImgTextTextImg_ViewBinding(CreateOrderImgTextTextImg target) {
        this(target, target);
    }

    @UiThread
    public CreateOrderImgTextTextImg_ViewBinding(CreateOrderImgTextTextImg target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when a view is missing or of another type, so a layout
        // change shows up as soon as the row is built.
        target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateOrderImgTextTextImg target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvLeft = null;
        target.mIvLeft = null;
        target.mTvRight = null;
        target.mIvRight = null;
    }
}
