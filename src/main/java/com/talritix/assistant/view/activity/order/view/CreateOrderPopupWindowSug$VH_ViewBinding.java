/*
 * Fills the four view fields of a suggestion-row holder from an inflated item view, and nulls them
 * on unbind. These are the two texts, the clickable row and the divider. The holder's own
 * ButterKnife.bind(this, itemView) call reaches this class.
 */
package com.talritix.assistant.view.activity.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class CreateOrderPopupWindowSug$VH_ViewBinding implements Unbinder {
    private CreateOrderPopupWindowSug.VH target;

    @UiThread
    public CreateOrderPopupWindowSug$VH_ViewBinding(CreateOrderPopupWindowSug.VH target, View source) {
        this.target = target;

        // Each lookup is required, so an item layout without one of these ids fails when the
        // holder is built.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
        target.flLine = Utils.findRequiredViewAsType(source, R.id.fl_line, "field 'flLine'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateOrderPopupWindowSug.VH target = this.target;
        // A second unbind throws, because target is cleared before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvRight = null;
        target.llItem = null;
        target.flLine = null;
    }
}
