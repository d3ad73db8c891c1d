/*
 * A bottom bar showing a total amount, a waybill count and a confirm button. Each constructor
 * inflates layout_distribute_collection_bottom into this view and hands the result to ButterKnife.
 * The binding for this class then fills the three fields and routes button clicks to onClick,
 * which forwards them to the PositiveClickListener.
 */
package com.talritix.manager.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import talritix.manager.R;
import talritix.manager.R2;

public class DistributeCollectingBottomview extends LinearLayout {

    @BindView(R2.id.distrubute_money)
    TextView distrubuteMoney;

    @BindView(R2.id.waybill_number)
    TextView waybillNumber;

    @BindView(R2.id.distribute_btn)
    TextView distributeBtn;

    private PositiveClickListener listener;

    public DistributeCollectingBottomview(Context context) {
        super(context);
        bindViews();
    }

    public DistributeCollectingBottomview(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public DistributeCollectingBottomview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    private void bindViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_distribute_collection_bottom, this);
        // inflate with a root returns that root, so this binds the fields of this view itself.
        ButterKnife.bind(view);
    }


    @OnClick(R2.id.distribute_btn)
    public void onClick() {
        // A listener must be set through setOnPositiveBtnClick before the button is pressed, since
        // it is called here without a null check.
        listener.onPositiveBtnClick();
    }

    public void setOnPositiveBtnClick(PositiveClickListener listener) {
        this.listener = listener;
    }

    public void setOrderCount(String size) {
        waybillNumber.setText(size);
    }

    public void setToatalMoney(String freight_collection) {
        distrubuteMoney.setText(freight_collection);
    }

    public interface PositiveClickListener {
        public void onPositiveBtnClick();
    }
}
