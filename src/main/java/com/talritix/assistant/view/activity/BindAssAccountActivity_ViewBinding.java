/*
 * Connects BindAssAccountActivity to its layout. The constructor finds the three input views and
 * the next button in the given root, assigns them to the activity's fields, and routes button
 * clicks to next() through a debouncing listener. unbind() reverses this and may run only once.
 * The required lookups fail when a view is missing, so binding must follow setContentView.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.EditCancelText;

public class BindAssAccountActivity_ViewBinding implements Unbinder {
    private BindAssAccountActivity target;

    private View nextView;

    @UiThread
    public BindAssAccountActivity_ViewBinding(BindAssAccountActivity activity) {
        // Uses the window's decor view as the root, which holds views only once the content layout
        // has been set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BindAssAccountActivity_ViewBinding(final BindAssAccountActivity target,
                                              View source) {
        this.target = target;

        target.mEctId = Utils.findRequiredViewAsType(source, R.id.ect_id, "field 'mEctId'", EditCancelText.class);
        target.mEctAccount = Utils.findRequiredViewAsType(source, R.id.ect_account, "field 'mEctAccount'", EditCancelText.class);
        target.mEctPassword = Utils.findRequiredViewAsType(source, R.id.ect_password, "field 'mEctPassword'", EditCancelText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'next'");
        nextView = view;
        // DebouncingOnClickListener ignores taps that arrive too close together, so a quick double
        // tap does not start two bind requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindAssAccountActivity target = this.target;
        // The target is cleared before the fields are, so a second unbind call throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEctId = null;
        target.mEctAccount = null;
        target.mEctPassword = null;

        // Removing the listener stops the button from keeping the activity reachable through the
        // anonymous listener after unbinding.
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
