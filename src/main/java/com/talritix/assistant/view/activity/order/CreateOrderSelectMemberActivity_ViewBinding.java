package com.talritix.assistant.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.common.LinearLayoutRecyclerView;
import com.talritix.library.widget.common.SearchPanelView;

public class CreateOrderSelectMemberActivity_ViewBinding implements Unbinder {
    private CreateOrderSelectMemberActivity target;

    @UiThread
    public CreateOrderSelectMemberActivity_ViewBinding(CreateOrderSelectMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateOrderSelectMemberActivity_ViewBinding(CreateOrderSelectMemberActivity target, View source) {
        this.target = target;

        target.mLlrvList = Utils.findRequiredViewAsType(source, R.id.llrv_list, "field 'mLlrvList'", LinearLayoutRecyclerView.class);
        target.mSpVSearch = Utils.findRequiredViewAsType(source, R.id.spv_search, "field 'mSpVSearch'", SearchPanelView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateOrderSelectMemberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlrvList = null;
        target.mSpVSearch = null;
    }
}
