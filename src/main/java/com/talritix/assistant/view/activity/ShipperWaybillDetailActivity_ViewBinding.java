/*
 * Looks up the detail screen's views in an inflated layout and stores them in the activity's
 * fields, then clears those fields again on unbind. The one-argument constructor searches the
 * window's decor view. The two-argument constructor accepts any root view, so it is the one that
 * does the lookups. Each lookup must succeed or construction fails. unbind may run only once per
 * binding: a second call throws. After it, the activity holds no view references from this
 * binding.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.library.widget.common.AutoHeightGridView;
import com.talritix.library.widget.common.AutoHeightListView;

public class ShipperWaybillDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind checks it first, so a null value means the
     * bindings were already cleared.
     */
    private ShipperWaybillDetailActivity target;

    @UiThread
    public ShipperWaybillDetailActivity_ViewBinding(ShipperWaybillDetailActivity target) {
        // Uses the activity's decor view as the search root, so every id below must exist
        // somewhere in the window's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShipperWaybillDetailActivity_ViewBinding(ShipperWaybillDetailActivity target, View source) {
        // The target is stored before any lookup. If a lookup fails here, the exception leaves
        // construction unfinished and no binding object is returned.
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the tree or the view is not of
        // the given class. The quoted text names the field in that error message.
        target.mTvWaybillStatus = Utils.findRequiredViewAsType(source, R.id.tv_waybill_status, "field 'mTvWaybillStatus'", TextView.class);
        target.mTvWaybillName = Utils.findRequiredViewAsType(source, R.id.tv_waybill_name, "field 'mTvWaybillName'", TextView.class);
        target.mTvWaybillValue = Utils.findRequiredViewAsType(source, R.id.tv_waybill_value, "field 'mTvWaybillValue'", TextView.class);
        target.mTvBillTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_time, "field 'mTvBillTime'", TextView.class);
        target.mTvConsignorName = Utils.findRequiredViewAsType(source, R.id.tv_consignor_name, "field 'mTvConsignorName'", TextView.class);
        target.mTvConsignorTel = Utils.findRequiredViewAsType(source, R.id.tv_consignor_tel, "field 'mTvConsignorTel'", TextView.class);
        target.mTvConsignorAddress = Utils.findRequiredViewAsType(source, R.id.tv_consignor_address, "field 'mTvConsignorAddress'", TextView.class);
        target.mTvConsigneeName = Utils.findRequiredViewAsType(source, R.id.tv_consignee_name, "field 'mTvConsigneeName'", TextView.class);
        target.mTvConsigneeTel = Utils.findRequiredViewAsType(source, R.id.tv_consignee_tel, "field 'mTvConsigneeTel'", TextView.class);
        target.mTvConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_consignee_address, "field 'mTvConsigneeAddress'", TextView.class);
        target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
        target.mTvInsured = Utils.findRequiredViewAsType(source, R.id.tv_insured, "field 'mTvInsured'", TextView.class);
        // The section containers are typed as LinearLayout, so the layout must use that class (or
        // a subclass) for these ids, or the cast check fails.
        target.mWaybillFreightFragment = Utils.findRequiredViewAsType(source, R.id.waybill_freight_fragment, "field 'mWaybillFreightFragment'", LinearLayout.class);
        target.mTvCoDelivery = Utils.findRequiredViewAsType(source, R.id.tv_co_delivery, "field 'mTvCoDelivery'", TextView.class);
        target.mCollectionOnDeliveryFragment = Utils.findRequiredViewAsType(source, R.id.collection_on_delivery_fragment, "field 'mCollectionOnDeliveryFragment'", LinearLayout.class);
        target.mTvPickUpModel = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_model, "field 'mTvPickUpModel'", TextView.class);
        target.mCashReturnFragment = Utils.findRequiredViewAsType(source, R.id.cash_return_fragment, "field 'mCashReturnFragment'", LinearLayout.class);
        target.mTvDeliveryModel = Utils.findRequiredViewAsType(source, R.id.tv_delivery_model, "field 'mTvDeliveryModel'", TextView.class);
        target.mDiscountFragment = Utils.findRequiredViewAsType(source, R.id.discount_fragment, "field 'mDiscountFragment'", LinearLayout.class);
        target.mTvFreightSum = Utils.findRequiredViewAsType(source, R.id.tv_freight_sum, "field 'mTvFreightSum'", TextView.class);
        // The log list and the goods grid use the library's AutoHeightListView and
        // AutoHeightGridView, so the layout must declare those exact widget types.
        target.mLvLog = Utils.findRequiredViewAsType(source, R.id.lv_log, "field 'mLvLog'", AutoHeightListView.class);
        target.mLlFreightSum = Utils.findRequiredViewAsType(source, R.id.ll_freight_sum, "field 'mLlFreightSum'", LinearLayout.class);
        target.mLlGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'mLlGoods'", LinearLayout.class);
        target.mGvGoods = Utils.findRequiredViewAsType(source, R.id.gv_goods, "field 'mGvGoods'", AutoHeightGridView.class);
        // The field name has an Ll prefix but the id is co_freight_f without one. The lookup goes
        // by id, so renaming either side means changing this line too.
        target.mLlCoFreightF = Utils.findRequiredViewAsType(source, R.id.co_freight_f, "field 'mLlCoFreightF'", LinearLayout.class);
        target.mTvCoFreightF = Utils.findRequiredViewAsType(source, R.id.tv_co_freight_f, "field 'mTvCoFreightF'", TextView.class);
        target.mTvReceipt = Utils.findRequiredViewAsType(source, R.id.tv_receipt, "field 'mTvReceipt'", TextView.class);
        target.mLlReceipt = Utils.findRequiredViewAsType(source, R.id.ll_receipt, "field 'mLlReceipt'", LinearLayout.class);
        target.llTrace = Utils.findRequiredViewAsType(source, R.id.ll_trace, "field 'llTrace'", LinearLayout.class);
        target.tvTrace = Utils.findRequiredViewAsType(source, R.id.tv_trace, "field 'tvTrace'", TextView.class);
        // Photos use a RecyclerView, unlike the log list and goods grid, which use the AutoHeight
        // widgets.
        target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mRvPhoto'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local and clears the field before nulling the views, so a
        // repeated call hits the throw below instead of running twice.
        ShipperWaybillDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field is reset to null so the activity no longer references the old views.
        // Code that runs after unbind and touches these fields will see null.
        target.mTvWaybillStatus = null;
        target.mTvWaybillName = null;
        target.mTvWaybillValue = null;
        target.mTvBillTime = null;
        target.mTvConsignorName = null;
        target.mTvConsignorTel = null;
        target.mTvConsignorAddress = null;
        target.mTvConsigneeName = null;
        target.mTvConsigneeTel = null;
        target.mTvConsigneeAddress = null;
        target.mTvCompany = null;
        target.mTvInsured = null;
        target.mWaybillFreightFragment = null;
        target.mTvCoDelivery = null;
        target.mCollectionOnDeliveryFragment = null;
        target.mTvPickUpModel = null;
        target.mCashReturnFragment = null;
        target.mTvDeliveryModel = null;
        target.mDiscountFragment = null;
        target.mTvFreightSum = null;
        target.mLvLog = null;
        target.mLlFreightSum = null;
        target.mLlGoods = null;
        target.mGvGoods = null;
        target.mLlCoFreightF = null;
        target.mTvCoFreightF = null;
        target.mTvReceipt = null;
        target.mLlReceipt = null;
        target.llTrace = null;
        target.tvTrace = null;
        target.mRvPhoto = null;
    }
}
