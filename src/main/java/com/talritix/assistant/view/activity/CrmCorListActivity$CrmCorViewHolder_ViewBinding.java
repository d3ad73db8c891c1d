package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class CrmCorListActivity$CrmCorViewHolder_ViewBinding implements Unbinder {
    private CrmCorListActivity.CrmCorViewHolder target;

    @UiThread
    public CrmCorListActivity$CrmCorViewHolder_ViewBinding(CrmCorListActivity.CrmCorViewHolder target, View source) {
        this.target = target;

        target.mLLFrame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'mLLFrame'", LinearLayout.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvName'", TextView.class);
        target.mTvPersonName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'mTvPersonName'", TextView.class);
        target.mTvPersonType = Utils.findRequiredViewAsType(source, R.id.person_type, "field 'mTvPersonType'", TextView.class);
        target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mTvRemark'", TextView.class);
        target.mTvTelephonePoint = Utils.findRequiredViewAsType(source, R.id.telephone_point, "field 'mTvTelephonePoint'", TextView.class);
        target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'mTvCreateTime'", TextView.class);
        target.mTvMonthMount = Utils.findRequiredViewAsType(source, R.id.month_mount, "field 'mTvMonthMount'", TextView.class);
        target.mTvMonthMountUnit = Utils.findRequiredViewAsType(source, R.id.month_mount_unit, "field 'mTvMonthMountUnit'", TextView.class);
        target.mTvMonthFreight = Utils.findRequiredViewAsType(source, R.id.month_freight, "field 'mTvMonthFreight'", TextView.class);
        target.mTvMonthFreightUnit = Utils.findRequiredViewAsType(source, R.id.month_freight_unit, "field 'mTvMonthFreightUnit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CrmCorListActivity.CrmCorViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLLFrame = null;
        target.mTvName = null;
        target.mTvPersonName = null;
        target.mTvPersonType = null;
        target.mTvRemark = null;
        target.mTvTelephonePoint = null;
        target.mTvCreateTime = null;
        target.mTvMonthMount = null;
        target.mTvMonthMountUnit = null;
        target.mTvMonthFreight = null;
        target.mTvMonthFreightUnit = null;
    }
}
