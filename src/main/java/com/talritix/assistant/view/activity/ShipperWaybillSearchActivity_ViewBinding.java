/*
 * Looks up the search screen's views, stores them in the activity, and wires the cancel view to
 * clickCancel. unbind clears the fields and detaches the click listener, and a second unbind call
 * throws.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.EditCancelText;

public class ShipperWaybillSearchActivity_ViewBinding implements Unbinder {
    private ShipperWaybillSearchActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View cancelView;

    @UiThread
    public ShipperWaybillSearchActivity_ViewBinding(ShipperWaybillSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShipperWaybillSearchActivity_ViewBinding(final ShipperWaybillSearchActivity target, View source) {
        this.target = target;

        target.mQueryEdit = Utils.findRequiredViewAsType(source, R.id.query_edit, "field 'mQueryEdit'", EditCancelText.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", TextView.class);
        // Found as a plain View and cast separately because the same view also gets the click
        // listener. The description names both the field and the method for error messages.
        View view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'clickCancel'");
        target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);

        cancelView = view;
        // Butterknife's DebouncingOnClickListener drops rapid repeated clicks, so a quick double
        // tap on cancel reaches clickCancel once.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCancel();
            }
        });
        target.mQueryPanel = Utils.findRequiredViewAsType(source, R.id.query_panel, "field 'mQueryPanel'", LinearLayout.class);
        target.mMainFrameLayout = Utils.findRequiredViewAsType(source, R.id.main_frame_layout, "field 'mMainFrameLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShipperWaybillSearchActivity target = this.target;
        // The target is cleared first, so a repeated unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mQueryEdit = null;
        target.mSearch = null;
        target.mCancel = null;
        target.mQueryPanel = null;
        target.mMainFrameLayout = null;

        // Removing the listener ends the view's reference to the target through the anonymous
        // click class.
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
