/*
 * Connects CarAddTrackActivity's annotated fields and click methods to the inflated layout. The
 * constructor looks up each view by resource id and assigns it to the activity's field. It also
 * sets debounced click listeners on the status and time views that call onFootmarkClick and time.
 * unbind reverses this by clearing the fields and those two listeners.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CarAddTrackActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private CarAddTrackActivity target;

    /**
     * Kept only so that unbind can remove the click listeners it added.
     */
    private View footmarkTypeView;
    private View timeView;

    @UiThread
    public CarAddTrackActivity_ViewBinding(CarAddTrackActivity target) {
        // Searches the activity's whole window, starting at the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarAddTrackActivity_ViewBinding(final CarAddTrackActivity target, View source) {
        this.target = target;

        View view;
        // Fails with a message naming the field and method if the layout lacks this id, so a
        // layout change without the matching view is caught as soon as the binding is created.
        view = Utils.findRequiredView(source, com.talritix.assistant.R.id.footmark_type, "field 'mFootmarkType' and method 'onFootmarkClick'");
        target.mFootmarkType = Utils.castView(view, com.talritix.assistant.R.id.footmark_type, "field 'mFootmarkType'", TextView.class);
        footmarkTypeView = view;
        // The debouncing listener drops repeated taps made in quick succession, so one tap opens
        // only one action sheet.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFootmarkClick();
            }
        });
        // Fails if the view is missing or is not an EditText.
        target.mEtContent = Utils.findRequiredViewAsType(source, com.talritix.assistant.R.id.et_content, "field 'mEtContent'", EditText.class);
        view = Utils.findRequiredView(source, com.talritix.assistant.R.id.tv_time, "field 'mTvTime' and method 'time'");
        target.mTvTime = Utils.castView(view, com.talritix.assistant.R.id.tv_time, "field 'mTvTime'", TextView.class);
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.time();
            }
        });
        target.mCbVisible = Utils.findRequiredViewAsType(source, com.talritix.assistant.R.id.cb_visible, "field 'mCbVisible'", CheckBox.class);
        target.mTvVisible = Utils.findRequiredViewAsType(source, com.talritix.assistant.R.id.tv_visible, "field 'mTvVisible'", TextView.class);
        target.mCbInvisible = Utils.findRequiredViewAsType(source, com.talritix.assistant.R.id.cb_invisible, "field 'mCbInvisible'", CheckBox.class);
        target.mTvInvisible = Utils.findRequiredViewAsType(source, com.talritix.assistant.R.id.tv_invisible, "field 'mTvInvisible'", TextView.class);
        target.mCbSync = Utils.findRequiredViewAsType(source, com.talritix.assistant.R.id.cb_sync, "field 'mCbSync'", CheckBox.class);
        target.mTvSync = Utils.findRequiredViewAsType(source, com.talritix.assistant.R.id.tv_sync, "field 'mTvSync'", TextView.class);
        target.mCbNoSync = Utils.findRequiredViewAsType(source, com.talritix.assistant.R.id.cb_no_sync, "field 'mCbNoSync'", CheckBox.class);
        target.mTvNoSync = Utils.findRequiredViewAsType(source, com.talritix.assistant.R.id.tv_no_sync, "field 'mTvNoSync'", TextView.class);
        target.mAddText = Utils.findRequiredViewAsType(source, com.talritix.assistant.R.id.add_text, "field 'mAddText'", LinearLayout.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, com.talritix.assistant.R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CarAddTrackActivity target = this.target;
        // Calling unbind a second time throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFootmarkType = null;
        target.mEtContent = null;
        target.mTvTime = null;
        target.mCbVisible = null;
        target.mTvVisible = null;
        target.mCbInvisible = null;
        target.mTvInvisible = null;
        target.mCbSync = null;
        target.mTvSync = null;
        target.mCbNoSync = null;
        target.mTvNoSync = null;
        target.mAddText = null;
        target.mTvConfirm = null;

        // Removing the listeners drops their references to the activity, which the anonymous
        // classes hold through the final target.
        footmarkTypeView.setOnClickListener(null);
        footmarkTypeView = null;
        timeView.setOnClickListener(null);
        timeView = null;
    }
}
