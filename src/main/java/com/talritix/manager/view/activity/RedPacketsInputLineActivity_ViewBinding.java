/*
 * Links the input-line activity's add-line layout and list view fields to views in its window, and
 * sends clicks on the add and save views to addLine and save. Both click handlers use debouncing
 * listeners. unbind nulls the fields and detaches both listeners, and it can run only once per
 * binding.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;
import com.talritix.manager.view.widget.AutoHeightListView;

public class RedPacketsInputLineActivity_ViewBinding implements Unbinder {
    private RedPacketsInputLineActivity target;

    private View addLineView;
    private View saveView;

    @UiThread
    public RedPacketsInputLineActivity_ViewBinding(RedPacketsInputLineActivity target) {
        // Without an explicit root, the search covers the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedPacketsInputLineActivity_ViewBinding(final RedPacketsInputLineActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the llAddLine field and the click handler. castView then checks
        // that the view really is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.add_line, "field 'llAddLine' and method 'addLine'");
        target.llAddLine = Utils.castView(view, R.id.add_line, "field 'llAddLine'", LinearLayout.class);
        addLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addLine();
            }
        });
        target.lvPoints = Utils.findRequiredViewAsType(source, R.id.point_list, "field 'lvPoints'", AutoHeightListView.class);
        // save has no field, so the view is kept here only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.save, "method 'save'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.save();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPacketsInputLineActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled first, so a repeated unbind throws at the check above.
        this.target = null;

        target.llAddLine = null;
        target.lvPoints = null;

        // Both listeners are detached because they hold references to the activity through target.
        addLineView.setOnClickListener(null);
        addLineView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
