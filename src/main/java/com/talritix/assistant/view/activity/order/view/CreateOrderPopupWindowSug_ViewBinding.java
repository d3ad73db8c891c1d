/*
 * Links the popup's list and empty-placeholder fields to the views llrv_list and fl_empty inside
 * its inflated content view, and nulls them on unbind. The popup's constructor reaches it through
 * ButterKnife.bind(this, view).
 */
package com.talritix.assistant.view.activity.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.common.LinearLayoutRecyclerView;

public class CreateOrderPopupWindowSug_ViewBinding implements Unbinder {
    private CreateOrderPopupWindowSug target;

    @UiThread
    public CreateOrderPopupWindowSug_ViewBinding(CreateOrderPopupWindowSug target, View source) {
        this.target = target;

        // Both views are required, so a content layout without either id fails while the popup is
        // being constructed.
        target.mLlrvList = Utils.findRequiredViewAsType(source, R.id.llrv_list, "field 'mLlrvList'", LinearLayoutRecyclerView.class);
        target.mFlEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'mFlEmpty'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateOrderPopupWindowSug target = this.target;
        // A second unbind throws because target is cleared first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlrvList = null;
        target.mFlEmpty = null;
    }
}
