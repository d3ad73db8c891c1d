/*
 * Shows a titled vertical list in one of two modes: expense entries through setReInfoData or
 * payment-mode entries through setPayModeData. Each setter changes the title, creates a new
 * adapter for its entry type, attaches it to the same RecyclerView and fills it, so the setter
 * called last decides what is shown. Both view holders fill their text fields, then use their own
 * adapter's item count to pick dividers. The last row gets the full-width line and every other row
 * gets the inset line.
 */
package com.talritix.assistant.view.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talritix.assistant.R;
import com.talritix.assistant.model.entity.reimburse.PayModeBean;
import com.talritix.assistant.model.entity.reimburse.ReInfoBean;
import com.talritix.library.widget.common.BaseListAdapter;
import com.talritix.library.widget.common.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 报销详情页 报销内容/收支内容列表
 *
 */
public class ReimburseDetailView extends LinearLayout {

    private TextView titleView;
    private RecyclerView recyclerView;
    private BaseListAdapter<ReInfoBean> reInfoAdapter;
    private BaseListAdapter<PayModeBean> payModeAdapter;

    public ReimburseDetailView(Context context) {
        super(context);
        initView();
    }

    public ReimburseDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReimburseDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.ass_layout_reimburse_detail_info, this);
        titleView = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.lv_reimburse_info);
        // No adapter is attached here, so the list stays empty until one of the setters runs.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }


    /**
     * Builds a new adapter on every call instead of reusing payModeAdapter, so the previous
     * adapter and its rows are dropped. Calling setReInfoData afterwards switches back to expense
     * mode.
     */
    public void setPayModeData(List<PayModeBean> list) {
        titleView.setText("收支内容");
        payModeAdapter = new BaseListAdapter<PayModeBean>(new ArrayList<PayModeBean>(), R.layout.ass_list_item_reimburse_pay_info) {
            @Override
            public BaseViewHolder<PayModeBean> createViewHolder(ViewGroup parent, View view, int viewType) {
                return new PayModeViewHolder(view);
            }
        };
        recyclerView.setAdapter(payModeAdapter);
        payModeAdapter.setItems(list);
    }


    /**
     * Same pattern as setPayModeData. reInfoAdapter is assigned before setItems, and
     * ReInfoViewHolder.bind reads that field for its item count.
     */
    public void setReInfoData(List<ReInfoBean> list) {
        titleView.setText("报销内容");
        reInfoAdapter = new BaseListAdapter<ReInfoBean>(new ArrayList<ReInfoBean>(), R.layout.ass_list_item_reimburse_detail_info) {
            @Override
            public BaseViewHolder<ReInfoBean> createViewHolder(ViewGroup parent, View view, int viewType) {
                return new ReInfoViewHolder(view);
            }
        };
        recyclerView.setAdapter(reInfoAdapter);
        reInfoAdapter.setItems(list);
    }

    class ReInfoViewHolder extends BaseViewHolder<ReInfoBean> {
        private TextView typeView;
        private TextView amountView;
        private TextView belongView;
        private TextView moreView;
        private View splitLine;
        private View splitLineMarginLeft;

        public ReInfoViewHolder(View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.tv_reimburse_type);
            amountView = itemView.findViewById(R.id.tv_reimburse_amount);
            belongView = itemView.findViewById(R.id.tv_belong);
            moreView = itemView.findViewById(R.id.tv_more);
            splitLine = itemView.findViewById(R.id.split_line);
            splitLineMarginLeft = itemView.findViewById(R.id.split_line_margin_left);
        }

        @Override
        public void bind(ReInfoBean bean, int position) {
            typeView.setText(bean.expense);
            // %s prints the amount as stored, followed by the suffix: 12.5 becomes "12.5元", and a
            // null amount becomes "null元".
            amountView.setText(String.format("%s元", bean.amount));
            // Setting an empty string when belong is null clears text left over from the holder's
            // previous entry.
            if (bean.belong != null) {
                belongView.setText(bean.belong.getBelongShowText());
            } else {
                belongView.setText("");
            }

            moreView.setText(bean.getReInfoShowText());

            // Example with three entries: positions 0 and 1 show the inset divider and hide the
            // full one, and position 2 does the reverse. Both views are set on every bind, so a
            // recycled row never shows both.
            if (position == reInfoAdapter.getItemCount() - 1) {
                splitLine.setVisibility(View.VISIBLE);
                splitLineMarginLeft.setVisibility(View.GONE);
            } else {
                splitLine.setVisibility(View.GONE);
                splitLineMarginLeft.setVisibility(View.VISIBLE);
            }

        }
    }

    class PayModeViewHolder extends BaseViewHolder<PayModeBean> {

        private TextView payModeView;
        private TextView amountView;
        private TextView moreView;
        private View splitLine;
        private View splitLineMarginLeft;

        public PayModeViewHolder(View itemView) {
            super(itemView);
            payModeView = itemView.findViewById(R.id.tv_pay_mode);
            amountView = itemView.findViewById(R.id.tv_amount);
            moreView = itemView.findViewById(R.id.tv_more);
            splitLine = itemView.findViewById(R.id.split_line);
            splitLineMarginLeft = itemView.findViewById(R.id.split_line_margin_left);
        }

        @Override
        public void bind(PayModeBean bean, int position) {
            // A null entry skips the text updates, so the row's text views keep whatever they
            // showed before; only the dividers below are still set.
            if (bean != null) {
                payModeView.setText(bean.payMode);

                amountView.setText(String.format("%s元", bean.amount));
                moreView.setText(bean.getPayModeShowText());
            }
            // Same divider rule as ReInfoViewHolder, counted on payModeAdapter.
            if (position == payModeAdapter.getItemCount() - 1) {
                splitLine.setVisibility(View.VISIBLE);
                splitLineMarginLeft.setVisibility(View.GONE);
            } else {
                splitLine.setVisibility(View.GONE);
                splitLineMarginLeft.setVisibility(View.VISIBLE);
            }
        }
    }
}
