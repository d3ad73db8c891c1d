/*
 * Links the overview activity's banner image field and sends clicks on the send, monitor and
 * collection views to the matching methods. Only the banner has a field. The three clickable views
 * are kept in fields just so unbind can detach their debouncing listeners and drop them.
 */
package com.talritix.manager.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import talritix.manager.R;

public class RedPacketsOverviewActivity_ViewBinding implements Unbinder {
    private RedPacketsOverviewActivity target;

    private View sendView;
    private View monitorView;
    private View collectionView;

    @UiThread
    public RedPacketsOverviewActivity_ViewBinding(RedPacketsOverviewActivity target) {
        // The search root defaults to the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedPacketsOverviewActivity_ViewBinding(final RedPacketsOverviewActivity target, View source) {
        this.target = target;

        View view;
        target.ivBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'ivBanner'", ImageView.class);
        // This view has no field in the activity, so only the local reference keeps it reachable
        // for unbind.
        view = Utils.findRequiredView(source, R.id.red_packets_send, "method 'send'");
        sendView = view;
        // The debouncing listener ignores clicks that arrive too soon after one it has just
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.send();
            }
        });
        view = Utils.findRequiredView(source, R.id.red_packets_monitor, "method 'monitor'");
        monitorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.monitor();
            }
        });
        view = Utils.findRequiredView(source, R.id.collection, "method 'collection'");
        collectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.collection();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPacketsOverviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled first, so a second unbind throws.
        this.target = null;

        target.ivBanner = null;

        // The listeners are removed because each one holds the activity through target.
        sendView.setOnClickListener(null);
        sendView = null;
        monitorView.setOnClickListener(null);
        monitorView = null;
        collectionView.setOnClickListener(null);
        collectionView = null;
    }
}
