/*
 * Shows a centred popup listing the waybills chosen for settlement, with their count and summed
 * amount. showWithWaybills takes the caller's list and fills the adapter, and the popup opens only
 * if the list is not empty. A delete tap on a row reports that row to the listener, then reloads
 * the list and recalculates the summary. The summary dismisses the popup once the list becomes
 * empty. Confirm dismisses the popup and notifies the listener.
 */
package com.talritix.assistant.view.widget;

import android.app.Activity;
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
import com.talritix.assistant.model.entity.waybill.WaybillSettleCost;
import com.talritix.library.widget.common.BaseListAdapter;
import com.talritix.library.widget.common.BaseViewHolder;
import com.talritix.library.widget.common.LinearLayoutRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PopupwindowSelectSettleWaybill extends PopupWindow {

    private BaseListAdapter adapter;
    private Activity activity;
    /**
     * The list passed to showWithWaybills replaces this one by reference rather than by copy.
     * Changes the caller makes to that list later appear here on the next reload.
     */
    private List<WaybillSettleCost> selectedWaybills = new ArrayList<>();

    private SettleWaybillListener listener;

    @BindView(R2.id.llrv)
    LinearLayoutRecyclerView llRev;
    @BindView(R2.id.tv_number)
    TextView tvNumber;
    @BindView(R2.id.tv_money)
    TextView tvMoney;
    @BindView(R2.id.rl_select)
    RelativeLayout mRlSelect;
    @BindView(R2.id.tv_close)
    TextView mTvClose;


    public PopupwindowSelectSettleWaybill(Activity act, SettleWaybillListener listener) {
        super(act);
        this.activity = act;
        View contentView = View.inflate(act, R.layout.ass_popupwindow_select_agent_collection_exchange, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        adapter = new BaseListAdapter<WaybillSettleCost>(new ArrayList(), R.layout.ass_list_item_agent_collection_exchange_select) {
            @Override
            public BaseViewHolder<WaybillSettleCost> createViewHolder(ViewGroup parent, View view, int viewType) {
                return new SelectViewHolder(view);
            }
        };
        llRev.setAdapter(adapter);
        // Sets the popup's title text to "selected settlement waybills".
        mTvClose.setText("已选结算运单");

        this.listener = listener;
    }

    public void showWithWaybills(View view, List<WaybillSettleCost> waybillSettleCostList){
        selectedWaybills = waybillSettleCostList;
        adapter.setItems(selectedWaybills);
        // The summary runs before the empty check. An empty list therefore dismisses the popup and
        // returns without showing it.
        updateSummary();
        if (selectedWaybills.isEmpty()) {
            return;
        }
        // A background drawable is set before showing, so the popup's default frame is replaced by
        // a transparent one.
        setBackgroundDrawable(activity.getResources().getDrawable(android.R.color.transparent));
        showAtLocation(view, Gravity.CENTER,0,0);
    }

    private void updateSummary() {
        // The loop counts the rows and adds up each selected cost. For example, costs of 10.5 and
        // 20 show "2" and "30.5元".
        if (selectedWaybills.size() > 0) {
            int i = 0;
            float f = 0;
            for (WaybillSettleCost cost: selectedWaybills) {
                i++;
                f += cost.getTotalSelectedCost();
            }
            tvMoney.setText(String.valueOf(f) + "元");
            tvNumber.setText(String.valueOf(i));
        } else {
            dismiss();
        }
    }

    class SelectViewHolder extends BaseViewHolder<WaybillSettleCost> {

        @BindView(R2.id.tv_number)
        TextView tvNumber;
        @BindView(R2.id.tv_money)
        TextView tvMoney;
        @BindView(R2.id.iv_delete)
        ImageView ivDelete;
        @BindView(R2.id.ll_item)
        LinearLayout llItem;
        @BindView(R2.id.split_line)
        View splitLine;
        @BindView(R2.id.split_line_margin_left)
        View splitLineLeft;
        public SelectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void bind(WaybillSettleCost strategy, int position) {
            tvNumber.setText(strategy.orderNum);
            tvMoney.setText(strategy.getTotalSelectedCost() + "元");
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position check skips a tap whose row index is no longer inside the list.
                    if(position < selectedWaybills.size()) {

                        // This class never removes the row itself. The reload below reflects a
                        // deletion only if the listener removes the entry from the shared list.
                        listener.onWaybillRemoved(strategy);
                        adapter.setItems(selectedWaybills);

                        updateSummary();
                    }
                }
            });

            // The last row shows the full-width divider and the other rows show the indented one.
            // With three rows, positions 0 and 1 get splitLineLeft and position 2 gets splitLine.
            if (position == adapter.getItemCount() - 1){
                splitLine.setVisibility(View.VISIBLE);
                splitLineLeft.setVisibility(View.GONE);
            }else {
                splitLine.setVisibility(View.GONE);
                splitLineLeft.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 关闭当前dialog
     */
    @OnClick(R2.id.tv_close)
    void close(){
        dismiss();
    }

    /**
     * 确认回调
     */
    @OnClick(R2.id.tv_confirm)
    void confirm(){
        // With no listener, tapping confirm does nothing and the popup stays open.
        if(listener != null) {
            dismiss();
            listener.onConfirm();
        }
    }

    /**
     * 选中清单项发生变化时回调
     */
    public interface SettleWaybillListener {
        /**
         * Receives the waybill whose delete icon was tapped. The popup reloads from the shared
         * list straight after this call.
         */
        void onWaybillRemoved(WaybillSettleCost cost);
        void onConfirm();
    }
}
