package com.talritix.assistant.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talritix.assistant.R;

/**
 * Provides unbinding from the UI in
 * {@link OfflineCreateOrderBarCodeActivity}.
 */
public class OfflineCreateOrderBarCodeActivity_ViewBinding implements Unbinder {
    private OfflineCreateOrderBarCodeActivity target;

    private View saveView;
    private View objectivePointView;
    private View resetView;

    @UiThread
    public OfflineCreateOrderBarCodeActivity_ViewBinding(OfflineCreateOrderBarCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OfflineCreateOrderBarCodeActivity_ViewBinding(final OfflineCreateOrderBarCodeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'save'");
        target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
            }
        });
        target.mTvGoodsReceiptPoint = Utils.findRequiredViewAsType(source, R.id.tv_goods_receipt_point, "field 'mTvGoodsReceiptPoint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_objective_point, "field 'mTvObjectivePoint' and method 'objectivePoint'");
        target.mTvObjectivePoint = Utils.castView(view, R.id.tv_objective_point, "field 'mTvObjectivePoint'", TextView.class);
        objectivePointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.objectivePoint();
            }
        });
        target.mTvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'mTvGoodsNumber'", TextView.class);
        target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", EditText.class);
        target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
        target.mCbCheckbox = Utils.findRequiredViewAsType(source, R.id.cb_checkbox, "field 'mCbCheckbox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'reset'");
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reset();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OfflineCreateOrderBarCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSave = null;
        target.mTvGoodsReceiptPoint = null;
        target.mTvObjectivePoint = null;
        target.mTvGoodsNumber = null;
        target.mEtNumber = null;
        target.mEtMoney = null;
        target.mEtRemark = null;
        target.mCbCheckbox = null;

        saveView.setOnClickListener(null);
        saveView = null;
        objectivePointView.setOnClickListener(null);
        objectivePointView = null;
        resetView.setOnClickListener(null);
        resetView = null;
    }
}
