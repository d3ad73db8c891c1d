package com.talritix.assistant.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

public class CreateOrderSelectMemberActivity$ViewHolder_ViewBinding implements Unbinder {
    private CreateOrderSelectMemberActivity.ViewHolder target;

    @UiThread
    public CreateOrderSelectMemberActivity$ViewHolder_ViewBinding(CreateOrderSelectMemberActivity.ViewHolder target, View source) {
        this.target = target;

        target.mTvMemberId = Utils.findRequiredViewAsType(source, R.id.tv_member_id, "field 'mTvMemberId'", TextView.class);
        target.mTvCardId = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'mTvCardId'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'mTvBank'", TextView.class);
        target.mLlitem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mLlitem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateOrderSelectMemberActivity.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMemberId = null;
        target.mTvCardId = null;
        target.mTvName = null;
        target.mTvBank = null;
        target.mLlitem = null;
    }
}
