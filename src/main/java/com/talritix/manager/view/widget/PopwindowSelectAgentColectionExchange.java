/*
 * Shows a full-screen popup listing delivery orders, each with a checkbox, with a header giving
 * the count and the summed co_delivery_todo amount of the ticked ones. show() loads the orders,
 * ticks all of them and copies them into selectedOrders. A row tap flips that order's isSelect,
 * adds it to or removes it from selectedOrders, redraws the list and reruns updateSummary. Only
 * updateSummary writes the header and calls onSelectionChanged, and confirm dismisses the popup
 * and then calls onConfirm.
 */
package com.talritix.manager.view.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import talritix.manager.R;

import com.talritix.library.widget.common.BaseListAdapter;
import com.talritix.library.widget.common.BaseViewHolder;
import com.talritix.library.widget.common.LinearLayoutRecyclerView;
import com.talritix.manager.model.entity.MMOrderForDelivery;

import java.util.ArrayList;
import java.util.List;

/**
 * Description  外代交款内容
 */

public class PopwindowSelectAgentColectionExchange extends PopupWindow {

    private BaseListAdapter adapter;
    private ExchangeListener listener;
    private Context                             context;

    @BindView(R.id.tv_number) TextView tvNumber;
    @BindView(R.id.tv_money) TextView tvMoney;
    @BindView(R.id.llrv) LinearLayoutRecyclerView llRev;

    /**
     * Ticked orders, kept apart from the adapter's list and rebuilt by show(); this same list
     * object is what onSelectionChanged receives.
     */
    private ArrayList<MMOrderForDelivery> selectedOrders = new ArrayList<>();

    /**
     * The adapter is set on llRev only after ButterKnife.bind has filled it. A null listener is
     * allowed: changes are then not reported and confirm does nothing.
     */
    public PopwindowSelectAgentColectionExchange(Activity activity,ExchangeListener listener) {
        super(activity);

        this.context = activity;

        View view =  View.inflate(activity, R.layout.popupwindow_select_agent_collection_exchange,null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this,view);
        this.setContentView(view);

        adapter = new BaseListAdapter<MMOrderForDelivery>(
            new ArrayList<>(), R.layout.list_item_agent_collection_exchange_select) {
            @Override
            public BaseViewHolder<MMOrderForDelivery> createViewHolder(
                ViewGroup viewGroup, View view, int i) {
                return new SelectViewHolder(view);
            }
        };
        llRev.setAdapter(adapter);
        llRev.addDivider(R.color.color_dddddd,1);

        this.listener = listener;
    }

    /**
     * Every order starts ticked, so three orders of 10, 20 and 5 show 3 and 35.0元 before any tap.
     * Clearing first drops ticks left from an earlier show.
     */
    public void show(View parent,List<MMOrderForDelivery> data){
        adapter.setItems(data);
        selectedOrders.clear();
        for (MMOrderForDelivery item : data){
            item.isSelect = true;
        }
        selectedOrders.addAll(data);
        updateSummary();
        this.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.com_transparent));
        super.showAtLocation(parent,Gravity.CENTER,0,0);
    }

    /**
     * A null or non-numeric amount throws inside the try and adds nothing, yet the order still
     * counts: "12.5" plus "abc" shows 2 and 12.5元.
     */
    private void updateSummary(){
        float money = 0;
        int number = 0;
        for (MMOrderForDelivery item : selectedOrders){
            number++;
            try {
                money += Float.valueOf(item.co_delivery_todo);
            }catch (Exception e){
                money += 0;
            }
        }
        tvMoney.setText(String.valueOf(money) + "元");
        tvNumber.setText(String.valueOf(number));
        if (listener != null){
            listener.onSelectionChanged(selectedOrders);
        }
    }

    @OnClick(R.id.tv_close) void close(){
        dismiss();
    }

    @OnClick(R.id.tv_confirm) void confirm(){
        if (listener != null){
            dismiss();
            listener.onConfirm();
        }
    }

    /**
     * Inner rather than static, so each row reaches the popup's selectedOrders, adapter and
     * updateSummary.
     */
    class SelectViewHolder extends BaseViewHolder<MMOrderForDelivery> {

        @BindView(R.id.tv_number) TextView tvNumber;
        @BindView(R.id.tv_money) TextView tvMoney;
        @BindView(R.id.checkbox) CheckBox checkbox;
        @BindView(R.id.ll_item) LinearLayout llItem;

        public SelectViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        @Override
        public void bind(final MMOrderForDelivery data, int position) {

            tvNumber.setText(data.getOrderNum());
            tvMoney.setText(TextUtils.isEmpty(data.co_delivery_todo)?"":(data.co_delivery_todo + "元"));

            checkbox.setChecked(data.isSelect);

            // Replaced on every bind, so a recycled row acts on the order it currently shows.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    data.isSelect = !data.isSelect;

                    if (data.isSelect){
                        // The contains checks keep selectedOrders free of duplicates under the
                        // entity's equality.
                        if (!selectedOrders.contains(data)){
                            selectedOrders.add(data);
                        }
                    }else {
                        if (selectedOrders.contains(data)){
                            selectedOrders.remove(data);
                        }
                    }
                    adapter.notifyDataSetChanged();

                    updateSummary();
                }
            });
        }
    }

    public interface ExchangeListener{
        void onSelectionChanged(List<MMOrderForDelivery> data);
        void onConfirm();
    }
}
