/*
 * Binds seven view fields of the activity by id from a root view and sends clicks on the confirm
 * button to target.confirm() through a debouncing listener. unbind clears those fields and
 * detaches the click listener. The one-argument constructor uses the window's decor view as the
 * root, so the layout must already be set, as onCreate does before ButterKnife.bind.
 */
package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;
import com.talritix.assistant.view.view.InstantAutoComplete;

public class DeliveryModifyActivity_ViewBinding implements Unbinder {
    private DeliveryModifyActivity target;

    /**
     * Kept so unbind can remove the click listener from the button.
     */
    private View confirmView;

    @UiThread
    public DeliveryModifyActivity_ViewBinding(DeliveryModifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeliveryModifyActivity_ViewBinding(final DeliveryModifyActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is not found under source; the text names the field and method for that
        // error message.
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'mBtConfirm' and method 'confirm'");
        target.mBtConfirm = Utils.castView(view, R.id.bt_confirm, "field 'mBtConfirm'", Button.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirm();
            }
        });
        target.actvCarNumber = Utils.findRequiredViewAsType(source, R.id.actv_car_number, "field 'actvCarNumber'", InstantAutoComplete.class);
        target.actvName = Utils.findRequiredViewAsType(source, R.id.actv_name, "field 'actvName'", InstantAutoComplete.class);
        target.actvPhone = Utils.findRequiredViewAsType(source, R.id.actv_phone, "field 'actvPhone'", InstantAutoComplete.class);
        target.spType = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'spType'", Spinner.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeliveryModifyActivity target = this.target;
        // A second unbind throws. target is cleared first, so the binding cannot act on the
        // activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtConfirm = null;
        target.actvCarNumber = null;
        target.actvName = null;
        target.actvPhone = null;
        target.spType = null;
        target.etMoney = null;
        target.etRemark = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
