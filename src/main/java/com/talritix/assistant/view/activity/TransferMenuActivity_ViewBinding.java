/*
 * Wires TransferMenuActivity's outer transfer-out row into its field, and forwards taps on two
 * menu entries, found by id, to the activity's click methods through debouncing listeners.
 * unbind() reverses this once: it nulls the field, detaches both listeners and throws on a second
 * call.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class TransferMenuActivity_ViewBinding implements Unbinder {
    private TransferMenuActivity target;

    private View transToTransView;
    private View transTransedView;

    @UiThread
    public TransferMenuActivity_ViewBinding(TransferMenuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransferMenuActivity_ViewBinding(final TransferMenuActivity target, View source) {
        this.target = target;

        View view;
        target.mLlOuterTransOut = Utils.findRequiredViewAsType(source, R.id.ll_outer_trans_out, "field 'mLlOuterTransOut'", LinearLayout.class);
        // This entry has no field in the activity, only a handler, so the view is kept here solely
        // to clear its listener later.
        view = Utils.findRequiredView(source, R.id.ass_trans_to_trans, "method 'clickTransToTrans'");
        transToTransView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTransToTrans();
            }
        });
        view = Utils.findRequiredView(source, R.id.ass_trans_transed, "method 'clickTransTransed'");
        transTransedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTransTransed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferMenuActivity target = this.target;
        // Clearing target before the rest makes a repeated unbind fail here, instead of calling
        // setOnClickListener on the view fields that were nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlOuterTransOut = null;

        transToTransView.setOnClickListener(null);
        transToTransView = null;
        transTransedView.setOnClickListener(null);
        transTransedView = null;
    }
}
