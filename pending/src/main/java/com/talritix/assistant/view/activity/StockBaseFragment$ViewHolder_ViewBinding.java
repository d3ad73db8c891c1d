package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.AppResources;

/**
 * ButterKnife binder for ViewHolder. It fills each field from the item layout and clears them
 * again on unbind.
 */
public class StockBaseFragment$ViewHolder_ViewBinding implements Unbinder {
    private StockBaseFragment.ViewHolder target;

    @UiThread
    public StockBaseFragment$ViewHolder_ViewBinding(StockBaseFragment.ViewHolder target, View source) {
        this.target = target;

        target.checkbox = Utils.findRequiredViewAsType(source, AppResources.ResourceIds.checkbox, "field 'checkbox'", CheckBox.class);
        target.llTag = Utils.findRequiredViewAsType(source, AppResources.ResourceIds.ll_tag, "field 'llTag'", LinearLayout.class);
        target.optionLable = Utils.findRequiredViewAsType(source, AppResources.ResourceIds.option_label, "field 'optionLable'", FrameLayout.class);
        target.waybill = Utils.findRequiredViewAsType(source, AppResources.ResourceIds.waybill, "field 'waybill'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, AppResources.ResourceIds.time, "field 'time'", TextView.class);
        target.fromCity = Utils.findRequiredViewAsType(source, AppResources.ResourceIds.from_city, "field 'fromCity'", TextView.class);
        target.toCity = Utils.findRequiredViewAsType(source, AppResources.ResourceIds.to_city, "field 'toCity'", TextView.class);
        target.freightInfo = Utils.findRequiredViewAsType(source, AppResources.ResourceIds.freight_info, "field 'freightInfo'", TextView.class);
        target.freight = Utils.findRequiredViewAsType(source, AppResources.ResourceIds.freight, "field 'freight'", TextView.class);
        target.freightType = Utils.findRequiredViewAsType(source, AppResources.ResourceIds.freight_type, "field 'freightType'", TextView.class);
        target.consignor = Utils.findRequiredViewAsType(source, AppResources.ResourceIds.consignor, "field 'consignor'", TextView.class);
        target.consignee = Utils.findRequiredViewAsType(source, AppResources.ResourceIds.consignee, "field 'consignee'", TextView.class);
        target.info = Utils.findRequiredViewAsType(source, AppResources.ResourceIds.info, "field 'info'", TextView.class);
        target.tag = Utils.findRequiredViewAsType(source, AppResources.ResourceIds.tag, "field 'tag'", LinearLayout.class);
        target.tagFragment = Utils.findRequiredViewAsType(source, AppResources.ResourceIds.tag_fragment, "field 'tagFragment'", HorizontalScrollView.class);
        target.waybillContent = Utils.findRequiredViewAsType(source, AppResources.ResourceIds.waybill_content, "field 'waybillContent'", LinearLayout.class);
        // split is bound as a plain View, so no cast is checked.
        target.split = Utils.findRequiredView(source, AppResources.ResourceIds.split, "field 'split'");
    }

    @Override
    @CallSuper
    public void unbind() {
        StockBaseFragment.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkbox = null;
        target.llTag = null;
        target.optionLable = null;
        target.waybill = null;
        target.time = null;
        target.fromCity = null;
        target.toCity = null;
        target.freightInfo = null;
        target.freight = null;
        target.freightType = null;
        target.consignor = null;
        target.consignee = null;
        target.info = null;
        target.tag = null;
        target.tagFragment = null;
        target.waybillContent = null;
        target.split = null;
    }
}
