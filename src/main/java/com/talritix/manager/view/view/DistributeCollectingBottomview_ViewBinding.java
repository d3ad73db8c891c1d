/*
 * Binds DistributeCollectingBottomview to its inflated children. The constructor looks up each id
 * in source, stores the views in the target's fields and wires the button to target.onClick, and
 * unbind reverses all of it. unbind clears the target reference first, so it runs once and a
 * second call throws IllegalStateException.
 */
package com.talritix.manager.view.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import talritix.manager.R;

public class DistributeCollectingBottomview_ViewBinding implements Unbinder {
    private DistributeCollectingBottomview target;

    private View distributeBtnView;

    @UiThread
    public DistributeCollectingBottomview_ViewBinding(DistributeCollectingBottomview target) {
        // The view is its own root, so it serves both as the object to fill and as the place to
        // look up ids.
        this(target, target);
    }

    @UiThread
    public DistributeCollectingBottomview_ViewBinding(final DistributeCollectingBottomview target, View source) {
        this.target = target;

        View view;
        target.distrubuteMoney = Utils.findRequiredViewAsType(source, R.id.distrubute_money, "field 'distrubuteMoney'", TextView.class);
        target.waybillNumber = Utils.findRequiredViewAsType(source, R.id.waybill_number, "field 'waybillNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.distribute_btn, "field 'distributeBtn' and method 'onClick'");
        target.distributeBtn = Utils.castView(view, R.id.distribute_btn, "field 'distributeBtn'", TextView.class);
        distributeBtnView = view;
        // The debouncing listener drops further clicks that arrive in quick succession, so one
        // double tap does not fire onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DistributeCollectingBottomview target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.distrubuteMoney = null;
        target.waybillNumber = null;
        target.distributeBtn = null;

        // The button view is kept in its own field so its listener can still be removed here after
        // the target's fields are cleared.
        distributeBtnView.setOnClickListener(null);
        distributeBtnView = null;
    }
}
