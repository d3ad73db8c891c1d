/*
 * Shows a full-screen popup that lists KeyValue entries in a recycler view, marks one entry as
 * selected and reports a tapped entry to a SelectListener. The constructor inflates the layout,
 * binds the views and installs an adapter whose holders are VH instances. setData replaces the
 * adapter's list, and selectByKey finds the index whose key matches. selectedIndex is shared
 * between selectByKey and VH.bind, which reads it on every redraw to choose the tick icon and the
 * text colour. Tapping the background dismisses the popup.
 */
package com.talritix.assistant.view.activity.order.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.common.view.BasePopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritix.assistant.R;
import com.talritix.assistant.R2;
import com.talritix.assistant.view.activity.order.data.KeyValue;
import com.talritix.library.widget.common.BaseListAdapter;
import com.talritix.library.widget.common.BaseViewHolder;
import com.talritix.library.widget.common.LinearLayoutRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CreateOrderPopupWindowTp extends BasePopupWindow {

    private BaseListAdapter adapter;

    private SelectListener listener;

    @BindView(R2.id.llrv_list) LinearLayoutRecyclerView mLlrvList;
    /**
     * -1 matches no position, so every row is drawn unselected until selectByKey finds a matching
     * key.
     */
    private int selectedIndex = -1;

    public CreateOrderPopupWindowTp(Context context, SelectListener listener) {
        super(context);
        this.listener = listener;
        View contentView = LayoutInflater.from(context).inflate(R.layout.ass_view_create_order_popupwindow_tp, null);

        // Binding has to happen before the adapter is set, because mLlrvList stays null until
        // then.
        ButterKnife.bind(this, contentView);

        // The adapter starts with an empty list; setData later swaps in the real one, and the
        // holders read adapter.items for the last-row check.
        adapter = new BaseListAdapter<KeyValue>(new ArrayList<KeyValue>(), R.layout.ass_view_create_order_popupdiwndow_tp_item) {
            @Override
            public BaseViewHolder<KeyValue> createViewHolder(ViewGroup parent, View view, int viewType) {
                return new VH(view);
            }
        };

        mLlrvList.setAdapter(adapter);

        this.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_rect_s88000000_r0));
        this.setOutsideTouchable(false);

        this.setContentView(contentView);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

    }

    class VH extends BaseViewHolder<KeyValue> {

        @BindView(R2.id.tv_text) TextView tvText;
        @BindView(R2.id.iv_img) ImageView ivImg;
        @BindView(R2.id.ll_item) LinearLayout llItem;
        @BindView(R2.id.fl_line) FrameLayout flLine;
        private KeyValue keyValue;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(final KeyValue value, final int position) {
            this.keyValue = value;

            tvText.setText(value.value);
            // Selection is worked out again from selectedIndex on every bind, so a recycled row
            // never keeps an old tick or colour.
            ivImg.setVisibility(selectedIndex == position ? View.VISIBLE : View.GONE);
            tvText.setTextColor(selectedIndex == position
                    ? CreateOrderPopupWindowTp.this.getContentView().getContext().getResources().getColor(R.color.ass_color_fa8919)
                    : CreateOrderPopupWindowTp.this.getContentView().getContext().getResources().getColor(R.color.ass_text_primary));

            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup closes before the listener runs. Without a listener a tap only
                    // redraws the list, and a tap never changes selectedIndex.
                    if (listener != null) {
                        CreateOrderPopupWindowTp.this.dismiss();
                        listener.onSelect(value, position);
                    }
                    adapter.notifyDataSetChanged();
                }
            });

            // The divider is hidden only under the last row: with three items, position 2 has no
            // line.
            if (position == adapter.items.size()-1) {
                flLine.setVisibility(View.GONE);
            } else {
                flLine.setVisibility(View.VISIBLE);
            }

        }
    }

    @OnClick(R2.id.ll_bg) void bg() {
        dismiss();
    }

    public interface SelectListener {
        void onSelect(KeyValue keyValue, int position);
    }

    public void setData(List data) {
        if (data != null) {
            adapter.items = data;
            adapter.notifyDataSetChanged();
        }
    }

    public void selectByKey(String key) {
        if (adapter.items != null) {
            // The cast requires the adapter's list to be an ArrayList. The first item whose key
            // equals the argument wins, and with no match the previous selection stays.
            ArrayList<KeyValue> items = (ArrayList) adapter.items;

            for (int i = 0; i < items.size(); i++) {
                KeyValue keyValue = items.get(i);
                if (TextUtils.equals(keyValue.key, key)) {
                    this.selectedIndex = i;
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

}
