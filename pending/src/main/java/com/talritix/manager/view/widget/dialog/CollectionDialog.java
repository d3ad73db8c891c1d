package com.talritix.manager.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.manager.model.entity.redpackets.MMCollectionModel;

import talritix.manager.AppResources;

public class CollectionDialog extends Dialog {

    @BindView(AppResources.Id.tv_actual_price)
    TextView mTvActualPrice;
    @BindView(AppResources.Id.tv_trans_price)
    TextView mTvTransPrice;
    @BindView(AppResources.Id.tv_coupon_price)
    TextView mTvCouponPrice;
    @BindView(AppResources.Id.tv_confirm_btn)
    TextView mTvConfirmBtn;

    public CollectionDialog(Context context) {
        super(context, AppResources.Style.pay_password_dialog);
        setContentView(AppResources.Layout2.dialog_collection);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
    }

    /**
     * model must not be null. An open dialog is dismissed and shown again with the new amounts.
     */
    public void showCollection(MMCollectionModel model) {
        if (isShowing()) {
            dismiss();
        }

        // The actual price is shown as given. Only the coupon and trans prices get the 元 suffix.
        mTvActualPrice.setText(model.getActualPrice());
        mTvCouponPrice.setText(model.getCouponPrice() + "元");
        mTvTransPrice.setText(model.getTransPrice() + "元");
        show();
    }

    @OnClick(AppResources.Id.tv_confirm_btn)
    void clickConfirm() {
        dismiss();
    }
}
