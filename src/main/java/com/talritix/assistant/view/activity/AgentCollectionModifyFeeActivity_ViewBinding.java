/*
 * Binds the fee-edit screen's hint, fee input and confirm button into the activity's fields, and
 * unbind nulls them again. No clicks are wired here, because the activity sets its own listener on
 * the confirm button. The one-argument constructor looks up views in the window's decor view, so
 * the content view must be set first.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class AgentCollectionModifyFeeActivity_ViewBinding implements Unbinder {
    private AgentCollectionModifyFeeActivity target;

    @UiThread
    public AgentCollectionModifyFeeActivity_ViewBinding(AgentCollectionModifyFeeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgentCollectionModifyFeeActivity_ViewBinding(AgentCollectionModifyFeeActivity target, View source) {
        this.target = target;

        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        target.mEtFee = Utils.findRequiredViewAsType(source, R.id.et_fee, "field 'mEtFee'", EditText.class);
        target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgentCollectionModifyFeeActivity target = this.target;
        // A second unbind call throws, because target was cleared by the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvHint = null;
        target.mEtFee = null;
        target.mTvSure = null;
    }
}
