package com.talritix.assistant.view.activity.netorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class NetOrderListActivity_ViewBinding implements Unbinder {
    private NetOrderListActivity target;

    @UiThread
    public NetOrderListActivity_ViewBinding(NetOrderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NetOrderListActivity_ViewBinding(NetOrderListActivity target, View source) {
        this.target = target;

        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
        target.mTvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'mTvVolume'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NetOrderListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvNum = null;
        target.mTvCount = null;
        target.mTvWeight = null;
        target.mTvVolume = null;
    }
}
