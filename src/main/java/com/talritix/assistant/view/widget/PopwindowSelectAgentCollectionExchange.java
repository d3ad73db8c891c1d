/*
 * A full-screen popup that lists the waybills the caller has selected, shows their count and the
 * sum of their allCoDyPaidSat amounts, and lets the user delete rows, close or confirm.
 * showWithItems adopts the caller's list, and the adapter renders it through SelectViewHolder.
 * Each delete updates that list, the adapter and the totals through updateTotal, which dismisses
 * the popup once the list is empty. The OnSelectListener is told of each removal and of
 * confirmation.
 */
package com.talritix.assistant.view.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.model.entity.waybill.WaybillInfo;
import com.talritix.library.util.NumberUtils;
import com.talritix.library.widget.common.BaseListAdapter;
import com.talritix.library.widget.common.BaseViewHolder;
import com.talritix.library.widget.common.LinearLayoutRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：(选择代收货款 Popupwindow)
 *
 */
public class PopwindowSelectAgentCollectionExchange extends PopupWindow {
    private OnSelectListener listener;
    private Activity activity;
    @BindView(R2.id.llrv)
    LinearLayoutRecyclerView llRev;
    @BindView(R2.id.tv_number)
    TextView tvNumber;
    @BindView(R2.id.tv_money)
    TextView tvMoney;
    @BindView(R2.id.rl_select)
    RelativeLayout mRlSelect;
    private BaseListAdapter adapter;
    /**
     * showWithItems replaces this with the caller's list rather than a copy, so removals here also
     * change the list the caller passed.
     */
    private List<WaybillInfo> selectedWaybills = new ArrayList<>();

    class SelectViewHolder extends BaseViewHolder<WaybillInfo> {
        @BindView(R2.id.tv_number)
        TextView tvNumber;
        @BindView(R2.id.tv_money)
        TextView tvMoney;
        @BindView(R2.id.split_line_margin_left)
        View splitLineLeft;
        @BindView(R2.id.split_line)
        View splitLine;
        @BindView(R2.id.iv_delete)
        ImageView ivDelete;
        @BindView(R2.id.ll_item)
        LinearLayout llItem;

        public SelectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(final WaybillInfo waybill, final int position) {
            tvNumber.setText(waybill.orderNum);
            // The amount is shown with the 元 suffix, or left blank when it is empty.
            tvMoney.setText(TextUtils.isEmpty(waybill.allCoDyPaidSat) ?
                    "" : waybill.allCoDyPaidSat + "元");
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position was captured when the row was bound, and the size check keeps a
                    // stale position from removing past the end. The listener is told before the
                    // item leaves the list.
                    if (selectedWaybills.size() > position) {
                        listener.onRemove(waybill);
                        selectedWaybills.remove(position);
                        adapter.setItems(selectedWaybills);
                        updateTotal();
                    }
                }
            });
            // The last row gets the full-width line and every other row the indented one.
            if (position == adapter.getItemCount() - 1) {
                splitLine.setVisibility(View.VISIBLE);
                splitLineLeft.setVisibility(View.GONE);
            } else {
                splitLine.setVisibility(View.GONE);
                splitLineLeft.setVisibility(View.VISIBLE);
            }
        }
    }

    public PopwindowSelectAgentCollectionExchange(Activity activity, OnSelectListener listener) {
        super(activity);
        this.activity = activity;
        //获取PopupWindow内容View
        View contentView = View.inflate(activity, R.layout.ass_popupwindow_select_agent_collection_exchange, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Binding must come before setAdapter, because llRev stays null until ButterKnife fills
        // it.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        adapter = new BaseListAdapter<WaybillInfo>(new ArrayList<WaybillInfo>(), R.layout
                .ass_list_item_agent_collection_exchange_select) {
            @Override
            public BaseViewHolder<WaybillInfo> createViewHolder(ViewGroup parent, View itemView,
                                                                int viewType) {
                return new SelectViewHolder(itemView);
            }
        };
        llRev.setAdapter(adapter);
        this.listener = listener;
    }

    /**
     * Counts the items and sums their amounts with NumberUtils.parseFloat. For amounts 12.5 and
     * 7.5 the labels read 2 and 20.0元. An empty list dismisses the popup instead of showing zeros.
     */
    private void updateTotal() {
        if (selectedWaybills.size() > 0) {
            int number = 0;
            float money = 0;
            for (WaybillInfo waybill : selectedWaybills) {
                number++;
                money += NumberUtils.parseFloat(waybill.allCoDyPaidSat);
            }
            tvMoney.setText(money + "元");
            tvNumber.setText(String.valueOf(number));
        } else {
            dismiss();
        }
    }

    public void showWithItems(View parent, List<WaybillInfo> waybills) {
        selectedWaybills = waybills;
        adapter.setItems(selectedWaybills);
        updateTotal();
        setBackgroundDrawable(activity.getResources().getDrawable(android.R.color.transparent));
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    @OnClick(R2.id.tv_close)
    void close() {
        dismiss();

    }

    @OnClick(R2.id.tv_confirm)
    void confirm() {
        if (listener != null) {
            // Confirmation is ignored when no listener is set. Otherwise the popup closes before
            // onConfirm runs.
            dismiss();
            listener.onConfirm();
        }
    }


    public interface OnSelectListener {
        void onRemove(WaybillInfo info);

        void onConfirm();
    }
}
