/*
 * Shows a read-only amount breakdown from an MMCollectionModel in a styled dialog that ignores
 * outside taps and closes through its confirm button, whose click ButterKnife's @OnClick wires to
 * clickConfirm.
 */
package com.talritix.manager.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.manager.model.entity.redpackets.MMCollectionModel;

import talritix.manager.R;

public class CollectionDialog extends Dialog {

    @BindView(R.id.tv_actual_price)
    TextView mTvActualPrice;
    @BindView(R.id.tv_trans_price)
    TextView mTvTransPrice;
    @BindView(R.id.tv_coupon_price)
    TextView mTvCouponPrice;
    @BindView(R.id.tv_confirm_btn)
    TextView mTvConfirmBtn;

    public CollectionDialog(Context context) {
        super(context, R.style.pay_password_dialog);
        setContentView(R.layout.dialog_collection);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
    }

    public void showCollection(MMCollectionModel model) {
        // A dialog already on screen is dismissed and then shown again with the new figures.
        if (isShowing()) {
            dismiss();
        }

        mTvActualPrice.setText(model.getActualPrice());
        // The coupon and transport amounts get a unit suffix appended, while the actual price is
        // shown as returned.
        mTvCouponPrice.setText(model.getCouponPrice() + "元");
        mTvTransPrice.setText(model.getTransPrice() + "元");
        show();
    }

    @OnClick(R.id.tv_confirm_btn)
    void clickConfirm() {
        dismiss();
    }
}
